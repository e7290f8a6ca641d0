/*
 * Binds a list of UserRobotInfo entries into rounded rows, each showing a robot's display name and
 * an action button. The button's label, icon and styling depend on connectType. onCreateViewHolder
 * tints each row's background once. bindData first resets the row to defaults and then restyles it
 * for every bind, so a recycled row never keeps the look of an earlier item.
 */
package com.lanbera.cutedogbot.widget.dialog.adpter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.UserRobotInfo
import com.lanbera.cutedogbot.databinding.ConnectLoonaListItemBinding
import com.lanbera.cutedogbot.utils.Utils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2
import com.lorvinix.lib.mmkv.MmkvManager
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * connectType 0 keeps the plain connect label. Type 1 marks the robot whose robot_num equals
 * MmkvManager.apSN as current and offers switching on the others. Type 2 offers establishing, or a
 * hint for robots that already have a group_id.
 */
class ConnectLoonaListAdapter(
    override val baseList: MutableList<UserRobotInfo>,
    val connectType: Int = 0,
    onClick: (Int) -> Unit
) : BaseRecyclerAdapter2<UserRobotInfo, ConnectLoonaListItemBinding>(
    R.layout.connect_loona_list_item,
    onClick
) {

    override fun onCreateViewHolder(binding: ConnectLoonaListItemBinding) {
        ViewColorUtils.setShapeSolid(binding.root,ViewColorUtils.getColor(R.color.color_f6f1d3),
            ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
        )
    }

    override fun bindData(
        binding: ConnectLoonaListItemBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        // Rows are recycled, so a row that last showed the bound hint with a hidden button would
        // otherwise keep that state.
        binding.hitText.text=""
        binding.loonaConnect.visibility=View.VISIBLE
        binding.hitText.visibility=View.GONE
        binding.loonaConnect.text=LanguageUtils.getLanguageString(R.string.cn_connect)

        val info=baseList[position]
        if(null==info){
            return
        }
        // An empty or null robot_name falls back to a name built from robot_num.
        val loonaName = if (TextUtils.isEmpty(info.robot_name)) {
            Utils.getSplitLoonaSn(info.robot_num)
        } else {
            info.robot_name
        }
        binding.loonaName.text=StringUtils.isEmpty(loonaName)

        /*0:普通*/
        if(connectType==1&&TextUtils.equals(MmkvManager.apSN,info.robot_num)) {
            /*选择的机器*/
            binding.loonaConnect.text=LanguageUtils.getLanguageString(R.string.hm_current_connect_loona)

            // setCompoundDrawables uses the drawable's own bounds, so the small green dot needs
            // explicit bounds or it would not appear.
            val drawable = GradientDrawable().apply {
                cornerRadius =
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_180).toFloat()
                setColor(ViewColorUtils.getColor(R.color.color_33B500))
                setBounds(
                    0,
                    0,
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_6),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_6)
                )
            }
            // 设置 TextView 的 left icon
            binding.loonaConnect.setCompoundDrawables(drawable, null, null, null)

            binding.loonaConnect.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            // Clearing the background makes the current robot read as a status label rather than a
            // button.
            binding.loonaConnect.setBackground(null)

        }else {
            if(connectType==2){
                binding.loonaConnect.text= LanguageUtils.getLanguageString(R.string.set_loonas_establish)
                // A non-empty group_id means the robot is already bound, so the hint replaces the
                // button.
                if(!TextUtils.isEmpty(info.group_id)){
                    /*已经绑定了*/
                    binding.hitText.visibility=View.VISIBLE
                    binding.hitText.text=LanguageUtils.getLanguageString(R.string.loonas_bind_interaction)
                    binding.loonaConnect.visibility=View.GONE
                }
            }else if(connectType==1){
                binding.loonaConnect.text= LanguageUtils.getLanguageString(R.string.hm_switch_loona)
            }
            // The icon, white text and yellow background are reapplied here because the
            // current-robot branch changes all three on recycled rows.
            ViewLayoutUtils.setDrawableLeft(binding.loonaConnect,R.drawable.loona_connect_link_icon)
            binding.loonaConnect.setTextColor(ViewColorUtils.getColor(R.color.white))
            binding.loonaConnect.setBackground(ViewLayoutUtils.getDrawable(binding.loonaConnect.context,R.drawable.yello_btn32))
        }
    }




}
