/*
 * Handles the wear / take-off button of a medal row. It shows the view model's loading dialog and
 * posts to the medal lock endpoint in the view model's scope. On success, the response decides the
 * worn state, which is written to the row, the cached user data and the caller's callback. The
 * dialog is closed once the request has finished, whether it succeeded or failed.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserInfoX
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MedalPeidaiDialogItemBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.errorCode
import com.lorvinix.lib.http.errorMsg
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.JsonTricks
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Built with the activity alone, it closes the dialog tagged "MEDALDIALPEIDAIOGITEM". Built with a
 * medal row, it toggles whether that medal is worn and keeps the server, the cached user data, the
 * row's views and the caller in step. The activity must be a BaseActivity, or the cast throws.
 */
class MedalPeiDaiClickListener(private val activity: Activity) : MyOnClickListener() {
    /**
     * dto and binding stay null only when the listener is built with the activity alone, which
     * selects the close-dialog branch.
     */
    private var dto: MedalBean.ListDTO? = null
    private var binding: MedalPeidaiDialogItemBinding? = null
    /**
     * A no-op by default. It is called only after a successful response, once the cache has been
     * updated.
     */
    private var callBack: () -> Unit = {}

    constructor(
        activity: Activity,
        dto: MedalBean.ListDTO,
        binding: MedalPeidaiDialogItemBinding,
        callBack: () -> Unit,
    ) : this(activity) {
        this.dto = dto
        this.binding = binding
        this.callBack = callBack
    }

    override fun onNoDoubleClick(view: View) {
        // Local copies let the null checks smart-cast, and the coroutine keeps using these values.
        val dto = dto
        val binding = binding
        if (dto == null || binding == null) {
            (activity as BaseActivity<*, *>).dismissDialog(null, "MEDALDIALPEIDAIOGITEM")
            return
        }
        val mViewModel = (activity as BaseActivity<*, *>).mViewModel
        mViewModel.isShowDialog(true)
        mViewModel.viewModelScope.launch {
            val mutableMapOf: MutableMap<String, Any> = mutableMapOf()
            mutableMapOf["category"] = dto.category
            // flag 2 means the medal is worn: request 2 to take it off, 1 to put it on
            mutableMapOf["type"] = if (dto.flag != 2) 1 else 2
            val add = ApiHelper.insetLanguage(mutableMapOf)
            val requestUrl = ApiUrl.newBaseUrl + "api/v1/medal/peidailock"
            val medal = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", add)
                .toParser(MedalPeiDaiLockParser())
            // Wrapping the await in a flow lets catch handle network or parse failures: they are
            // logged and toasted. In that case collect never runs, so the flag, the views and the
            // cache stay unchanged.
            flow {
                emit(medal.await())
            }.catch {
                XLog.e("msg==" + it.errorMsg + "    code==" + it.errorCode + "    requestUrl==" + requestUrl)
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.loona_setting_lg_failed))
            }.collect {
                // A non-empty string in medal_tip means the medal is now worn; anything else means
                // it was removed. For example, {"medal_tip":"x"} gives flag 2, a visible lockTag
                // and the take-off text.
                val lock = it["medal_tip"]
                val simpleObject = JsonTricks.getSimpleObject(
                    MmkvManager.getUserData(),
                    UserInfoX::class.java
                )
                // dto.flag changes only when the cached user data parses. If simpleObject is null,
                // the check below uses the flag from before the request.
                if (lock is String && !TextUtils.isEmpty(lock)) {
                    simpleObject?.let { info ->
                        info.medal_tip = lock
                        dto.flag = 2
                    }
                } else {
                    simpleObject?.let { info ->
                        info.medal_tip = ""
                        dto.flag = 1
                    }
                }
                if (dto.flag == 2) {
                    ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.my_medal_worn))
                    binding.lockTag.visibility = View.VISIBLE
                    binding.peidai.text = LanguageUtils.getLanguageString(R.string.my_takeoff)
                    binding.peidai.background =
                        ViewLayoutUtils.getDrawable(binding.peidai.context, R.drawable.blue_btn32)
                } else {
                    ToastUtils.showSuccess(LanguageUtils.getLanguageString(R.string.my_medal_removed))
                    binding.lockTag.visibility = View.GONE
                    binding.peidai.text = LanguageUtils.getLanguageString(R.string.my_puton)
                    binding.peidai.background =
                        ViewLayoutUtils.getDrawable(binding.peidai.context, R.drawable.yello_btn32)
                }
                // The modified user object is written back, so later reads of the cached user see
                // the new medal_tip.
                val simpleString = JsonTricks.getSimpleString(simpleObject)
                MmkvManager.setUserData(simpleString)
                // The callback runs after the cache write, so the caller can read the updated user
                // data.
                callBack()
            }
            // Runs after the flow completes normally, which includes the case where catch
            // swallowed the error.
            mViewModel.isCloseDialog(true)
        }
    }

}
