/*
 * LoginActivity is an Android login screen. On open it clears the cached user and disconnects any
 * live socket, and it builds the agreement text with two tappable links. login() checks the input
 * and calls loginServer on the view model. When loginSuccess fires with a logged-in user,
 * getUpdateInfo compares the server's os.json and voice.json versions with the stored ones on the
 * IO dispatcher. It starts a download for any newer file, then jumpMain opens MainActivity on the
 * main thread. The checkbox listener sets isAgreeRule, and login() reads it, so the agreement must
 * be ticked before any request is sent.
 */
package com.lanbera.cutedogbot.account.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.forgetpwd.ForgetPwdActivity
import com.lanbera.cutedogbot.account.guardian.GuardianActivity
import com.lanbera.cutedogbot.account.policy.PrivacyAgreementActivity
import com.lanbera.cutedogbot.account.register.RegisterActivity
import com.lanbera.cutedogbot.account.viewmodel.LoginViewModel
import com.lanbera.cutedogbot.databinding.ActivityLoginBinding
import com.lanbera.cutedogbot.debug.DebugActivity
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.home.viewmodel.LoginStatus
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.program.activity.GraphicalProgramActivity
import com.lanbera.cutedogbot.socket.SocketManager
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.widget.MyClickSpan
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.CheckInput
import com.lorvinix.lib.utlis.Constant
import com.lorvinix.lib.utlis.LanguageUtils.getLanguageString
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    /**
     * Starts false, so login() refuses to submit until the agreement checkbox has been ticked at
     * least once.
     */
    private var isAgreeRule = false

    /**
     * Stays -1 unless initViewText finds GraphicalProgramActivity at index 1 of the activity list,
     * in which case it becomes 133.
     */
    private var fromType = -1
    /**
     * Resets login state each time the screen is built: cached user info, the sync flag and any
     * leftover age dialog are cleared.
     */
    override fun initView() {
        GlideUtils.setImageUrl(R.drawable.home_bg, mDatabinding.ivBg)
        initViewText()
        //清除缓存的用户信息
        UserInfoUtils.clearUserInfo()
        LoginStatus.isSyncStateEvent.value = false
        // Uses the same tag that showSelectAgeDialog passes to showDialog, so an age dialog left
        // open from before is closed here.
        dismissDialog(null, "REGISTER_SELECT_AGE_DIALOG")
        // The debug entry stays hidden unless AppUtils reports a debug build.
        if (AppUtils.isDebugRelease(this)) {
            mDatabinding.debug.visibility = View.VISIBLE
        }
    }

    private fun initViewText() {
        mDatabinding.run {
            loginBtn.text = getLanguageString(R.string.lg_login)
            loginForgetPwd.text = getLanguageString(R.string.lg_forget_password)
            loginRegisterBtn.text = getLanguageString(R.string.lg_register_account)

            loginPhoneEt.setHint(getLanguageString(R.string.lg_input_email))
            loginPwdEt.setHint(getLanguageString(R.string.lg_input_pwd_hint))

            guardianBtn.text =
                getLanguageString(R.string.guardian_authenticate)

            // Both link texts are also passed as format arguments to the tip string, so each one
            // appears verbatim inside totalText and can be found by indexOf.
            val privacyText = getLanguageString(R.string.lg_userinfo_privacy)
            val toggleText = getLanguageString(R.string.lg_userinfo_register)
            val totalText = getLanguageString(
                R.string.lg_userinfo_tip,
                toggleText,
                privacyText
            )

            loginAgreementTv.isClickable = true
            // Without a movement method the text view would not send taps to the ClickableSpan
            // objects set below.
            ViewLayoutUtils.setMovementMethod(loginAgreementTv)
            val spanBuilder = SpannableStringBuilder(totalText)

            //点击注册协议
            if (totalText.contains(toggleText)) {
                // indexOf gives the first match, and the span covers start to start plus length
                // with exclusive ends. For example, a link text of length 4 found at index 10 is
                // clickable over characters 10 to 13.
                val statrIndex = totalText.indexOf(toggleText)
                val clickSpan = object : MyClickSpan(this@LoginActivity, false) {
                    override fun onClick(widget: View) {
                        super.onClick(widget)
                        val intent = Intent(
                            this@LoginActivity, PrivacyAgreementActivity::class.java
                        )
                        // Type 1 opens PrivacyAgreementActivity for the registration agreement;
                        // the privacy span below passes type 2.
                        intent.putExtra("type", 1)
                        startActivity(intent)
                    }
                }
                spanBuilder.setSpan(
                    clickSpan, statrIndex, statrIndex + toggleText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            //点击隐私政策
            if (totalText.contains(privacyText)) {
                val statrIndex = totalText.indexOf(privacyText)
                val clickSpan = object : MyClickSpan(this@LoginActivity, false) {
                    override fun onClick(widget: View) {
                        super.onClick(widget)
                        val intent = Intent(
                            this@LoginActivity, PrivacyAgreementActivity::class.java
                        )
                        intent.putExtra("type", 2)
                        startActivity(intent)
                    }
                }
                spanBuilder.setSpan(
                    clickSpan, statrIndex, statrIndex + privacyText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Assigned only after both spans are set, so the view receives the finished spannable.
            loginAgreementTv.text = spanBuilder
            //回显登录邮箱
            loginPhoneEt.setText(MmkvManager.email)

            val activityList = ActivityUtils.getActivityList()
            // Index 1 of the list is the entry the code treats as the previous screen; a list with
            // zero or one activity skips the check.
            if (!activityList.isNullOrEmpty() && activityList.size > 1
                && activityList[1].componentName.className == GraphicalProgramActivity::class.java.name
            ) {
                //上一个页面是图形化编程界面
                fromType = 133
            }
        }

    }

    override fun initData() {
        val socketManager = SocketManager.getInstance()
        // Any open socket is closed when the login screen loads, so no connection stays open
        // across the change of account.
        if (socketManager.isConnect) {
            //主动断开socket
            socketManager.disConnect()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initClick() {
        mDatabinding.run {
            debug.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    startActivity(Intent(this@LoginActivity, DebugActivity::class.java))
                }
            })
            loginRegisterBtn.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    val intent = Intent(this@LoginActivity, RegisterActivity::class.java)
                    startActivity(intent)
                }
            })
            loginForgetPwd.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    val intent = Intent(this@LoginActivity, ForgetPwdActivity::class.java)
                    val bundle = Bundle()
                    // The typed email is sent under the key "PhoneNumber" so the reset screen can
                    // prefill it.
                    bundle.putString("PhoneNumber", loginPhoneEt.getPhone())
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            })
            // This listener is the only place isAgreeRule changes, and unticking sets it back to
            // false.
            loginAgreementTv.setOnCheckedChangeListener { button, isChecked ->
                isAgreeRule = isChecked
            }

            loginBtn.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    login()
                }
            })

            guardianBtn.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    val intent = Intent(
                        this@LoginActivity, GuardianActivity::class.java
                    )
                    startActivity(intent)
                }
            })
        }
    }

    /**
     * The checks run in order: empty account, email format, empty password, then agreement. The
     * first failure shows a toast and returns, so loginServer is called only when all four pass.
     */
    private fun login() {
        val account = mDatabinding.loginPhoneEt.getPhone().trim()
        val pwd = mDatabinding.loginPwdEt.getPassword()
        if (account.isEmpty()) {
            ToastUtils.showFailed(getLanguageString(R.string.lg_account_empty))
            return
        }
        // A false result from this check rejects the trimmed account as an email.
        if (!CheckInput.inputCheckAccountEmailIsEmpty(account)) {
            ToastUtils.showDownFailed(getLanguageString(R.string.lg_email_error))
            return
        }
        if (pwd.isEmpty()) {
            ToastUtils.showFailed(getLanguageString(R.string.lg_password_empty))
            return
        }
        //判断是否同意用户协议
        if (!isAgreeRule) {
            // The register text and then the privacy text are passed in the same order as the tip
            // built in initViewText.
            val privacyText = getLanguageString(R.string.lg_userinfo_register)
            val userAgrText = getLanguageString(R.string.lg_userinfo_privacy)
            ToastUtils.showDownFailed(
                getLanguageString(
                    R.string.lg_userinfo_toast,
                    privacyText,
                    userAgrText
                )
            )
            return
        }
        mViewModel.loginServer(account, pwd)
    }


    private fun getUpdateInfo() {
        mViewModel.blocklyApi { settingSystemBean ->
            XLog.i("版本更新$settingSystemBean")
            // File deletes and existence checks run on the IO dispatcher; jumpMain switches back
            // to the main thread itself.
            lifecycleScope.launch(Dispatchers.IO) {
                // With no list in the response, no version check is made and the user goes
                // straight to the home screen.
                if (settingSystemBean.list == null) {
                    jumpMain()
                    return@launch
                }
                settingSystemBean.list?.apply {
                    //内置程序是否有升级
                    var oldOsVersion = MmkvManager.osJsonVersion
                    val osVersion = os_version_v2
                    // When this check returns true the stored version is read again, so any value
                    // the check updated is the one compared below.
                    if (AppDataManager.intance.checkLocalOsVersion(oldOsVersion)) {
                        //更新最新版本号
                        oldOsVersion = MmkvManager.osJsonVersion
                    }
                    val osTip = ostip_v2
                    XLog.i("OS文案内置是否有升级  oldOsVersion==${oldOsVersion}    Constant.OS_VERSION==1716435066    osTip==${osTip}    osVersion==${osVersion}")
                    // A download starts only when the server gives a path and a larger version.
                    // For example, a server version of 5 against a stored 3 downloads, while 3
                    // against 3 does nothing.
                    if (!osTip.isNullOrEmpty() && osVersion > oldOsVersion) {
                        val dirPath = Constant.OS_LOCAL_HOME
                        val destUrl = ApiHelper.baseFileUrl + osTip
                        //删除下载的os.json
                        val fileName = "os.json"
                        // The old file is deleted first, so the existence check in the success
                        // callback reflects the new download and not a leftover copy.
                        val file = File(Constant.OS_LOCAL_HOME + fileName)
                        if (file.exists()) {
                            file.delete()
                        }

                        mViewModel.downLoadFile(dirPath,
                            fileName,
                            destUrl,
                            {},
                            {
                                //下载完成 后更换os.json
                                val osFileExists =
                                    File(Constant.OS_LOCAL_HOME + "os.json").exists()
                                if (osFileExists) {
                                    // The new version is saved only if the file is present. If it
                                    // is missing, the stored number stays older and the next login
                                    // compares and downloads again.
                                    MmkvManager.osJsonVersion = osVersion
                                }
                                XLog.i("downLoadFileSuccess fileName==${fileName}    dirPath==${dirPath}   Thread.currentThread()==${Thread.currentThread().name}  osFileExists==${osFileExists}\"")
                            })
                    }


                    //内置语音是否有升级

                    var oldVoiceVersion = MmkvManager.voiceJsonVersion
                    val voiceVersion = conname_version
                    // This follows the same steps as the OS file: the stored version is re-read
                    // when the local check returns true.
                    if (AppDataManager.intance.checkLocalVoiceVersion(
                            oldVoiceVersion
                        )
                    ) {
                        //更新最新版本号
                        oldVoiceVersion = MmkvManager.voiceJsonVersion
                    }
                    XLog.i("Voice文案内置是否有升级  oldVoiceVersion==${oldVoiceVersion}    Constant.VOICE_VERSION==1711101540    listDto.conname==${conname}    voiceVersion==${voiceVersion}")
                    // conname is the server path appended to baseFileUrl; an empty or null value
                    // skips the voice download.
                    if (!conname.isNullOrEmpty() && voiceVersion > oldVoiceVersion) {
                        //删除下载的voice.json
                        val fileName = "voice.json"
                        val file = File(Constant.OS_LOCAL_HOME + fileName)
                        if (file.exists()) {
                            file.delete()
                        }

                        val dirPath = Constant.OS_LOCAL_HOME
                        val destUrl = ApiHelper.baseFileUrl + conname
                        mViewModel.downLoadFile(dirPath,
                            fileName,
                            destUrl,
                            {},
                            {
                                //下载完成 后更换voice.json
                                val voiceFileExists =
                                    File(Constant.OS_LOCAL_HOME + fileName).exists()
                                if (voiceFileExists) {
                                    MmkvManager.voiceJsonVersion = voiceVersion
                                }
                                XLog.i("downLoadFileSuccess fileName==${fileName}    dirPath==${dirPath}   Thread.currentThread()==${Thread.currentThread().name}  voiceFileExists==${voiceFileExists}")
                            })
                    }
                }
                // Reached whether or not any download was started; jumpMain is called once the
                // download calls have been issued.
                jumpMain()
                XLog.i("Thread.currentThread()   55555==${Thread.currentThread().name}")
            }
        }
    }

    override fun createObserver() {
        //登录成功
        mViewModel.loginSuccess.observe(this) {
            //判断是否登录成功
            if (UserInfoUtils.isLogin()) {
                //账号登录激活事件
                val map = mutableMapOf<String, Any>()
                // Posts an "account.login.active" data point through the shared app view model
                // before the update check starts.
                map["event_id"] = "account.login.active"
                AppDataManager.intance.getAppViewModel().postDataPointApp(map)

                //获取更新 跳转到首页
                getUpdateInfo()
            }
        }
    }

    suspend fun jumpMain() {
        // Called from an IO coroutine, so the loading dismissal, toast and startActivity are moved
        // onto the main thread here.
        withContext(Dispatchers.Main) {
            XLog.i("Thread.currentThread()   1010101010==${Thread.currentThread().name}")
            mViewModel.dismissLoading()
            ToastUtils.showSuccess(getLanguageString(R.string.lg_user_login_success))
            // putExtra returns the same Intent, so let yields the intent carrying fromType 111.
            val intent = Intent(
                this@LoginActivity, MainActivity::class.java
            ).let { intent ->
                intent.putExtra("fromType", 111)
            }
            startActivity(intent)
            // Finishing removes the login screen from the back stack, so Back from the home screen
            // does not return here.
            finish()
            LoginStatus.loginSuccessSyncProgram()
        }
    }

    /**
     * 选择年龄
     */
    private fun showSelectAgeDialog() {
        // The tag matches the one dismissed in initView.
        showDialog(
            DialogFactory.showSelectAgeDialog(this@LoginActivity) {
                // Choice 1 opens GuardianActivity. Choice 2 opens RegisterActivity with useAge set
                // to 2, and any other value does nothing.
                when (it) {
                    1 -> {
                        val intent = Intent(
                            this@LoginActivity, GuardianActivity::class.java
                        )
                        startActivity(intent)
                    }

                    2 -> {
                        val intent = Intent(
                            this@LoginActivity, RegisterActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putInt("useAge", it)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }

                    else -> {

                    }
                }
            }, "REGISTER_SELECT_AGE_DIALOG"
        )
    }

    override fun switchLanguage() {

    }

}
