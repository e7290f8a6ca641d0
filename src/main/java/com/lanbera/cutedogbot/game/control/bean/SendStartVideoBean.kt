/*
 * Plain holder for a start-video result; webrtc_status starts at -1.
 */
package com.lanbera.cutedogbot.game.control.bean

class SendStartVideoBean {
    var result = false
    var session_type = 0

    var session_id = ""
    var webrtc_status = -1
}
