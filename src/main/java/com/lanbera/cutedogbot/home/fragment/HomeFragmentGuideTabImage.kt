/*
 * Extension on HomeFragment that logs a marker and shows a nine-patch drawable on the right tab
 * view.
 */
package com.lanbera.cutedogbot.home.fragment

import android.graphics.drawable.NinePatchDrawable
import com.elvishew.xlog.XLog

private fun HomeFragment.setGuideTabImage(ninePatchDrawable: NinePatchDrawable) {
    XLog.i("file.exists()====222222")
    mDataBinding.rightTabLayout.setImageDrawable(ninePatchDrawable)
}
