/*
 * Base fragment that pairs a data-binding layout with a ViewModel whose class is read from the
 * second generic argument. onCreate builds the ViewModel, and onCreateView inflates getLayoutId.
 * onViewCreated then sets the lifecycle owner, calls createObserver, runs init (the view, data and
 * click hooks, the loading events and the language-switch subscription), and finally calls
 * switchLanguage. Loading requests are passed on only when the host activity is a BaseActivity.
 * onDestroyView unbinds, drops the language observer and closes the loading dialog; onDestroy
 * disposes dialogDisposable and every Disposable added through addDisposable.
 */
package com.lorvinix.lib.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elvishew.xlog.XLog
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.switchLanguageLiveEvent
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDataBinding: VB
    /**
     * Created on the first addDisposable call; copy-on-write so onDestroy can remove entries while
     * it iterates.
     */
    var list: CopyOnWriteArrayList<Disposable>? = null
    var dialogDisposable: Disposable? = null
    var logTAG: String = ""
    private var loadingMessage: TextView? = null

    private var switchObserver: Observer<Boolean>? = null

    fun addDisposable(disposable: Disposable) {
        if (list == null) {
            list = CopyOnWriteArrayList()
        }
        list?.add(disposable)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logTAG = javaClass.name
        XLog.i("onAttach ==%s", javaClass.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment rather than to its view, so a recreated view in onCreateView
        // reuses the same instance.
        mViewModel = createViewModel()
        logTAG = javaClass.name
        XLog.i("onCreate ==%s", javaClass.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        logTAG = javaClass.name
        XLog.i("onCreateView ==%s", javaClass.name)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData used in binding expressions update while the view lifecycle is active.
        mDataBinding.lifecycleOwner = this
        // Observers are registered before init, so data that initData starts loading is already
        // being watched.
        createObserver()
        init()
        // Sets the texts once for the initial state; the observer created in init calls this again
        // on each switch event.
        switchLanguage()

    }

    abstract fun initView()

    abstract fun initData()

    abstract fun initClick()

    abstract fun createObserver()

    abstract fun switchLanguage()


    fun init() {
        // The language is applied to the context before any hook builds views.
        LanguageUtils.applyLanguage(fragmentContext)

        initView()
        initData()
        initClick()
        registerUiChange()
        // Held in a field because the same instance must be passed to removeObserver later.
        switchObserver = Observer {
            XLog.e("switchLanguageLiveEvent==%s  it==%b", this.javaClass.name, it)
            switchLanguage()
        }

        // observeForever ignores the lifecycle, so this observer is removed in onDestroyView.
        switchLanguageLiveEvent.observeForever(this.switchObserver!!)

    }

    abstract fun getLayoutId(): Int

    /** The screen this fragment is shown in: the app's fragments live in its BaseActivity screens. */
    val baseActivity: BaseActivity<*, *>
        /**
         * requireActivity throws when the fragment is detached, and the cast throws when the host
         * is not a BaseActivity.
         */
        @JvmName("getBaseActivityScreen") get() = requireActivity() as BaseActivity<*, *>

    open fun registerUiChange() {
        // Observed with viewLifecycleOwner, so these stop when the view is destroyed.
        mViewModel.loadingChange.getShowDialogEvent().observe(viewLifecycleOwner) {
            showLoading(it)
        }
        mViewModel.loadingChange.getDismissDialogEvent().observe(viewLifecycleOwner, {
            dismissLoading()
        })
    }

    private fun createViewModel(): VM {
        val application = getBaseActivity()?.application
        // The fragment is attached during onCreate, so the activity is present there; at any other
        // time a null activity would make the !! throw.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application!!)
        return ViewModelProvider(
            this, factory
        )[getVMClazz<Class<VM>>(this)]
    }

    //通过反射获取VM的是哪一个实体类
    fun <VM> getVMClazz(obj: Any): VM {
        // Index 1 is VM and index 0 is VB. For example, HomeFragment extending
        // BaseFragment<FragmentHomeBinding, HomeViewModel> yields HomeViewModel. The concrete
        // class must extend BaseFragment directly with concrete type arguments.
        return (obj.javaClass
            .genericSuperclass as ParameterizedType).actualTypeArguments[1] as VM
    }

    /**
     * requireContext throws if read while the fragment is not attached.
     */
    val fragmentContext: Context
        get() = requireContext()

    fun getBaseActivity(): FragmentActivity? {
        return activity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataBinding.unbind()
        switchObserver?.let { switchLanguageLiveEvent.removeObserver(it) }
        switchObserver = null
        // Closes any loading dialog this fragment opened so it does not outlive the view.
        dismissLoading()
    }

    //显示等待弹窗
    fun showLoading(message: String) {
        // A null activity fails the is check, so a detached fragment or a host of another type
        // shows nothing.
        if (getBaseActivity() is BaseActivity<*, *>) {
            val baseActivity =
                getBaseActivity() as BaseActivity<*, *>
            baseActivity.showLoading(message)
        }
    }

    //关闭等待弹窗
    fun dismissLoading() {
        if (getBaseActivity() is BaseActivity<*, *>) {
            val baseActivity =
                getBaseActivity() as BaseActivity<*, *>
            baseActivity.dismissLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        XLog.i("onDestroy ==%s", logTAG)
        // Usually null by now because onDestroyView clears it; this covers a fragment destroyed
        // without that step.
        if (this.switchObserver != null) {
            switchLanguageLiveEvent.removeObserver(this.switchObserver!!)
        }

        if (dialogDisposable != null) {
            dialogDisposable?.dispose()
        }
        if (list == null)
            return
        // Iterates over a snapshot, so removing each entry inside the loop is allowed.
        for (disposable in list!!) {
            disposable?.dispose()
            list?.remove(disposable)
        }
    }

    /**
     * Call forms of the properties above, for callers that use call syntax.
     */
    @JvmName("getMViewModelCall")
    fun getMViewModel(): VM = mViewModel

    /**
     * JvmName keeps this function from clashing with the JVM getter generated for the
     * fragmentContext property.
     */
    @JvmName("getFragmentContextCall")
    fun getFragmentContext(): Context = fragmentContext

    /**
     * Renamed for the same reason, since the var dialogDisposable already generates a setter with
     * this signature.
     */
    @JvmName("setDialogDisposableCall")
    fun setDialogDisposable(disposable: Disposable?) {
        dialogDisposable = disposable
    }
}
