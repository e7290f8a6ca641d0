/*
 * Callback that receives a list of LocalMedia items in one call.
 */
package com.lanbera.cutedogbot.setting.home.callback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface VideoCompressionCallBack {
    void videoListCallback(List<LocalMedia> list);
}
