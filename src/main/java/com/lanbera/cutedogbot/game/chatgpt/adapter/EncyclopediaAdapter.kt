/*
 * Binds EncyclopediaBean entries to rows that each have a title and an image, and both switch on
 * the bean's isSelect flag. baseList hands mData to BaseRecyclerAdapter2, and bindData reads the
 * bean at the bound position from it. The onClick lambda is passed to the base class unchanged.
 */
package com.lanbera.cutedogbot.game.chatgpt.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.EncyclopediaItemBinding
import com.lanbera.cutedogbot.game.chatgpt.bean.EncyclopediaBean
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2
import com.lorvinix.lib.utlis.ViewColorUtils

class EncyclopediaAdapter(
    private val mData: MutableList<EncyclopediaBean>,
    onClick: (position: Int) -> Unit
) : BaseRecyclerAdapter2<EncyclopediaBean, EncyclopediaItemBinding>(R.layout.encyclopedia_item, onClick) {
    override val baseList: MutableList<EncyclopediaBean> get() {
        return mData
    }

    override fun bindData(
        binding: EncyclopediaItemBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val infoBean = baseList[position]
        if (infoBean != null) {
            // Selected rows get a white title and resSelectImage, and other rows get color_692E03
            // and resNormalImage. Both values are set on every bind because recycled views keep
            // the previous row's state.
            if (infoBean.isSelect){
                binding.itemTitle.setTextColor(ViewColorUtils.getColor(R.color.white))
            }else {
                binding.itemTitle.setTextColor(ViewColorUtils.getColor(R.color.color_692E03))
            }
            binding.itemTitle.text = infoBean.titleText
            GlideUtils.setImageResNoMemoryCache(
                    if (infoBean.isSelect)
                        infoBean.resSelectImage
                    else
                        infoBean.resNormalImage,
                    binding.itemImage
            )


        }
    }

    /**
     * Holders get no setup when they are created; all styling happens in bindData on each bind.
     */
    override fun onCreateViewHolder(binding: EncyclopediaItemBinding) {

    }

}
