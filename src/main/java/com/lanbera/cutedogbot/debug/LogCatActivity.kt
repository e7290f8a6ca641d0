/*
 * Shows today's log file as a scrollable list. initView shows a loading indicator and reads, on
 * the IO dispatcher, the file named by the current date in the LogCat folder under the app's
 * external files directory. It then switches to the main thread to attach a LinearLayoutManager
 * and a LogCatAdapter and to hide the indicator. The title's right button scrolls to the last line
 * that was read.
 */
package com.lanbera.cutedogbot.debug

import android.text.Layout
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivityLogCatBinding
import com.lanbera.cutedogbot.utils.TimeUtils
import com.lorvinix.lib.App
import com.lorvinix.lib.base.viewmodel.BaseViewModel
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.FileManager
import com.lorvinix.lib.utlis.FileTricks

import java.io.File
import java.text.SimpleDateFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogCatActivity : BaseCommonTitleActivity<ActivityLogCatBinding, BaseViewModel>() {

    /**
     * Lines read from the log file; null until the background read finishes. It is set from the IO
     * coroutine and read on the main thread by the scroll button.
     */
    var readStringFromFile: List<String>? = null
    override fun getLayoutId(): Int = R.layout.activity_log_cat

    override fun createObserver() {
    }

    override fun switchLanguage() {
    }

    override fun initView() {
        super.initView()
        titleRightBtn?.text = "滚动到底部"
        titleRightBtn?.visibility = View.VISIBLE
        showLoading("")
        lifecycleScope.launch(Dispatchers.IO) {
            // The file name is the date in yyyy-MM-dd form, so only the current day's log is
            // shown.
            val dateSign: String = TimeUtils.millis2String(System.currentTimeMillis(), SimpleDateFormat("yyyy-MM-dd"))
            val logFilePath = FileManager.getExternalAppFilePath(App.instance, "LogCat")
            readStringFromFile = FileTricks.readLogStringFromFile(logFilePath + File.separator + dateSign)
            // The RecyclerView must be changed on the main thread, hence the switch back before
            // the adapter is set.
            withContext(Dispatchers.Main) {
                mDatabinding.recyclerView.layoutManager = LinearLayoutManager(this@LogCatActivity)
                mDatabinding.recyclerView.adapter = LogCatAdapter(readStringFromFile as MutableList<String>?)
                dismissLoading()
            }
        }

        titleRightBtn?.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Index of the last line, e.g. 120 lines scrolls to 119; before the read finishes,
                // or with no list, it falls back to position 0.
                mDatabinding.recyclerView.scrollToPosition(readStringFromFile?.size?.minus(1)?:0)
            }
        })
    }

    /**
     * Returns the height of all laid-out text lines plus the top and bottom compound paddings;
     * getLineTop at lineCount gives the bottom of the last line. The TextView must already be laid
     * out so that getLayout returns a layout.
     */
    fun getTextViewContentHeight(textView: TextView): Int {
        val layout: Layout = textView.getLayout()
        return layout.getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom()
    }

    override fun initData() {

    }

    override fun initClick() {}

}
