/*
 * Holds the robot's system settings as one response object extending ResponseResult. It covers
 * charging thresholds and auto-drive-out flags, volume, brightness, recognition and chat switches,
 * the do-not-disturb window, recharge mode, a wake-word entry and a face list.
 */
package com.lanbera.cutedogbot.utils.device

import com.lorvinix.lib.base.response.ResponseResult

class RobotSystemInfoBean : ResponseResult() {
    /**
     * Stored as Int, unlike battery, volume and brightness, which are kept as strings.
     */
    var auto_exit_charge_max_battery = 0 //开始自动出充电的最大电量百分比
    /**
     * Int flag whose threshold percentage is auto_exit_charge_max_battery.
     */
    var is_auto_drive_out = 0 //	是否开启自动出充电（电量查过buffAuto出充电）
    var is_hello_auto_drive_out = 0 //	是否打招呼后自动出充电
    /**
     * Threshold that goes with is_hello_auto_drive_out.
     */
    var hello_exit_charge_max_battery = 0 //打招呼后开始自动出充电的最大电量百分比
    /**
     * Left null when no value is set, like the other String and object fields.
     */
    var battery: String? = null

    /**
     * 最小:1
     * 最大:10
     * 当前值
     */
    var volume: String? = null

    /**
     * 最大:100
     * 最小:0
     * 当前值
     */
    var brightness: String? = null

    /**
     * 是否开启表情识别 0关，1开
     */
    var face: String? = null

    /**
     * Wake word and its locale. Both strings default to empty, not null.
     */
    var voice: VoiceBean? = null

    /**
     * 表情陪伴 0关，1开
     */
    var face_call = 0

    /**
     * Null when absent, which is distinct from an empty list.
     */
    var face_array: List<FaceInfoBean>? = null

    /**
     * 图像识别状态，0：关，1：开
     **/
    var image_text = 0

    /**
     * 图像识别聊天状态，0：关，1：开
     **/
    var image_text_chat = 0

    /**
     * 行为设置，0关，1开
     */
    var behavior_settings = 0

    /**
     * 开始自动回充的最小电量百分比
     */
    var recharge_battery = 0

    /**
     * 免打扰模式开始时间
     */
    var not_disturb_start_time = 0

    /**
     * 免打扰模式结束时间
     */
    var not_disturb_end_time = 0

    /**
     * 自动回充：0：关闭，1：开启
     */
    var is_auto_recharge = 1

    /**
     * 自动回充时间：0-不自动回充，-1-低电量回充,其他-回充时间，时间格式[分钟]
     */
    var recharge_minutes = 0

    /**
     * 自动回充优先级 1 低电量优先 2 时间优先
     */
    var recharge_priority = 1

    /**
     * 主动视觉：0：不开启 1：开启
     */
    var listen_actively = 1

    /**
     * 是否开启AIChat总功能
     */
    var auto_gpt = 1

    //打招呼后是否自动开启自动回充开关： 0 关闭，1开启
    var is_no_inter_auto_recharge = 1

    class VoiceBean {
        /**
         * 唤醒词对应的locale
         */
        var locale: String = ""

        /**
         * 对应的唤醒词
         */
        var voice: String = ""
    }
}
