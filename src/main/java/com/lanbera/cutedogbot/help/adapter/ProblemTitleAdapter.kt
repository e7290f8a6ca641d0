/*
 * Lists problem categories by name and colours one row as selected. The selected index is kept in
 * a private field. bindData compares each row's position with it and fills clBg with color_FF9401
 * for the match and color_199CF7 for every other row, both using the dp_8 dimension.
 */
package com.lanbera.cutedogbot.help.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemProblemTitleBinding
import com.lanbera.cutedogbot.help.bean.AllProblemBean
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class ProblemTitleAdapter(val list: MutableList<AllProblemBean.CatagoryListDTO>,val onClick: (Int) -> Unit):
    BaseRecyclerAdapter<AllProblemBean.CatagoryListDTO, ItemProblemTitleBinding>(
        R.layout.item_problem_title,onClick
    ) {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private var position: Int = 0

    override val baseList: MutableList<AllProblemBean.CatagoryListDTO> get() = list

    override fun onCreateViewHolder(binding: ItemProblemTitleBinding) {

    }

    override fun bindData(
        binding: ItemProblemTitleBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        binding?.apply {
            tvLookAllPrograrm.text=baseList[position].name
            // The this@ qualifier is needed because bindData's position parameter shadows the
            // field of the same name.
            if (position==this@ProblemTitleAdapter.position){
                ViewColorUtils.setShapeSolid(binding.clBg,ViewColorUtils.getColor(R.color.color_FF9401),ViewLayoutUtils.getDimensionDp(
                    R.dimen.dp_8))
            }else{
                ViewColorUtils.setShapeSolid(binding.clBg,ViewColorUtils.getColor(R.color.color_199CF7),ViewLayoutUtils.getDimensionDp(
                    R.dimen.dp_8))
            }
        }
    }

    /**
     * Only stores the index and does not redraw. For example, after setSelectPosition(2) and a
     * notify, row 2 turns orange and row 0 goes back to blue.
     */
    fun setSelectPosition(position: Int){
        this.position=position
    }
}
