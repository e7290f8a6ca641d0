/*
 * Holds a host string, a local version string and a face flag.
 */
package com.lanbera.cutedogbot.setting.home.bean

class AskVersionBean {
    var pre_host: String = ""
    var local_version: String = ""
    var face: Boolean = false
}
