/*
 * Base ViewModel that sends loading and dismiss signals to observers through lazily created
 * events, tracks RxJava disposables, and launches request blocks in viewModelScope. getRequest,
 * postFormRequest and download may post show-loading first; of these, only postFormRequest posts
 * dismiss itself. cancel() and onCleared() both dispose the tracked items and stop coroutines.
 */
package com.lorvinix.lib.base.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elvishew.xlog.XLog
import com.lorvinix.lib.base.activity.BaseActivity
import com.lorvinix.lib.base.event.SingleLiveEvent
import com.lorvinix.lib.utlis.LanguageUtils

import io.reactivex.disposables.Disposable

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * 请求失败
     */
    val requestFailed: SingleLiveEvent<String> by lazy { SingleLiveEvent() }

    /**
     * The property getter already compiles to getRequestFailed(), so this function needs another
     * JVM name to avoid a signature clash.
     */
    @JvmName("getRequestFailedCall")
    fun getRequestFailed(): SingleLiveEvent<String> = requestFailed

    /**
     * activity关闭
     */
    val activityFinish: SingleLiveEvent<BaseActivity<*, *>> by lazy { SingleLiveEvent() }

    /**
     * UI加载
     */
    val loadingChange: UILoadingChange by lazy { UILoadingChange() }

    /**
     * Null until the first addDisposable. Copy-on-write, so items can be removed while it is being
     * iterated.
     */
    private var list: CopyOnWriteArrayList<Disposable>? = null

    fun getList(): CopyOnWriteArrayList<Disposable>? {
        return list
    }

    fun setList(list: CopyOnWriteArrayList<Disposable>?) {
        this.list = list
    }

    fun addDisposable(disposable: Disposable) {
        if (list == null) list = CopyOnWriteArrayList()
        list?.add(disposable)
    }

    fun unRegisterDisposable(disposable: Disposable) {
        // Disposes before removing, so the item is disposed even if it was never in the list.
        disposable.dispose()
        list?.remove(disposable)
    }

    //正在加载UI控制
    inner class UILoadingChange : SingleLiveEvent<Any>() {
        //正在加载
        private var showLoading: SingleLiveEvent<String>? = null

        private var dismissDialog: SingleLiveEvent<Boolean>? = null

        /**
         * Stores the result, so every caller shares one event. The first call finds null and
         * creates it, and later calls return that same instance.
         */
        fun getShowDialogEvent(): SingleLiveEvent<String> =
            createLiveData(showLoading).also { showLoading = it }

        fun getDismissDialogEvent(): SingleLiveEvent<Boolean> =
            createLiveData(dismissDialog).also { dismissDialog = it }

        /**
         * Returns the given event, or a new one when it is null. It does not store the result.
         */
        fun <T> createLiveData(liveData: SingleLiveEvent<T>?): SingleLiveEvent<T> {
            return liveData ?: SingleLiveEvent<T>()
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
            super.observe(owner, observer)
        }
    }

    /**
     * 判断是否显示loading
     */
    fun isShowDialog(showDialog: Boolean) {
        if (showDialog) showLoading()
    }

    /**
     * 判断是否关闭loading
     */
    fun isCloseDialog(close: Boolean) {
        if (close) loadingChange.getDismissDialogEvent().value = true
    }

    /**
     * 显示Loading
     * @param message String
     */
    fun showLoading(message: String = "") {
        XLog.i("BaseViewModel showLoading String")
        loadingChange.getShowDialogEvent().value = message
    }

    /**
     * 显示Loading
     * @param res Int
     */
    fun showLoading(res: Int) {
        XLog.i("BaseViewModel showLoading Int")
        // Posts the text LanguageUtils gives for the resource id, not the id itself.
        loadingChange.getShowDialogEvent().value = LanguageUtils.getLanguageString(res)
    }

    /**
     * 关闭loading
     */
    fun dismissLoading() {
        XLog.i("BaseViewModel dismissLoading")
        loadingChange.getDismissDialogEvent().value = true
    }

    override fun onCleared() {
        super.onCleared()
        list?.let {
            // The iterator reads a snapshot, so removals made by unRegisterDisposable do not
            // disturb this loop.
            it.forEach { item -> if (item != null) unRegisterDisposable(item) }
        }
        // Cancels the whole scope, so later launches from this ViewModel will not run.
        viewModelScope.cancel()
    }

    fun cancel() {
        list?.forEach { item -> unRegisterDisposable(item) }
        // Cancels only the running children, so viewModelScope can still launch new requests.
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * get请求
     */
    fun getRequest(showDialog: Boolean = false, execute: suspend () -> Unit) {
        isShowDialog(showDialog)
        viewModelScope.launch { execute() }
    }

    /**
     * postForm
     */
    fun postFormRequest(showDialog: Boolean = false, execute: suspend () -> Unit) {
        isShowDialog(showDialog)
        viewModelScope.launch {
            try {
                execute()
            } catch (e: CancellationException) {
                // Rethrown so that cancellation still propagates instead of being logged as a
                // failure.
                throw e
            } catch (e: Exception) {
                // Other failures are logged and swallowed, and nothing is posted to requestFailed.
                XLog.e("BaseViewModel postFormRequest failed", e)
            } finally {
                // Runs whether execute completes, throws or is cancelled.
                isCloseDialog(showDialog)
            }
        }
    }


    /**
     * 下载
     */
    fun download(showDialog: Boolean = false, execute: suspend () -> Unit) {
        isShowDialog(showDialog)
        viewModelScope.launch { execute() }
    }
}
