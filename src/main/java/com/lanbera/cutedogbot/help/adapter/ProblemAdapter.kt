/*
 * Shows each help entry's title in a RecyclerView row. The base adapter gets the item layout and
 * the onClick callback, which is passed an Int.
 */
package com.lanbera.cutedogbot.help.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemProblemBinding
import com.lanbera.cutedogbot.help.bean.HelpSupportBean
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter

class ProblemAdapter(val list: MutableList<HelpSupportBean.HelpListDTO>,val onClick: (Int) -> Unit):
    BaseRecyclerAdapter<HelpSupportBean.HelpListDTO, ItemProblemBinding>(
        R.layout.item_problem,onClick
    ) {

    /**
     * Returns the constructor list itself, so changes the caller makes to it appear once the
     * adapter is notified.
     */
    override val baseList: MutableList<HelpSupportBean.HelpListDTO> get() = list

    override fun onCreateViewHolder(binding: ItemProblemBinding) {

    }

    override fun bindData(
        binding: ItemProblemBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        binding?.apply {
            tvLookAllPrograrm.text=baseList[position].title
        }
    }
}
