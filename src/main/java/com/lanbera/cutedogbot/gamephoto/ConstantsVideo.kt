/*
 * Holds shared video and photo constants: distinct integer type codes and durations in
 * milliseconds.
 */
package com.lanbera.cutedogbot.gamephoto

import com.lorvinix.lib.App

object ConstantsVideo {
    /**
     * Computed once, on first access to this object, so App.instance must already be set; the
     * value is the package name followed by ".fileprovider".
     */
    val FILE_PROVIDER = App.instance.packageName + ".fileprovider"

    const val VIDEO_FREEDOM_CREATION_TYPE: Int = 20
    const val INNER_WORD_TYPE = 0x71
    const val PHOTO_GUIDE: Int = 0x6f
    const val PHOTO_SOLO: Int = 0x6e
    const val SHARE_RELOAD_PHOTO_GUIDE = 0x70
    /**
     * All durations are milliseconds; for example, 6 * 1000 gives 6000 ms, which is six seconds.
     */
    const val DEFAULT_THEATER_DURATION: Int = 6 * 1000
    const val DEFAULT_PLUS_SKILL_DURATION: Int = 120 * 1000
    const val DEFAULT_CONTROL_DURATION: Int = 120 * 1000
    const val DEFAULT_MAX_RECORD_DURATION: Int = 15 * 1000
    const val TIME_SECONDS_30 = 30 * 1000
    /**
     * The codes from here down are small integers (2, then 4 through 15) and never clash with the
     * hexadecimal codes above, which run from 110 to 113.
     */
    const val VIDEO_OS_TYPE: Int = 2
    const val VIDEO_THEATRE_TYPE: Int = 4
    const val VIDEO_SHOWTIME_TYPE: Int = 5
    const val VIDEO_RECORD_PHOTO_TYPE: Int = 6
    const val VIDEO_OBSTACLE_TYPE: Int = 7
    const val VIDEO_OBSTACLE_MOVE_TYPE: Int = 8
    const val VIDEO_MAGIC_TYPE: Int = 9
    const val VIDEO_VOICE_TYPE: Int = 10
    const val VIDEO_TOGETHER_PHOTO_TYPE: Int = 11
    const val VIDEO_TOUCH_MOMENT_TYPE: Int = 12
    const val VIDEO_PET_INTERACTION_TYPE: Int = 13
    const val VIDEO_PRANK_ROBOTEYES: Int = 14
    const val VIDEO_STRANGESMELL_ROBOTEYES: Int = 15
}
