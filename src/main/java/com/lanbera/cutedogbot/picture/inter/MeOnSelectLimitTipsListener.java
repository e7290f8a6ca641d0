/*
 * Shows a localized toast for two selector limit types and returns true to mark them handled.
 * Every other type returns false.
 */
package com.lanbera.cutedogbot.picture.inter;

import android.content.Context;

import com.lanbera.cutedogbot.R;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.lorvinix.lib.utlis.LanguageUtils;

public class MeOnSelectLimitTipsListener implements OnSelectLimitTipsListener {
    @Override
    public boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
        // Type 6 formats ps_message_video_max_num with config.maxVideoSelectNum as text, so a
        // limit of 9 is passed as "9".
        if (limitType == 6) {
            ToastUtils.showToast(context, LanguageUtils.getLanguageString(R.string.ps_message_video_max_num,
                    String.valueOf(config.maxVideoSelectNum)));
            return true;
        }
        if (limitType == 13) {
            ToastUtils.showToast(context, LanguageUtils.getLanguageString(R.string.picture_tips));
            return true;
        }
        return false;
    }
}
