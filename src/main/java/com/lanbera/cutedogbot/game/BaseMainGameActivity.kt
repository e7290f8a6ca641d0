/*
 * Declares an abstract Flutter-hosting game activity base that makes every subclass implement
 * breakConnect.
 */
package com.lanbera.cutedogbot.game

import androidx.databinding.ViewDataBinding
import com.lanbera.cutedogbot.base.activity.BaseFlutterActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel

abstract class BaseMainGameActivity<VB : ViewDataBinding, VM : BaseViewModel> :
    BaseFlutterActivity<VB, VM>() {

    abstract fun breakConnect()
}
