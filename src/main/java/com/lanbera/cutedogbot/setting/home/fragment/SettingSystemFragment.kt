/*
 * Drives a system settings screen that shows the app version, the current language and the cache
 * size, and opens an about page and a network diagnosis screen. initData asks the view model for
 * server data, and the app entry it delivers is kept in bean; tapping the version row compares
 * that entry with the installed version and may show a dialog tagged "upDateDialog", whose button
 * clicks come back through AppDataManager's click stream handled in createObserver. The language
 * label and the language list dialog share mList, whose isChecked flags hold the pending choice
 * until a confirm button applies it. Cache size is measured on the IO dispatcher and written to
 * its label on the main thread, both on resume and after a clear.
 */
package com.lanbera.cutedogbot.setting.home.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.DialogBaseListviewBinding
import com.lanbera.cutedogbot.databinding.FragmentSettingSystemBinding
import com.lanbera.cutedogbot.setting.home.activity.AboutUsActivity
import com.lanbera.cutedogbot.setting.home.activity.NetworkEnvironmentDiagnosisActivity
import com.lanbera.cutedogbot.setting.home.bean.SettingSystemBean
import com.lanbera.cutedogbot.setting.home.viewmodel.SettingSystemViewModel
import com.lanbera.cutedogbot.utils.AppDataManager
import com.lanbera.cutedogbot.utils.AppUpdateUtils
import com.lanbera.cutedogbot.utils.CleanUtils
import com.lanbera.cutedogbot.utils.device.MonitorDeviceUtils
import com.lanbera.cutedogbot.utils.device.SpacesItemDecoration
import com.lanbera.cutedogbot.widget.dialog.DialogFactory
import com.lanbera.cutedogbot.widget.dialog.adpter.DialogBaseListviewAdapter
import com.lanbera.cutedogbot.widget.dialog.bean.LanguageBean
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.fragment.BaseFragment
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.AppUtils
import com.lorvinix.lib.utlis.Common
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.lorvinix.lib.utlis.getSwitchLanguageLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingSystemFragment : BaseFragment<FragmentSettingSystemBinding, SettingSystemViewModel>() {

    /**
     * Created lazily on the first confirm click of the update dialog and then reused for later
     * downloads.
     */
    private var appUpdateUtils: AppUpdateUtils? = null

    /**
     * Latest app entry from the view model; it stays null until the server answers, and
     * showMyDialog treats null as "no update".
     */
    var bean: SettingSystemBean.ListDTO.AppDTO? = null

    //数据源
    private val mList: MutableList<LanguageBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting_system
    }

    override fun initView() {


    }

    override fun createObserver() {

        // A null emission is ignored, so an earlier good result stays in bean rather than being
        // cleared.
        mViewModel.settingSystemBeanY.observe(this) {
            /**
             * 刷新Ui
             */
            if (it != null) {
                bean = it
            }
        }


        // Events from every dialog arrive on this stream, so only those whose fragmentTag equals
        // "upDateDialog" (the tag used in showAppUpdateDialog) are handled; errors are only
        // logged.
        dialogDisposable =
            AppDataManager.intance.dialogClickChangeEvent
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程处理结果
                .subscribe(
                    { bean ->
                        if (TextUtils.equals(bean.fragmentTag, "upDateDialog")) {
                            //升级dialog
                            when (bean.clickType) {
                                // Close and left buttons both just dismiss the dialog by its tag,
                                // without downloading.
                                AppDataManager.intance.CLOSE_BUTTON_CLICK, AppDataManager.intance.LEFT_BUTTON_CLICK -> {
                                    //升级dialog 取消升级
                                    (fragmentContext as BaseActivity<*, *>).dismissDialog(null, bean.fragmentTag)
                                }

                                // Center and right buttons both start the download, using the URL
                                // that showAppUpdateDialog stored in MonitorDeviceUtils.appUrl
                                // before the dialog was shown.
                                AppDataManager.intance.CENTER_BUTTON_CLICK, AppDataManager.intance.RIGHT_BUTTON_CLICK -> {
                                    XLog.i("app更新url地址==" + MonitorDeviceUtils.appUrl)
                                    //升级dialog 确认升级,下载apk
                                    if (this.appUpdateUtils == null) {
                                        this.appUpdateUtils = AppUpdateUtils()
                                    }
                                    this.appUpdateUtils?.downloadNewApk(fragmentContext as Activity, MonitorDeviceUtils.appUrl)
                                }
                            }
                        }
                    },
                    { throwable ->
                        XLog.e(throwable)
                    }
                )

    }

    override fun onResume() {
        super.onResume()
        // Measuring the cache touches storage, so it runs on IO; only the label write switches to
        // Main, because views must be changed on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val cacheSize = CleanUtils.getTotalCacheSize(fragmentContext)
            // A null or empty size leaves whatever the label showed before.
            if (!cacheSize.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {

                    mDataBinding.illustrateCatchTv.text = cacheSize

                }
            }
        }
    }

    /**
     * The server request only starts here; bean is filled later by the observer, so the version
     * row can report "latest version" if tapped before the answer arrives.
     */
    override fun initData() {

        /**
         * 请求服务器
         */
        mViewModel.postAppBlocklyApi()

        /**
         * 初始化显示
         */
        mDataBinding.illustrateLanguageTv.text = getLanguage()

        // The version label is the installed version name with a "v" prefix, for example "1.2.0"
        // shows as "v1.2.0".
        mDataBinding.illustrateVersionTv.text = "v" + AppUtils.getAppVersionName(fragmentContext)



    }

    private fun getLanguage(): String {

        // The current locale is compared with each entry's locale using ==, so the label comes
        // from the first entry that matches it.
        val info = LanguageUtils.getLanguageLocale()
        // The four entries are built only once, here, before the first label; the language dialog
        // uses the same list. An unmatched locale gives "".
        if (mList.isEmpty()) {
            mList.add(LanguageBean(Common.ENGLISHLOCALE, R.string.english, false))
            mList.add(LanguageBean(Common.CNLOCALE, R.string.simplified_chinese, false))
            mList.add(LanguageBean(Common.JAPANLOCALE, R.string.set_app_ja, false))
            mList.add(LanguageBean(Common.TWLOCALE, R.string.set_app_zh_hant, false))
        }
        if (mList.isNotEmpty())
            for (i in mList.indices) {
                if (mList[i].locale == info) {
                    return LanguageUtils.getLanguageString(mList[i].name)
                }
            }
        return ""
    }

    override fun initClick() {

        //版本提示
        mDataBinding.titleVersionTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                showMyDialog()
            }
        })

        //语言设置提示
        mDataBinding.titleLanguageTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                showListviewDialog()
            }
        })

        //清理缓存
        mDataBinding.titleCatchTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {

                lifecycleScope.launch(Dispatchers.IO) {
                    //耗时操作
                    val cacheSize = clearCacheSize()
                    Log.d("wei", "cacheSize $cacheSize")
                    if (!cacheSize.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {

                            mDataBinding.illustrateCatchTv.text = cacheSize

                            if ("0K" == cacheSize) {
                                ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.set_clearcacheyes))
                            }
                        }
                    }
                }

            }
        })

        //更多信息
        mDataBinding.tvAboutUs.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {

                //AboutUsActivity
                val intent = Intent(fragmentContext, AboutUsActivity::class.java)
                intent.putExtra("webFromActivity", "aboutUs")
                intent.putExtra("webTitle", LanguageUtils.getLanguageString(R.string.set_about_us))
                startActivity(intent)

            }
        })

        //诊断检查
        mDataBinding.titleNetworkTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {

                //跳转至diagnoseActivity
                ActivityUtils.startActivity(NetworkEnvironmentDiagnosisActivity::class.java)

            }
        })


    }


    /**
     * 版本更新
     */
    private fun showMyDialog() {

        // A missing bean and a bean with an empty app_version both end in the same "latest
        // version" toast as a real no-update result.
        if (bean != null && !TextUtils.isEmpty(this.bean?.app_version)) {
            // The server version is passed first and the installed version second; the dialog
            // opens only when AppUtils.checkVersionUpdate returns true.
            if (AppUtils.checkVersionUpdate(this.bean?.app_version, AppUtils.getAppVersionName(activity))) {
                //显示升级diaLog
                this.bean?.let { showAppUpdateDialog(it) }
            } else {
                ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_latestversion))
            }
        } else {
            //请求失败
            ToastUtils.showFailed(LanguageUtils.getLanguageString(R.string.set_latestversion))
        }

    }

    private fun showListviewDialog() {

        // The checked flags are reset on every open so that exactly the current locale is
        // preselected.
        //设置默认选择项
        val languageLocale = LanguageUtils.getLanguageLocale()

        // mList must already be filled; getLanguage fills it during initData, before any click can
        // reach here.
        if (mList.isNotEmpty())
            for (i in mList.indices) {
                mList[i].isChecked = false
                if (mList[i].locale == languageLocale) {
                    mList[i].isChecked = true
                }
            }
        // The same list instance goes to the dialog, so clicks in the dialog change these flags
        // directly, and a cancelled choice is undone the next time this method resets them.
        initDraggableProgressDialog(mList)

    }

    /**
     * Internal cache is cleaned before external, and the size is measured only after both, so the
     * returned text is the size that remains.
     */
    private suspend fun clearCacheSize(): String = withContext(Dispatchers.IO) {
        // 耗时操作 (清理缓存)
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanExternalCache()

        CleanUtils.getTotalCacheSize(fragmentContext)

    }

    /**
     * 把需要改变的地方全都主动更新一次
     */
    override fun switchLanguage() {

        // Labels are re-read from LanguageUtils after a language change, because text that was set
        // earlier does not update by itself.
        mDataBinding.titleVersionTv.text = LanguageUtils.getLanguageString(R.string.set_app_version)
        mDataBinding.titleLanguageTv.text = LanguageUtils.getLanguageString(R.string.set_app_language)
        mDataBinding.titleCatchTv.text = LanguageUtils.getLanguageString(R.string.set_clearcache)

        // Reuses getLanguage, so the label follows the same match against mList as the first
        // display.
        mDataBinding.illustrateLanguageTv.text =getLanguage()
        mDataBinding.tvAboutUs.text = LanguageUtils.getLanguageString(R.string.set_about_us)
        mDataBinding.titleNetworkTv.text = LanguageUtils.getLanguageString(R.string.set_check_connect_bind)


    }

    private fun showAppUpdateDialog(bean: SettingSystemBean.ListDTO.AppDTO) {

        // The version check is repeated here, so this method shows nothing when the server version
        // does not pass it.
        if (AppUtils.checkVersionUpdate(bean.app_version, AppUtils.getAppVersionName(fragmentContext)))
        {

            // The URL is stored before the dialog is shown because the click handler in
            // createObserver reads it from here, not from bean.
            MonitorDeviceUtils.appUrl =bean.app_url

            // An empty app_desc sets the flag that is passed to the dialog factory as its first
            // argument.
            val isHideInfoTV = StringUtils.isEmpty(bean.app_desc)

            val isForce: Boolean
            // With force equal to 1 the left button gets the update text and isForce is false; any
            // other value gives an empty left text and isForce true.
            val leftText: String =if (bean.force == 1) {
                isForce = false
                LanguageUtils.getLanguageString(R.string.cr_update)
            } else {
                isForce = true
                ""
            }
            val rightText = LanguageUtils.getLanguageString(R.string.set_app_version_title)

            val appUpdateDialog = DialogFactory.appUpdateDialog(isHideInfoTV, leftText, isForce,rightText)

            (fragmentContext as BaseActivity<*, *>).showDialog(appUpdateDialog, "upDateDialog")
        }





    }

    /**
     * @param mList 选择语言列表
     */
    private fun initDraggableProgressDialog(mList: List<LanguageBean>) {
        // 加载布局文件
        val binding: DialogBaseListviewBinding = DialogBaseListviewBinding.inflate(layoutInflater, null, false)

        // Holds the item picked by a confirm button; it stays null when no entry is checked, and
        // then only the dialog is dismissed.
        var mBean: LanguageBean? = null

        binding.titleTv.text = LanguageUtils.getLanguageString(R.string.set_language_set)
        binding.dialogOkTv.text = LanguageUtils.getLanguageString(R.string.cr_confirm)
        binding.dialogCancelBtn.text = LanguageUtils.getLanguageString(R.string.cr_cancel)
        binding.dialogConfirmBtn.text = LanguageUtils.getLanguageString(R.string.cr_confirm)
        ViewColorUtils.setShape180(binding.dialogOkTv, ViewColorUtils.getColor(R.color.color_FF8303))
        ViewColorUtils.setShape180(binding.dialogConfirmBtn, ViewColorUtils.getColor(R.color.color_FF8303))
        binding.dialogCancelBtn.setBackgroundResource(R.drawable.currency_btn2)
        binding.dialogCancelBtn.visibility = View.VISIBLE
        binding.dialogConfirmBtn.visibility = View.VISIBLE
        binding.dialogOkTv.visibility = View.GONE

        binding.myRecyclerview.addItemDecoration(
            SpacesItemDecoration(ViewLayoutUtils.getDimensionDp(R.dimen.dp_12))
        )
        binding.myRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.myRecyclerview.itemAnimator = null

        // The adapter gets the same list that holds the checked flags, so notifyDataSetChanged
        // after a click redraws the new selection.
        val adapter = DialogBaseListviewAdapter(requireContext(), mList as java.util.ArrayList<LanguageBean>)
        binding.myRecyclerview.adapter = adapter


        //设置当滚动到第几条
        var posit = 0
        // Finds the last checked index to scroll to; with no checked item the list starts at
        // position 0.
        for (i in mList.indices) {
            if (mList[i].isChecked) {
                posit = i
            }
        }
        binding.myRecyclerview.scrollToPosition(posit)



        adapter.setOnItemClickListener(object : DialogBaseListviewAdapter.ItemOnClickListener {
            override fun onItemClick(position: Int) {


                // Single choice is kept by clearing every flag and then setting only the tapped
                // position, for example tapping index 2 leaves just entry 2 checked.
                if (mList.isNotEmpty()) {
                    for (item in mList) {
                        item.isChecked = false
                    }
                    mList[position].isChecked = true
                    adapter.notifyDataSetChanged()
                }

            }

        })



        // Each close path dismisses by the tag "SELECT_LANGUAGE_DIALOG", the same tag this method
        // uses when it shows the dialog.
        binding.dialogCloseIv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {
                (fragmentContext as BaseActivity<*, *>).dismissDialog(null, "SELECT_LANGUAGE_DIALOG")

            }
        })
        /**
         * 确定
         */
        binding.dialogOkTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {

                // The last checked entry in list order wins; after a tap in the dialog exactly one
                // entry is checked.
                if (mList.isNotEmpty()) {
                    for (item in mList) {
                        if (item.isChecked) {
                            mBean = item
                        }
                    }
                }
                if (mBean != null) {
                    LanguageUtils.updateLanguage(fragmentContext, mBean!!.locale)
                    // Setting the switch-language event to true tells its observers that the
                    // language changed; the label here is then set straight from the chosen bean's
                    // name.
                    getSwitchLanguageLiveEvent().value = true
                    //确定切换语言

                    LanguageUtils.updateLanguage(fragmentContext, mBean!!.locale)

                    mDataBinding.illustrateLanguageTv.text =LanguageUtils.getLanguageString(mBean!!.name)


                }
                (fragmentContext as BaseActivity<*, *>).dismissDialog(null, "SELECT_LANGUAGE_DIALOG")

            }
        })

        /**
         * 取消
         */
        binding.dialogCancelBtn.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(v: View) {


                (fragmentContext as BaseActivity<*, *>).dismissDialog(null, "SELECT_LANGUAGE_DIALOG")

            }
        })
        /**
         * 确定
         */
        binding.dialogConfirmBtn.setOnClickListener(object : MyOnClickListener() {
            // Same steps as the dialogOkTv handler; this is the confirm button left visible,
            // because dialogOkTv is set to GONE above.
            override fun onNoDoubleClick(v: View) {
                if (mList.isNotEmpty()) {
                    for (item in mList) {
                        if (item.isChecked) {
                            mBean = item
                        }

                    }

                }
                // A null mBean means nothing was checked, so the locale is left as it was and only
                // the dialog closes.
                if (mBean != null) {
                    LanguageUtils.updateLanguage(fragmentContext, mBean!!.locale)
                    getSwitchLanguageLiveEvent().value = true

                    LanguageUtils.updateLanguage(fragmentContext, mBean!!.locale)

                    // The label is set from the chosen entry's name resource, read in the newly
                    // set language.
                    mDataBinding.illustrateLanguageTv.text = LanguageUtils.getLanguageString(mBean!!.name)


                }
                (fragmentContext as BaseActivity<*, *>).dismissDialog(null, "SELECT_LANGUAGE_DIALOG")

            }
        })




        // 创建对话框实例并显示
        val dialogFragment = DialogFactory.createCustomDialog(
            binding.root,
            ViewLayoutUtils.getHeight(),
            ViewLayoutUtils.getWidth(),
            true,
            true
        )

        (fragmentContext as BaseActivity<*, *>).showDialog(dialogFragment, "SELECT_LANGUAGE_DIALOG")

    }


}
