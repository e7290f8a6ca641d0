/*
 * Sends app data points, with argument 1, through the shared AppViewModel.
 */
package com.lanbera.cutedogbot.home.activity

import com.lanbera.cutedogbot.utils.AppDataManager

internal fun MainActivity.postAppDataPoints() {
    AppDataManager.getIntance().getAppViewModel().postAppDataPointJson(1)
}
