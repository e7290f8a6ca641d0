/*
 * Shows InnerWorldSkillListBean items as RecyclerView rows, each with the bean's name and image
 * resource, and passes a tapped row's bean to one optional listener. The base adapter inflates
 * item_innerworld_skill and calls bindData for each row. baseList always returns the current
 * mData.
 */
package com.lanbera.cutedogbot.game.innerworld.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemInnerworldSkillBinding
import com.lanbera.cutedogbot.game.innerworld.InnerWorldSkillListBean
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.inter.MyOnClickListener

class InnerWoldSkillAdapter(mData: MutableList<InnerWorldSkillListBean>) :
    BaseRecyclerAdapter<InnerWorldSkillListBean, ItemInnerworldSkillBinding>(R.layout.item_innerworld_skill) {

    var mData = mData
    /**
     * Null until setOnClickListener runs, so the safe call in bindData turns taps before then into
     * no-ops.
     */
    private  var mItemOnClickListener: ItemOnClickListener?=null

    override fun onCreateViewHolder(binding: ItemInnerworldSkillBinding) {}

    override fun bindData(binding: ItemInnerworldSkillBinding, position: Int, holder: RecyclerView.ViewHolder) {
        val sportData = mData[position]
        binding.tvTitle.text =sportData.name
        binding.ivInnerHead.setImageResource(sportData.res)
        binding.vwBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Reads mData again using the position captured at bind time, so the bean sent is
                // whatever sits at that index when the tap happens.
                mItemOnClickListener?.onItemClickListener(mData[position])
            }
        })
    }

    interface ItemOnClickListener {
        fun onItemClickListener(bean: InnerWorldSkillListBean)
    }

    fun setOnClickListener(mItemOnClickListener: ItemOnClickListener){
        this.mItemOnClickListener = mItemOnClickListener
    }

    override val baseList: MutableList<InnerWorldSkillListBean> get() = mData
}
