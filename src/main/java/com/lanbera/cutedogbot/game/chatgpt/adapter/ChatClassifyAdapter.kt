/*
 * Shows a list of CommunitySearch.MarkBean categories. Each row is titled with the bean's name and
 * styled by the bean's setGptTag call, and has a translucent white backdrop when selected and a
 * transparent one otherwise. onCreateViewHolder sizes each backdrop from a height computed once
 * from the screen width. bindData then fills the row and forwards backdrop taps to the listener
 * registered through setOnClickListener.
 */
package com.lanbera.cutedogbot.game.chatgpt.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.CommunitySearch
import com.lanbera.cutedogbot.databinding.ItemGptGameClassifyBinding
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class ChatClassifyAdapter(
    val mData: MutableList<CommunitySearch.MarkBean>,
    val context: Context,
    onClick: (position: Int) -> Unit = {}
    ) : BaseRecyclerAdapter<CommunitySearch.MarkBean, ItemGptGameClassifyBinding>(R.layout.item_gpt_game_classify, onClick) {
    private var bgColor = ViewColorUtils.getColor(R.color.color_FF8636)
    private var bgRadius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_0)
    private var radius10 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)

    private var mItemOnClickListener: ItemOnClickListener? = null
    // Panel height derived from the usable screen width
    private var leftHeight: Int = (ViewLayoutUtils.getSubtractMarginWidth(context as Activity) / (700 / 248f) * 1.2056451612f).toInt()

    override fun onCreateViewHolder(binding: ItemGptGameClassifyBinding) {
        // Continuing the example, 299 * 0.13377926 gives a backdrop height of about 40. This is
        // set once per created holder, not on every bind.
        ViewLayoutUtils.setLayoutHeight(binding.vwBg, leftHeight * 0.13377926f)
    }

    override fun bindData(
        binding: ItemGptGameClassifyBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val item = mData[position]
        binding.tvTitle.text = item.name
        item.setGptTag(binding.tvTitle)
        // Both branches set a colour because RecyclerView reuses views, and a reused row would
        // otherwise keep the previous row's backdrop.
        if (item.isSelect) {
            binding.vwBg.setBackgroundColor(ViewColorUtils.getColor(R.color.white_translucent_50))
        } else {
            binding.vwBg.setBackgroundColor(ViewColorUtils.getColor(R.color.transparent))
        }
        binding.vwBg.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // Sends the position captured when this row was bound. If no listener has been
                // registered, the tap does nothing.
                mItemOnClickListener?.onItemClickListener(position)
            }
        })

    }


    fun setOnClickListener(mItemOnClickListener: ItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener
    }

    interface ItemOnClickListener {
        fun onItemClickListener(position: Int)
    }

    // The base adapter reads rows through this getter, so it always sees the current contents of
    // mData.
    override val baseList: MutableList<CommunitySearch.MarkBean> get() {
        return mData;
    }

}
