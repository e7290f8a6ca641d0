/*
 * Shows a dialog listing UserRobotInfo entries and passes the tapped entry, or a close event, to a
 * LoonasWifiListListener. The caller assigns loonaList and the listener. initView builds the
 * adapter from a copy of the list, and switchLanguage sets the title.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.databinding.ConnectLoonaListDialogBinding
import com.lanbera.cutedogbot.widget.dialog.adpter.LoonasWifiListAdapter
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class LoonasWifiListDialog : BaseDialog2<ConnectLoonaListDialogBinding>() {
    override fun getLayoutId(): Int = R.layout.connect_loona_list_dialog

    override fun initData() {

    }

    override fun initView() {
        setBgDrawable(mDataBinding.clBg)
        if (loonaList != null) {
            // The height change applies only above 4 entries: 5 entries trigger it, while 4 or
            // fewer keep the layout's own height.
            if (loonaList?.size!! > 4) {
                ViewLayoutUtils.setLayoutHeight(mDataBinding.recyclerview, 0.0f)
            }
            // The adapter gets its own mutable copy, so reassigning loonaList later does not
            // change the shown rows, but the click callback reads the current loonaList at tap
            // time.
            mDataBinding.recyclerview.adapter = LoonasWifiListAdapter(loonaList!!.toMutableList()) { position ->
                val list = loonaList
                if (list != null) {
                    // This bounds check covers loonaList being replaced by a shorter list after
                    // the adapter was built; an out-of-range tap is dropped.
                    if (list.size > position) {
                        connectLoonaListListener?.connectLoonaClick(list[position], position)
                    }
                }
            }
        }
        mDataBinding.closeIv.setOnClickListener {
            dismiss()
            // The listener is notified after dismiss() has been called.
            connectLoonaListListener?.connectLoonaCloseDialog()
        }
    }

    override fun switchLanguage() {
        mDataBinding.titleTv.text = LanguageUtils.getLanguageString(R.string.cn_cf_wifi_reset)
    }

    private var connectLoonaListListener: LoonasWifiListListener? = null

    /**
     * Both methods have empty default bodies, so an implementer overrides only the events it
     * needs.
     */
    interface LoonasWifiListListener {
        fun connectLoonaClick(userRobotInfo: UserRobotInfo, position: Int) {}
        fun connectLoonaCloseDialog() {}
    }

    fun setConnectLoonaListListener(connectLoonaListListener: LoonasWifiListListener?) {
        this.connectLoonaListListener = connectLoonaListListener
    }

    fun getConnectLoonaListListener(): LoonasWifiListListener? {
        return connectLoonaListListener
    }

    /**
     * The rows are taken from this list in initView, so it must be assigned before then.
     */
    var loonaList: List<UserRobotInfo>? = null
}
