/*
 * Fills the loona_network_permission_item layout for each LoonaNetWorkPermissBean through
 * BaseRecyclerAdapter, showing the title, the tip and an open or off switch image. The base class
 * takes the layout and the onClick callback, while this subclass supplies the list through
 * baseList and fills the views in bindData.
 */
package com.lanbera.cutedogbot.setting.home.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LoonaNetworkPermissionItemBinding
import com.lanbera.cutedogbot.setting.home.bean.LoonaNetWorkPermissBean
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.utlis.ViewColorUtils

class LoonaNetworkPermissionAdapter(val mData: List<LoonaNetWorkPermissBean>,  private val onClick: (position: Int) -> Unit) : BaseRecyclerAdapter<LoonaNetWorkPermissBean, LoonaNetworkPermissionItemBinding>(R.layout.loona_network_permission_item,onClick) {

    override fun bindData(
        binding: LoonaNetworkPermissionItemBinding,
        clickPosition: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val itemBean = baseList[clickPosition]
        binding.apply {
            permissionTitle.text = itemBean.title
            permissionTip.text = itemBean.tips
            if (itemBean.isOpen){
                switchBg.setImageResource(R.drawable.switch_open)
            }else{
                switchBg.setImageResource(R.drawable.switch_off)
            }
        }
    }

    override fun onCreateViewHolder(binding: LoonaNetworkPermissionItemBinding) {
        // Gives the switch a rounded background from black_translucent_20; bindData varies only
        // the image resource per item.
        ViewColorUtils.setShape180(binding.switchBg,ViewColorUtils.getColor(R.color.black_translucent_20))
    }

    /**
     * The cast does not copy, so baseList is the same list object passed in as mData.
     */
    override val baseList: MutableList<LoonaNetWorkPermissBean>
        get() = mData as MutableList<LoonaNetWorkPermissBean>

}
