/*
 * Presents a closable dialog that lists UserRobotInfo entries and reports which one the user
 * picks. The caller fills loonaList, connectType and connectLoonaListListener on the instance.
 * initView builds the RecyclerView adapter from loonaList, and switchLanguage uses connectType to
 * choose the title. Taps and the close icon go back through the listener.
 */
package com.lanbera.cutedogbot.widget.dialog.newdialog

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.databinding.ConnectLoonaListDialogBinding
import com.lanbera.cutedogbot.widget.dialog.adpter.ConnectLoonaListAdapter
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class ConnectLoonaListDialog : BaseDialog2<ConnectLoonaListDialogBinding>() {
    var connectLoonaListListener: ConnectLoonaListListener? = null

    var loonaList : List<UserRobotInfo>? = null
    var connectType = 0

    override fun initView() {
        val clBg = mDataBinding.clBg
        setBgDrawable(clBg)
        loonaList?.let {
            if (it.size > 4){
                // A list with more than four entries gets a height of 0f through ViewLayoutUtils,
                // while shorter lists keep the layout's height.
                ViewLayoutUtils.setLayoutHeight(mDataBinding.recyclerview, 0f)
            }
            // The adapter gets a copy of the list, but the click handler reads loonaList again at
            // tap time. The size check drops a position past its current end.
            mDataBinding.recyclerview.adapter = ConnectLoonaListAdapter(it.toMutableList(), connectType) { position ->
                loonaList?.let { list ->
                    if (list.size > position) {
                        connectLoonaListListener?.connectLoonaClick(list[position], position)
                    }
                }
            }
        }
        mDataBinding.closeIv.setOnClickListener {
            // The dialog is dismissed before the listener hears about the close.
            dismiss()
            connectLoonaListListener?.connectLoonaCloseDialog()
        }
    }

    override fun switchLanguage() {
        // connectType 1 and 2 each have their own title, and any other value, including the
        // default 0, gets the connect title.
        when(connectType){
            1 ->{
                mDataBinding.titleTv.text =
                    LanguageUtils.getLanguageString(R.string.switch_connect_title)
            }
            2 -> mDataBinding.titleTv.text =
                LanguageUtils.getLanguageString(R.string.loonas_establish_loona)
            else -> mDataBinding.titleTv.text =
                LanguageUtils.getLanguageString(R.string.connect_loona_title)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.connect_loona_list_dialog
    }

    override fun initData() {

    }

    /**
     * Both methods have empty default bodies, so implementers override only the ones they need.
     */
    interface ConnectLoonaListListener {
        fun connectLoonaClick(userRobotInfo: UserRobotInfo,position: Int){

        }
        fun connectLoonaCloseDialog(){

        }

    }


}
