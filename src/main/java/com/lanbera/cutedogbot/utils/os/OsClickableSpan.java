/*
 * A clickable text span drawn without underline that, when tapped, shows the OsBean's message as a
 * toast in Chinese or English.
 */
package com.lanbera.cutedogbot.utils.os;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.ToastUtils;

public class OsClickableSpan extends ClickableSpan {
    private OsBean osBean;
    public OsClickableSpan(OsBean osBean) {
        this.osBean=osBean;
    }

    // 去掉下划线
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    // 点击时按当前语言提示消息
    @Override
    public void onClick(View widget) {
        // Acts only when getTap() is exactly 1 and a message exists; a null or any other tap value
        // ignores the click.
        if (osBean.getTap()!=null&&osBean.getTap()==1&&osBean.getMsg()!=null){
            // Only the exact locale string zh_CN picks the Chinese text; zh_TW or en_US, for
            // example, get the English one.
            if (LanguageUtils.getLanguageLocale().toString().equals("zh_CN")){
                ToastUtils.showDownSuccess("HHH  "+osBean.getMsg().getZh());
            }else {
                ToastUtils.showDownSuccess("HHH  "+osBean.getMsg().getEn());

            }
        }
    }
}
