/*
 * Checks the name and ID-card fields of the authentication dialog, then posts both to the
 * real-name endpoint from a coroutine bound to the activity's lifecycle. On success it shows a
 * success toast, reports 1 through the result callback and dismisses the dialog tagged
 * "SHOWAUTHENTICATION". On failure it logs the error and shows a failure toast, leaving the dialog
 * open for another try.
 */
package com.lanbera.cutedogbot.widget.dialog

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.AuthenticationDialogBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.HttpManager
import com.lorvinix.lib.http.getErrorCode
import com.lorvinix.lib.http.getErrorMsg
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.parser.ResponseParser
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 *
 * @Description:     提交按钮点击事件
 */
class AuthenticationClickListener(
    private val authenticationDialogBinding: AuthenticationDialogBinding,
    private val context: BaseActivity<*, *>,
    private val result: (type: Int) -> Unit
) : MyOnClickListener() {
    override fun onNoDoubleClick(view: View) {
        val name = authenticationDialogBinding.userName.text.toString()
        val idCard = authenticationDialogBinding.userIdCard.text.toString()
        // The name is checked before the ID card, so when both are empty only the name message
        // appears, and no request is made.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showFailed(
                LanguageUtils.getLanguageString(
                    R.string.user_authentication_name_empty
                )
            )
            return
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showFailed(
                LanguageUtils.getLanguageString(
                    R.string.user_authentication_idcard_empty
                )
            )
            return
        }
        // Running in lifecycleScope cancels the pending request if the activity is destroyed, so
        // no toast or callback fires after that.
        context.lifecycleScope.launch {
            val hashMap = HashMap<String, Any>()
            hashMap["cid_num"] = idCard
            hashMap["name"] = name
            // Both fields go into the map, which is passed through ApiHelper.insetLanguage and
            // sent as the single form field "param" with the session token as Cookie.
            val param = ApiHelper.insetLanguage(hashMap)
            val requestUrl: String = ApiUrl.newBaseUrl + "api/v1/user/shiming"
            val await = RxHttp.postForm(requestUrl)
                .addHeader("Cookie", HttpManager.token)
                .add("param", param)
                .toParser(object : ResponseParser<Any>() {})
            // Wrapping await in a flow lets catch take any network or parse error. The collect
            // block runs only when await returns without throwing.
            flow { emit(await.await()) }
                .catch { e ->
                    val msg = getErrorMsg(e)
                    val code = getErrorCode(e)
                    XLog.e("msg==$msg    code==$code    requestUrl==$requestUrl")
                    XLog.e("showAuthentication   msg==" + msg + "   code==" + code)
                    ToastUtils.showFailed(
                        LanguageUtils.getLanguageString(
                            R.string.user_authentication_fail
                        )
                    )
                }.collect {
                    ToastUtils.showSuccess(
                        LanguageUtils.getLanguageString(
                            R.string.id_card_verfication_success
                        )
                    )
                    // The callback runs before the dialog is dismissed, and 1 is the only value
                    // this listener ever passes.
                    result.invoke(1)
                    context.dismissDialog(null, "SHOWAUTHENTICATION")
                }
        }
    }

}
