/*
 * Shows the bound robot's serial, first activation date and last Wi-Fi name. When the network is
 * up, initData asks the view model for robot info. The robotInfoBean observer then shows either
 * the info group or an unbound placeholder with an add-robot link, and it stores or clears the
 * serial in MmkvManager. A failed request shows a network-error placeholder instead. The copy link
 * puts the displayed serial on the clipboard.
 */
package com.lanbera.cutedogbot.setting.account

import android.graphics.Paint
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.base.activity.BaseCommonTitleActivity
import com.lanbera.cutedogbot.databinding.ActivitySettingRobotinfoBinding
import com.lanbera.cutedogbot.device.activity.CheckRobotStatusActivity
import com.lanbera.cutedogbot.setting.account.viewmodel.RoBotInfoViewModel
import com.lanbera.cutedogbot.utils.DateUtil
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.utils.Utils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.NetworkUtil
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ToastUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class RoBotInfoActivity: BaseCommonTitleActivity<ActivitySettingRobotinfoBinding, RoBotInfoViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_robotinfo
    }

    override fun initView() {
        super.initView()
        GlideUtils.setImageUrl(R.drawable.icon_loona_info,mDatabinding.ivRobotIcon)
        titleText.text = LanguageUtils.getLanguageString(R.string.set_robot_info)
        ViewLayoutUtils.setRightMargen(mDatabinding.vvBgContent,
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_56))
        ViewColorUtils.setShapeSolid(mDatabinding.vvBgContent,
            ViewColorUtils.getColor(R.color.color_card),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_20))
        // Assigning flags replaces every paint flag, anti-aliasing included, with underline alone,
        // which is why anti-aliasing is switched back on right after.
        mDatabinding.tvSerialCopy.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        mDatabinding.tvSerialCopy.paint.isAntiAlias = true
    }

    /**
     * Reapplies every static label; tvNoInfo is also rewritten by the observers, so this resets it
     * to the unbound message even after a request failure.
     */
    override fun switchLanguage() {
        titleText.text = LanguageUtils.getLanguageString(R.string.set_robot_info)
        mDatabinding.tvSerial.text = LanguageUtils.getLanguageString(R.string.set_rb_serial)
        mDatabinding.tvSerialCopy.text = LanguageUtils.getLanguageString(R.string.cr_copy)
        mDatabinding.tvActivation.text = LanguageUtils.getLanguageString(R.string.set_rb_first_action)
        mDatabinding.tvNet.text = LanguageUtils.getLanguageString(R.string.set_rb_wifi)
        mDatabinding.tvNoInfo.text = LanguageUtils.getLanguageString(R.string.set_rb_unbind)
        mDatabinding.tvGoConfig.text = LanguageUtils.getLanguageString(R.string.set_add_robot)

    }

    override fun initData() {
        // When offline, a disconnect view is added to clBg and postRobotInfo is never called.
        if(!NetworkUtil.isAvailable()){
            mDatabinding.clBg.addView(ViewLayoutUtils.getNetDisconnectView(mDatabinding.clBg,LanguageUtils.getLanguageString(R.string.cr_check_mobile_network)))
        }else{
            mViewModel.postRobotInfo()
        }
    }

    override fun initClick() {
        mDatabinding.tvGoConfig.setOnClickListener(object:MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                ActivityUtils.startActivity(CheckRobotStatusActivity::class.java)
            }
        })
        mDatabinding.tvSerialCopy.setOnClickListener(object:MyOnClickListener(){
            override fun onNoDoubleClick(view: View) {
                // Copies whatever tvSerialContent currently shows, so before any info arrives the
                // copied text is that view's initial text.
                ClipboardUtils.copyText(mDatabinding.tvSerialContent.text)
                ToastUtils.showDownSuccess(LanguageUtils.getLanguageString(R.string.cr_msg_copyed))
            }
        })
    }

    override fun createObserver() {
        mViewModel.robotInfoBean.observe(this){
            // A null bean and a null or empty robot_num both count as no robot bound.
            if(it !=null && !it.robot_num.isNullOrEmpty()){
                mDatabinding.gpInfo.visibility = View.VISIBLE
                mDatabinding.gpNoInfo.visibility = View.GONE
                // The inner it is the robot number and shadows the bean; last_active_time and
                // last_ssid below read the outer bean again.
                it.robot_num?.let {
                MmkvManager.setApSN(it)
                mDatabinding.tvSerialContent.text = StringUtils.isEmpty(Utils.getSplitLoonaSn(it))
                 }
                val date = DateUtil.getDateToString(it.last_active_time, "yyyy-MM-dd")
                mDatabinding.tvActivationContent.text =date
                mDatabinding.tvNetContent.text =it.last_ssid

            }else{
                // Clears the stored serial with an empty string so that a previously bound robot's
                // number does not stay in storage.
                MmkvManager.setApSN("")
                mDatabinding.gpInfo.visibility = View.GONE
                mDatabinding.gpNoInfo.visibility = View.VISIBLE
                mDatabinding.ivNoInfo.setBackgroundResource(R.drawable.common_list_empty)
                mDatabinding.tvNoInfo.text =LanguageUtils.getLanguageString(R.string.set_rb_unbind)
                mDatabinding.tvGoConfig.visibility = View.VISIBLE
            }
        }
        // Unlike the unbound case, a failed request shows the network-error image and message,
        // hides the add-robot link and leaves any stored serial untouched.
        mViewModel.requestFailed.observe(this){
            mDatabinding.gpInfo.visibility = View.GONE
            mDatabinding.gpNoInfo.visibility = View.VISIBLE
            mDatabinding.ivNoInfo.setBackgroundResource(R.drawable.img_empty_internet)
            mDatabinding.tvNoInfo.text =LanguageUtils.getLanguageString(R.string.app_network_err_android)
            mDatabinding.tvGoConfig.visibility = View.GONE
        }
    }
}
