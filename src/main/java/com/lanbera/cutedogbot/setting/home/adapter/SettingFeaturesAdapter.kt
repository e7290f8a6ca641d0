/*
 * Shows each SettingHelpBean as a row of the item_setting_features layout in a RecyclerView,
 * writing its itemName into the row's text. The base adapter gets the layout id and the click
 * callback, which does nothing by default, and takes its items from baseList.
 */
package com.lanbera.cutedogbot.setting.home.adapter

import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemSettingFeaturesBinding
import com.lanbera.cutedogbot.setting.home.bean.SettingHelpBean
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter

class SettingFeaturesAdapter(val list: List<SettingHelpBean>, onClick: (position: Int) -> Unit = {}) : BaseRecyclerAdapter<SettingHelpBean, ItemSettingFeaturesBinding>(R.layout.item_setting_features,onClick)  {

    override fun onCreateViewHolder(binding: ItemSettingFeaturesBinding) {
    }

    // Hands back the same list object given to the constructor; the cast does not copy it.
    override val baseList: MutableList<SettingHelpBean>
        get() = list as MutableList<SettingHelpBean>

    override fun bindData(
        binding: ItemSettingFeaturesBinding,
        position: Int,
        holder: RecyclerView.ViewHolder,
    ) {
        // The position indexes straight into list, so it must stay below the list's size; itemType
        // is never shown.
        binding.itemFeaturesContent.text = list[position].itemName
    }

}
