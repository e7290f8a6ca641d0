/*
 * Callback that receives one LocalMedia item per call.
 */
package com.lanbera.cutedogbot.setting.home.callback;

import com.luck.picture.lib.entity.LocalMedia;

public interface VideoCompressionSingleCallBack {
    void videoCallback(LocalMedia media);
}
