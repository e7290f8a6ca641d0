/*
 * Runs the email sign-up screen. It collects a region, email, password, verification code and
 * agreement consent, checks them in a fixed order and hands them to RegisterViewModel. Tapping the
 * area row asks for the server list, and the LiveData reply opens a full-screen country dialog.
 * Choosing a country on a server other than defaultId first needs a second confirm dialog, whose
 * button clicks come back through the app-wide dialogClickChangeEvent stream. The shared fields
 * countryItem, defaultId and serverList link those dialogs to serverConfigSet, which switches the
 * API server. A sent code starts a 60-second lockout of the code button, and a successful
 * registration records an event, saves the age and opens MainActivity.
 */
package com.lanbera.cutedogbot.account.register

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.aliya.view.banner.OnItemClickListener
import com.blankj.utilcode.util.SpanUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.adapter.RegisterDialogAdapter
import com.lanbera.cutedogbot.account.bean.CountryBean
import com.lanbera.cutedogbot.account.policy.PrivacyAgreementActivity
import com.lanbera.cutedogbot.account.viewmodel.RegisterViewModel
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.RegisterActivityBinding
import com.lanbera.cutedogbot.databinding.RegisterSelectServerBinding
import com.lanbera.cutedogbot.home.activity.MainActivity
import com.lanbera.cutedogbot.home.viewmodel.MainViewModel
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.UserInfoUtils
import com.lanbera.cutedogbot.web.WebViewActivity
import com.lanbera.cutedogbot.widget.MyClickSpan
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.text.VerificationCodeEditTextLayout
import com.lorvinix.lib.http.ApiUrl
import com.lorvinix.lib.http.ServerConfig
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.CheckInput
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class RegisterActivity : BaseCommonTitleActivity<RegisterActivityBinding, RegisterViewModel>() {

    /**
     * Created in initView, started by startWaitingCode and cancelled in onDestroy.
     */
    private var time: TimerCount? = null
    /**
     * Changed only by the check listener on the agreement view; register refuses to submit while
     * it is false.
     */
    private var isAgreeRule: Boolean = false

    /**
     * Read from the launching intent; 0 means no age was passed, so no age update follows
     * registration.
     */
    private var useAge = 0
    private var familyEmail: String = ""

    /**
     * The country currently highlighted in the region dialog. It is reset to null each time the
     * dialog opens, and register and the dialog's confirm button both refuse to go on while it is
     * null.
     */
    private var countryItem: CountryBean.CountryListDTO? = null
    /**
     * Server id treated as the current one, with -1 meaning none. It is set from
     * recommend_server_info when the dialog opens and again after a choice is confirmed;
     * serverConfigSet does nothing while it is -1.
     */
    private var defaultId = -1
    /**
     * Replaced only by a non-empty list, so an empty reply keeps the previous list.
     */
    private var serverList: MutableList<ServerConfig>? = null
    private var country:CountryBean? = null

    /**
     * After recreation, both region dialogs are closed by tag so that neither reappears without
     * the listeners that showSelectCountryDialog attaches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismissDialog(null, "REGISTER_SELECT_CONFIRM_DIALOG")
            dismissDialog(null, "REGISTER_SELECT_COUNTRY_DIALOG")
        }
    }

    override fun initView() {
        super.initView()
        GlideUtils.setImageUrl(R.drawable.home_bg,mDatabinding.ivBg)
        initViewText()
        // The area field cannot be typed into; its text comes only from a confirmed country
        // choice.
        mDatabinding.registerAreaEt.setEnable(false)
        mDatabinding.registerAreaEt.setStartIcon(R.drawable.icon_login_input_location)
        mDatabinding.registerAreaEt.showEndIcon(false)
        mDatabinding.registerCodeEt.hideBtn(true)
        // 60050 ms with a tick every second. The first tick arrives with just under 60050 left, so
        // 60050 / 1000 shows 60s rather than 59s.
        time = TimerCount(60000 + 50L, 1000)
        dismissDialog(null, "REGISTER_SELECT_COUNTRY_DIALOG")

        val intent = intent
        // Without an intent the age stays 0 and the email stays empty.
        if (intent == null) {
            return
        }
        useAge = intent.getIntExtra("useAge", 0)
        familyEmail = intent.getStringExtra("familyEmail") ?: ""
    }


    /**
     * Fills in localized texts and builds the agreement line. lg_userinfo_tip is formatted with
     * the two link words, and each word is found by indexOf and made clickable.
     */
    private fun initViewText() {
        titleText.text = LanguageUtils.getLanguageString(R.string.lg_register)
        mDatabinding.registerPhoneEt.setHint(LanguageUtils.getLanguageString(R.string.lg_input_email))
        mDatabinding.registerPwdEt.setHint(LanguageUtils.getLanguageString(R.string.lg_input_pwd_hint))
        mDatabinding.registerReginxTv.setText(LanguageUtils.getLanguageString(R.string.lg_passwordtip))
        mDatabinding.registerBtn.text = LanguageUtils.getLanguageString(R.string.lg_register)
        mDatabinding.verificationCodeBtn.text = LanguageUtils.getLanguageString(R.string.lg_get_valitecode)
        mDatabinding.registerAreaHint.text = LanguageUtils.getLanguageString(R.string.lg_area_hint)
        mDatabinding.registerAgreementTv.isClickable = true
        // Needed so that taps on the ClickableSpans reach their onClick.
        ViewLayoutUtils.setMovementMethod(mDatabinding.registerAgreementTv)
        val user = LanguageUtils.getLanguageString(R.string.lg_userinfo_register)
        val privacy = LanguageUtils.getLanguageString(R.string.lg_userinfo_privacy)
        val totalText = LanguageUtils.getLanguageString(R.string.lg_userinfo_tip, user, privacy)
        val registerStyle = SpannableStringBuilder(totalText)
        val userIndex = totalText.indexOf(user)
        // A translation may not contain the word, in which case indexOf is -1. A span is only set
        // when the word is found, since setSpan rejects a negative start.
        if (totalText.contains(user)) {
            val userSpanClick: ClickableSpan = object : MyClickSpan(this@RegisterActivity, false) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    val intent = Intent(this@RegisterActivity, PrivacyAgreementActivity::class.java)
                    // The type extra is 1 here and 2 for the privacy span, which is the only
                    // difference between the two links.
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }
            }
            registerStyle.setSpan(userSpanClick, userIndex, userIndex + user.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (totalText.contains(privacy)) {
            val privacyIndex = totalText.indexOf(privacy)
            val privacySpanClick: ClickableSpan = object : MyClickSpan(this@RegisterActivity, false) {
                override fun onClick(widget: View) {
                    super.onClick(widget)
                    val intent = Intent(this@RegisterActivity, PrivacyAgreementActivity::class.java)
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }
            }
            registerStyle.setSpan(privacySpanClick, privacyIndex, privacyIndex + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mDatabinding.registerAgreementTv.text = registerStyle

    }

    override fun initClick() {
        // There are two routes to a code request, the code field's own callback and
        // verificationCodeBtn, and both run the same checks in getVerticaCode.
        mDatabinding.registerCodeEt.setCallBack(object : VerificationCodeEditTextLayout.VerificationCodeEditTextLayoutCallBack {
            override fun onVerificationCodeClick() {
                getVerticaCode()
            }
        })
        mDatabinding.registerBtn.setOnClickListener(object : MyOnClickListener() {
            public override fun onNoDoubleClick(view: View) {
                register()
            }
        })
        mDatabinding.registerAgreementTv.setOnCheckedChangeListener { _, checked -> isAgreeRule = checked }
        mDatabinding.verificationCodeBtn.setOnClickListener(object : MyOnClickListener() {
            public override fun onNoDoubleClick(view: View) {
                getVerticaCode()
            }
        })
        mDatabinding.vwRegisterArea.setOnClickListener(object : MyOnClickListener() {
            public override fun onNoDoubleClick(view: View) {
                // Only starts the request; the dialog opens later, when getServerCountryList
                // delivers.
                mViewModel.postGetServerList()
            }
        })
    }

    /**
     * Rejects an empty email first and then a badly formed one, each with its own toast. No
     * request is sent unless both checks pass.
     */
    private fun getVerticaCode() {
        val email = mDatabinding.registerPhoneEt.getPhone().trim()
        XLog.d("ACCOUNT_MODE_EMAIL  email : %s", email)
        if (email.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_account_empty))
            return
        }
        if (!CheckInput.inputCheckAccountEmailIsEmpty(email)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_email_error))
            return
        }
        mViewModel.registerSendCodeRequest(email)
    }

    /**
     * Checks run in the order region, email, password, code, agreement. The first failure shows
     * its toast and returns, so one tap gives at most one message and at most one registerUser
     * call.
     */
    private fun register() {

        val userAccount = mDatabinding.registerPhoneEt.getPhone().trim()
        val pwd = mDatabinding.registerPwdEt.password
        val verCode = mDatabinding.registerCodeEt.getCode()
        val region = mDatabinding.registerAreaEt.getEditTextContent()

        XLog.d("ACCOUNT_MODE_EMAIL  email : %s", userAccount)
        // Text in the field is not enough on its own, because server_id and region are read from
        // countryItem.
        if (region.isNullOrEmpty()||countryItem == null) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_area_empty))
            return
        }

        if (userAccount.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_account_empty))
            return
        }
        if (!CheckInput.inputCheckAccountEmailIsEmpty(userAccount)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_email_error))
            return
        }

        if (pwd.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_password_empty))
            return
        }
        if (!CheckInput.inputCheckPassword(pwd)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_passwordtip))
            return
        }

        if (verCode.isEmpty()) {
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_code_empty_tip))
            return
        }

        if (!CheckInput.inputCheckVerifyCode(verCode)) {
            ToastUtils.showDownFailed(LanguageUtils.getLanguageString(R.string.lg_valitecode_error))
            return
        }

        if (!isAgreeRule) {
            // The warning is built from the same two words as the agreement line, so it names the
            // links the user sees.
            val register = LanguageUtils.getLanguageString(R.string.lg_userinfo_register)
            val privacy = LanguageUtils.getLanguageString(R.string.lg_userinfo_privacy)
            val totalText = LanguageUtils.getLanguageString(
                R.string.lg_userinfo_toast, register,
                privacy
            )
            ToastUtils.showDownFailed(totalText)
            return
        }
        // countryItem was checked non-null above, so the fallbacks 0 and "" only satisfy the
        // nullable type.
        val serverId = countryItem?.server_id ?: 0
        val countryCetion = countryItem?.region ?: ""
        mViewModel.registerUser(userAccount, pwd, verCode, serverId,countryCetion)
    }


    override fun createObserver() {
        // On a sent code, the success toast appears and the code button is locked until the
        // countdown ends.
        mViewModel.sendCode.observe(this, {
            ToastUtils.showSuccess(R.string.set_code_success)
            startWaitingCode()
            codeBtnClick = true
        })
        mViewModel.registerSuccess.observe(this, {
            ToastUtils.showSuccess(R.string.lg_register_login_hint)
            // The toast shows in any case. If no login is stored after registration, the screen
            // stays open and the event, age save and navigation are skipped.
            if (!UserInfoUtils.isLogin()){
                return@observe
            }

            val buriedPointBean: MutableMap<String, Any> = LinkedHashMap()
            // The event is posted as a one-entry map through the shared app view model.
            buriedPointBean["event_id"] = "account.create"
            AppDataManager.getIntance().appViewModel.postDataPointApp(buriedPointBean)
            // An age from the guardian check or the age choice is saved through the home's age
            // update, and kept here too, so the home does not ask for it again.
            if (useAge != 0) {
                MmkvManager.setUseAge(useAge)
                MainViewModel().postUpdateUserInfo(useAge, familyEmail)
            }

            val intent = Intent(this@RegisterActivity, MainActivity::class.java)
            intent.putExtra("fromType", 111)
            // Opens home with fromType 111, then finish removes this screen, so going back does
            // not return to registration.
            startActivity(intent)

            finish()

        })

        mViewModel.getServerCountryList.observe(this, {
            // A null reply is ignored. Any other reply opens the dialog, even one with no
            // countries.
            if (it == null){
                return@observe
            }
            country = it
            showSelectCountryDialog(it)

            if (it.list != null && it.list.isNotEmpty()) {

                serverList = it.list

            }
        })

        mViewModel.requestFailed.observe(this, {
            ToastUtils.showFailed(it)
        })


        // One subscription to the app-wide dialog-click stream, kept by setDialogDisposable and
        // filtered by the confirm dialog's tag. The right button (save) closes both dialogs, makes
        // the chosen server current, fills the area field and switches the server. The left button
        // closes only the confirm dialog, so another country can be picked. Stream errors are
        // logged.
        setDialogDisposable(
            AppDataManager.getIntance().dialogClickChangeEvent
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value ->
                    if (TextUtils.equals(value.fragmentTag, "REGISTER_SELECT_CONFIRM_DIALOG")) {
                        if (value == null) {
                            return@subscribe
                        }
                        if (
                            value.clickType == AppDataManager.getIntance().RIGHT_BUTTON_CLICK) {
                            dismissDialog(null, "REGISTER_SELECT_CONFIRM_DIALOG")
                            dismissDialog(null, "REGISTER_SELECT_COUNTRY_DIALOG")
                            defaultId = countryItem?.server_id?:-1
                            mDatabinding.registerAreaEt.setText(countryItem?.country?:"")
                            serverConfigSet()
                        }else
                            if (value.clickType == AppDataManager.getIntance().LEFT_BUTTON_CLICK) {
                                dismissDialog(null, "REGISTER_SELECT_CONFIRM_DIALOG")
                            }
                    }

                }, { throwable ->
                    XLog.e(throwable)
                })
        )
    }
    private var codeBtnClick = false


    /**
     * Makes the code button unclickable, gives it muted colours and starts the countdown;
     * TimerCount.onFinish undoes all of this. time!! depends on initView having created the timer.
     */
    private fun startWaitingCode() {
        mDatabinding.verificationCodeBtn.isClickable = false
        ViewColorUtils.setShapeSolid(
            mDatabinding.verificationCodeBtn,
            ViewColorUtils.getColor(R.color.color_96C3FF),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
        )
        mDatabinding.verificationCodeBtn.setTextColor(ViewColorUtils.getColor(R.color.color_CDE3FF))
        time!!.start()
    }

    /**
     * Builds a new full-screen dialog for each reply. A null or empty country list is replaced by
     * an empty mutable list so that the adapter and loops below can run on it.
     */
    private fun showSelectCountryDialog(country: CountryBean) {
        if (country.country_list == null || country.country_list.size==0){
            country.country_list = mutableListOf<CountryBean.CountryListDTO>()
        }
        var recommendCountry = ""
        // The recommended area's name goes at the top of the dialog, and its id becomes defaultId,
        // the server treated as current.
        if (country.recommend_server_info != null) {
            recommendCountry = country.recommend_server_info.area
            defaultId = country.recommend_server_info.id
        }
        // Cleared so that a pick made in an earlier dialog does not carry over.
        countryItem = null

        country.country_list?.let {
            val binding = RegisterSelectServerBinding.inflate(layoutInflater, null, false)
            GlideUtils.setImageUrl(R.drawable.home_bg, binding.rootViewBg)
            binding.root.layoutParams = LinearLayout.LayoutParams(
                ViewLayoutUtils.getWidth(),
                ViewLayoutUtils.getHeight()
            )
            binding.countryName.text = recommendCountry
            binding.titleBar.deviceConnectTipTv.text = LanguageUtils.getLanguageString(R.string.lg_area_choose)
            binding.tvCountryTips.text = LanguageUtils.getLanguageString(R.string.lg_area_choose_tip)
            SpanUtils.with(binding.tvCountryExplain)
                .append(LanguageUtils.getLanguageString(R.string.lg_area_choose_explain))
                .setForegroundColor(ViewColorUtils.getColor(R.color.color_00FFF9))
                .setUnderline()
                .create()
            binding.titleBar.deviceBackRcIv.setOnClickListener {
                dismissDialog(null, "REGISTER_SELECT_COUNTRY_DIALOG")
            }
            // If the chosen country's server_id equals defaultId, the choice is applied at once;
            // otherwise the confirm dialog asks first. For example, with recommended id 3
            // preselected, confirming gives 3 == 3 and applies directly. After tapping a country
            // on server 5, 5 != 3 opens the confirm dialog. The direct path still runs
            // serverConfigSet, which clears stored user info.
            binding.confirm.setOnClickListener {
                if (countryItem == null){
                    ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.lg_area_empty))
                    return@setOnClickListener
                }
                XLog.e("选中的defaultId==" + defaultId+"  countryItem?.server_id ===" + countryItem?.server_id)
                if (countryItem != null && defaultId == countryItem!!.server_id ) {
                    defaultId = countryItem?.server_id ?: -1
                    XLog.e("选中的defaultId==" + defaultId)
                    dismissDialog(null, "REGISTER_SELECT_COUNTRY_DIALOG")
                    mDatabinding.registerAreaEt.setText(countryItem?.country?:"")
                    serverConfigSet()
                } else {
                    showConfirmDialog()
                }
            }
            binding.tvCountryExplain.setOnClickListener(object : MyOnClickListener() {
                public override fun onNoDoubleClick(v: View) {
                    val intent = Intent(this@RegisterActivity, WebViewActivity::class.java)
                    // A relative page path with type=7, shown with a title bar and the explain
                    // text as its title.
                    intent.putExtra("webUrl", "web/protocol/index?type=7")
                    intent.putExtra("showTile", true)
                    intent.putExtra("webTitle", LanguageUtils.getLanguageString(R.string.lg_area_choose_explain))
                    startActivity(intent)
                }
            })
            binding.confirm.text = LanguageUtils.getLanguageString(R.string.cr_confirm)
            binding.countryHit.text = LanguageUtils.getLanguageString(R.string.lg_area_located)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            val registerDialogAdapter = RegisterDialogAdapter(country.country_list)
            binding.recyclerView.adapter = registerDialogAdapter
            // Keeps a single selection. It clears the first selected row, marks the tapped row and
            // stores it as countryItem; a position past the list end is ignored. Breaking at the
            // first selected row relies on at most one row being selected.
            registerDialogAdapter.onItemClickListener = object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    if (country.country_list!!.size <= position){
                        return
                    }
                    for ((index, value) in country.country_list!!.withIndex()) {
                        if(value.selectState){
                            value.selectState = false
                            registerDialogAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                    country.country_list!![position]?.selectState = true
                    countryItem =  country.country_list!![position]
                    registerDialogAdapter.notifyItemChanged(position)
                }

            }
            // Preselects the row whose country name equals the recommended area exactly. With no
            // match, countryItem stays null and confirm asks the user to choose.
            if (country.country_list!!.size > 0) for ((i, item) in country.country_list!!.withIndex()) {
                if (item.country == recommendCountry) {
                    item.selectState = true
                    registerDialogAdapter.notifyItemChanged(i)
                    countryItem = item
                    break
                }
            }
            ViewColorUtils.setShapeSolid(
                binding.recyclerView, ViewColorUtils.getColor(
                    R.color.color_116CD0
                ), ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)
            )
            ViewLayoutUtils.setCommLeftMargen(binding.titleBar.deviceBackRcIv, this)
            // The tag given here is the one that onCreate, initView, the back arrow and the
            // confirm handlers use to close this dialog.
            showDialog(
                DialogFactory.createCustomDialog(
                    binding.root, ViewLayoutUtils.getHeight(), ViewLayoutUtils.getWidth(), true, true
                ), "REGISTER_SELECT_COUNTRY_DIALOG"
            )
        }
    }

    /**
     * Finds defaultId among the server ids in serverList, and on the first match clears stored
     * user info and then switches ApiUrl to that server. Nothing happens when defaultId is -1,
     * when the list is null or empty, or when no id matches; for example, defaultId 5 with servers
     * 3 and 4 changes nothing.
     */
    private fun serverConfigSet() {
        if (defaultId != -1 && serverList != null && !serverList!!.isEmpty()) {
            XLog.e(" defaultId = " + defaultId)
            for (item in serverList!!) {
                if (defaultId == item.id) {
                    XLog.e(
                        "当前服务器地址==" + item.area + "  国家id=" + item.id + "  defaultId = " + defaultId
                    )
                    UserInfoUtils.clearUserInfo()
                    ApiUrl.setServerConfig(item)
                    break
                }
            }
        }
    }

    /**
     * Its button clicks are not handled here; they arrive on dialogClickChangeEvent under this tag
     * and are dealt with in createObserver.
     */
    private fun showConfirmDialog() {
        val title =
            LanguageUtils.getLanguageString(R.string.lg_area_alert_title)
        val hint =
            LanguageUtils.getLanguageString(R.string.lg_area_alert_text)
        val left = LanguageUtils.getLanguageString(R.string.lg_area_alert_cancal)
        val confirm =
            LanguageUtils.getLanguageString(R.string.lg_area_alert_save)
        showDialog(
            DialogFactory.createCommonTitleDialog(
                title,
                hint,
                left,
                confirm
            ), "REGISTER_SELECT_CONFIRM_DIALOG"
        )
    }

    override fun switchLanguage() {}
    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }
    override  fun initData() {}

    /**
     * onTick shows whole seconds left, so 42300 ms reads "42s". onFinish restores the label, white
     * text, clickability and background that startWaitingCode changed.
     */
    inner class TimerCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval){
        override fun onTick(l: Long) {
            mDatabinding.verificationCodeBtn.text = (l / 1000).toString() + "s"
        }

        override fun onFinish() {
            mDatabinding.verificationCodeBtn.text =
                LanguageUtils.getLanguageString(R.string.lg_get_valitecode)
            mDatabinding.verificationCodeBtn.setTextColor(
                ViewColorUtils.getColor(
                    R.color.white
                )
            )
            mDatabinding.verificationCodeBtn.isClickable = true
            mDatabinding.verificationCodeBtn.setBackgroundResource(R.drawable.current_btn7)
        }
    }


    /**
     * Cancels a running countdown so that no further ticks write to the binding after the screen
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (time != null){
            time?.cancel()
        }
    }

}
