/*
 * Gives every screen a fixed startup order: bind the layout, obtain the ViewModel, then let the
 * subclass attach observers, result launchers and title. init then applies the language, calls
 * initView, initData and initClick, links the loading dialog to the ViewModel's events and
 * subscribes to global language switches. The ViewModel class is read by reflection from the
 * concrete subclass's type arguments. onDestroy releases the loading dialog, binding, language
 * observer and Rx disposables. Dialog fragments are shown and dismissed by tag, and a name list
 * records dialogs that callers register.
 */
package com.lorvinix.lib.base.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elvishew.xlog.XLog
import com.lorvinix.lib.R
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NavigationBarUtil
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.registerActivitResult
import com.lorvinix.lib.utlis.switchLanguageLiveEvent
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 抽象类  封装BaseActivity
 * 普通Activity封装：抽取公共代码，并规定初始化界面、数据和事件的方法
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Both are assigned in onCreate; reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDatabinding: VB
    lateinit var mViewModel: VM
    var switchObserver: Observer<Boolean>? = null
    var logTAG = ""

    /**
     * Created by the first addDisposable call. Being copy-on-write, onDestroy can remove entries
     * while iterating over it.
     */
    var list: CopyOnWriteArrayList<Disposable>? = null

    fun addDisposable(disposable: Disposable) {
        if (list == null) {
            list = CopyOnWriteArrayList()
        }
        list?.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.hideNavigationBar(window)
        logTAG = javaClass.name
        //初始化布局
        mDatabinding = DataBindingUtil.setContentView(this, getLayoutId())
        //注册ViewModel
        mViewModel = createViewModel()
        //设置lifecycleOwner
        mDatabinding.lifecycleOwner = this
        //创建订阅者
        createObserver()
        //注册Activity回调
        initActivityResultLauncher()
        //获取标题栏
        initBaseTitleView()

        // On API 28 the rest of startup is posted to the decor view and skipped if the activity is
        // finishing or destroyed by the time it runs. On every other version it runs inline.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            window.decorView.post {
                if (!isFinishing && !isDestroyed) {
                    init()
                    switchLanguage()
                }
            }
        } else {
            init()
            switchLanguage()
        }
    }

    /**
     * Runs only after the binding and ViewModel exist, because registerUiChange observes
     * mViewModel.
     */
    private fun init() {
        LanguageUtils.applyLanguage(this)
        //初始化
        initView()
        //初始化数据
        initData()
        //初始化事件
        initClick()
        //ViewModel层面的liveData的事件分发
        registerUiChange()

        switchObserver = Observer {
            XLog.e("switchLanguageLiveEvent==%s  it==%b", this.javaClass.name, it)
            switchLanguage()
        }
        // observeForever ignores the lifecycle, so this observer stays attached until onDestroy
        // removes it.
        switchLanguageLiveEvent.observeForever(switchObserver!!)

    }


    /**创建ViewModel*/
    private fun createViewModel(): VM =
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(getVMClazz(this))


    /**
     * 初始化布局view
     */
    abstract fun initView()

    /**
     * 初始化界面数据
     */
    abstract fun initData()

    /**
     * 初始化界面事件
     */
    abstract fun initClick()

    /**
     * 绑定布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 切换语言
     */
    abstract fun switchLanguage()

    /**
     * 创建观察者观察livaData
     */
    abstract fun createObserver()


    /**初始化标题栏*/
    open fun initBaseTitleView() {

    }

    /**
     * 注册Activity结果回调
     */
    open fun initActivityResultLauncher() {

    }

    /**
     * 注册UI事件
     */
    open fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.getShowDialogEvent().observe(this) {
            showLoading(it)
        }
        //关闭弹窗
        mViewModel.loadingChange.getDismissDialogEvent().observe(this) {
            dismissLoading()
        }
    }

    /**
     * One dialog per activity. Null means none is built; dismissLoading resets it, so the next
     * showLoading builds a fresh one.
     */
    private var loadingProgress: AlertDialog? = null
    private var loadingMessage: TextView? = null

    fun showLoading(message: String) {
        try {
            XLog.i(
                "isFinishing==%b   loadingProgress?.isShowing==%b   loadingProgress==%s     activity ==%s",
                isFinishing,
                loadingProgress?.isShowing,
                loadingProgress,
                javaClass.name
            )
            // Builds only once: while a dialog exists, repeated calls just update the text and
            // re-show it if hidden. If the activity is finishing and nothing is built yet,
            // loadingMessage stays null and nothing appears.
            if (!isFinishing && loadingProgress == null) {
                val builder = AlertDialog.Builder(this, R.style.loadingProgress)
                val inflate = layoutInflater.inflate(R.layout.view_progress_control_bar, null)
                loadingMessage = inflate.findViewById(R.id.loading_message)
                builder.setView(inflate)
                builder.setCancelable(false)
                loadingProgress = builder.create()
                loadingProgress?.setCanceledOnTouchOutside(false)
            }
            // An empty message hides the text view: showLoading("") shows the dialog layout
            // without text.
            if (message.isNotEmpty()) loadingMessage?.visibility = View.VISIBLE
            else loadingMessage?.visibility = View.GONE
            loadingMessage?.text = message
            loadingProgress?.run {
                if (!isShowing) {
                    show()
                }
            }
        } catch (e: Exception) {
            if (e.message != null) {
                XLog.e("ERR", e.message!!)
            }
        }
    }

    fun dismissLoading() {
        XLog.i("BaseActivity Loading dismissLoading --- activity == ${javaClass.name}    " +
            "loadingProgress==$loadingProgress")
        loadingProgress?.dismiss()
        loadingProgress = null
    }


    /**
     * 反射获取泛型中ViewModel的Class
     */
    private fun <T> getVMClazz(obj: Any): T {
        // Takes the second type argument of the runtime class's direct generic superclass. The
        // concrete activity must therefore extend a parameterized type whose second argument is
        // the ViewModel; otherwise a cast throws.
        return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as T
    }

    fun registerActivit(
        resultCode: Int,
        result: (Intent) -> Any
    ): ActivityResultLauncher<Intent> {
        return registerActivitResult(resultCode, result)
    }

    /**
     * Back presses are consumed here and never reach the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        ToastUtils.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases what this class acquired: the loading dialog, the binding, the forever observer
        // and the disposables.
        dismissLoading()
        mDatabinding.unbind()
        switchObserver?.apply {
            switchLanguageLiveEvent.removeObserver(this)
        }
        dialogDisposable?.dispose()
        list?.let {
            // Removing during the loop is allowed because the copy-on-write iterator walks a
            // snapshot.
            for (disposable in it) {
                disposable?.dispose()
                list?.remove(disposable)
            }
        }
    }

    /**
     * Disposed in onDestroy. Assigning a new value does not dispose the previous one.
     */
    var dialogDisposable: Disposable? = null


    var dialogList = mutableListOf<String>()

    /**
     * Adding a name that is already present does nothing, so each name appears once and a single
     * removeDialogList clears it.
     */
    fun addDialogList(dialogName: String) {
        if (!dialogList.contains(dialogName)) {
            dialogList.add(dialogName)
        }
    }

    fun removeDialogList(dialogName: String) {
        if (dialogList.contains(dialogName)) {
            dialogList.remove(dialogName)
        }
    }

    fun dismissDialog(dialog: DialogFragment?, dialogTag: String) {
        XLog.i("dismissDialog  hideDialog tag = %s ", dialogTag)
        // Uses the passed instance when it is in dialog mode. Otherwise it looks up the fragment
        // by tag, and an empty tag skips the lookup.
        if (null != dialog && dialog.showsDialog) {
            dialog.dismissAllowingStateLoss()
        } else if (!TextUtils.isEmpty(dialogTag)) {
            supportFragmentManager.findFragmentByTag(dialogTag).run {
                XLog.i(
                    "dismissDialog fragment = %s",
                    if (this == null) "null   " else "javaClass    ThreadName==${Thread.currentThread().name   }"
                )
                // The cast assumes any fragment under this tag is a DialogFragment; another
                // fragment type throws ClassCastException.
                if (this != null && (this as DialogFragment).showsDialog) {
                    (this as DialogFragment).dismissAllowingStateLoss()
                }
            }

        }
    }

    fun showDialog(dialog: DialogFragment?, dialogTag: String) {
        // A fragment under the tag that is still in dialog mode blocks a second add. Otherwise the
        // given dialog is added under that tag with commitAllowingStateLoss, so the commit does
        // not throw after onSaveInstanceState.
        supportFragmentManager.findFragmentByTag(dialogTag).run {
            XLog.i("showDialog dialogTag = %s   dialogFragment.showsDialog==%b", dialogTag, (this as DialogFragment?)?.showsDialog)
            // 避免重复 show dialog
            if (this == null || !(this as DialogFragment).showsDialog) {
                if (dialog != null) {
                    supportFragmentManager.beginTransaction().add(dialog, dialogTag)
                        .commitAllowingStateLoss()
                }
            }
        }
    }


    /**
     * 获取焦点时隐藏系统UI
     * @param hasFocus
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // System UI is hidden again on every focus gain, not only once at creation.
        super.onWindowFocusChanged(hasFocus)
        //当Activity获取到焦点的时候的隐藏导航栏等
        if (hasFocus) NavigationBarUtil.hideSysUI(window)
    }

    /**
     * Call forms of the properties above, for callers that use call syntax.
     */
    @JvmName("getMDatabindingCall")
    fun getMDatabinding(): VB = mDatabinding

    @JvmName("getMViewModelCall")
    fun getMViewModel(): VM = mViewModel

    @JvmName("setDialogDisposableCall")
    fun setDialogDisposable(disposable: Disposable?) {
        dialogDisposable = disposable
    }
}
