/*
 * Shows a list of chat blog items as cards, each with a cover image sized from the item's stored
 * image dimensions, a title, an optional tag and either an avatar with a more button (type 1) or a
 * checkbox (any other type). The first measured image width is cached and reused for every later
 * card, with binding deferred through post until a width exists. One overflow panel is inflated
 * once and moved into whichever card's more button was tapped; its copy and delete buttons report
 * that card's position through ItemOnClickListener. For non-1 types, row taps keep single
 * selection by clearing the previous row before marking the new one.
 */
package com.lanbera.cutedogbot.game.chatgpt.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.Blog
import com.lanbera.cutedogbot.databinding.ItemMyGptGameBinding
import com.lanbera.cutedogbot.databinding.ItemMyGptGameMoreBinding
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class MyChatGptGameAdapter(val mData: MutableList<MyGptGameBean.MyChatGptBlog>, val context: Context, val type: Int, onClick: (Int) -> Unit = {}) :
    BaseRecyclerAdapter<MyGptGameBean.MyChatGptBlog, ItemMyGptGameBinding>(R.layout.item_my_gpt_game, onClick) {

    private var mItemOnClickListener: ItemOnClickListener? = null
    // Index of the currently checked row in selection mode, or -1 when none is checked.
    private var oldPosition: Int = -1
    // Zero until an image view has been laid out; one measured width is then used for all cards.
    private var itemWidth: Int = 0
    private val itemContentHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_52)
    private val tagNameHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_30)
    private val itemImageMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_12)
    // Uses the dp_48 dimension for type 1 and dp_40 otherwise, so the reserved bottom area matches
    // the layout used by each type.
    private val itemAvatarHeight = if (type == 1) ViewLayoutUtils.getDimensionDp(R.dimen.dp_48)
                                    else ViewLayoutUtils.getDimensionDp(R.dimen.dp_40)
    // Single panel shared by every card, so at most one card can host it at a time.
    var itemMyGptGameBinding: ItemMyGptGameMoreBinding = ItemMyGptGameMoreBinding.inflate(LayoutInflater.from(context), null, false)
    var selectPosition = -1
    override fun onCreateViewHolder(binding: ItemMyGptGameBinding) {
    }

    override fun onCreateViewHolder(binding: ItemMyGptGameBinding, holder: RecyclerView.ViewHolder) {
        // Width is read inside post because before layout the view reports 0.
        if (itemWidth <= 0) {
            binding.itemImage.post {
                itemWidth = binding.itemImage.width
            }
        }
        binding.itemMore.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //处理防止多次点击事件
                if (itemMyGptGameBinding.constraintLayout.parent is CardView) {
                    (itemMyGptGameBinding.constraintLayout.parent as CardView).removeView(itemMyGptGameBinding.constraintLayout)
                }
                itemMyGptGameBinding.constraintLayout.visibility = View.VISIBLE
                binding.itemCardView.addView(itemMyGptGameBinding.constraintLayout)
                // Remembered so the copy and delete buttons, which have no holder of their own,
                // know which row the panel belongs to.
                selectPosition = holder.bindingAdapterPosition
            }
        })
        // These panel listeners are set again for each new view holder; every assignment does the
        // same thing, so the latest one simply replaces the earlier one.
        itemMyGptGameBinding.itemGptMoreBack.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //处理防止多次点击事件
                itemMyGptGameBinding.root.visibility = View.GONE
            }
        })
        itemMyGptGameBinding.itemGptMoreCopy.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //处理防止多次点击事件
                itemMyGptGameBinding.root.visibility = View.GONE
                mItemOnClickListener?.copyClick(selectPosition)
            }
        })
        itemMyGptGameBinding.itemGptMoreDelete.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //处理防止多次点击事件
                itemMyGptGameBinding.root.visibility = View.GONE
                mItemOnClickListener?.deleteClick(selectPosition)
            }
        })
        binding.constraintLayout.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                val position = holder.bindingAdapterPosition
                // Selection mode ignores a tap on the row already checked; otherwise it clears the
                // old row, checks the new one and redraws it. Example: row 1 checked, tap row 3,
                // row 1 is cleared and redrawn, oldPosition goes to -1 then 3.
                if (type == 2) {
                    if (oldPosition != position) {
                        mItemOnClickListener?.onItemClickListener(position)
                        removeSelectItem()
                        mData[position].setSelect(true)
                        notifyItemChanged(position)
                        oldPosition = position
                    }
                } else {
                    mItemOnClickListener?.onItemClickListener(position)
                }
            }
        })
    }

    override fun bindData(binding: ItemMyGptGameBinding, position: Int, holder: RecyclerView.ViewHolder) {
        val dataBean = mData[position]
        if (dataBean != null) {
            val imageUrl = GlideUtils.getImageUrl(dataBean)

            if (!TextUtils.isEmpty(dataBean.avatar)) {
                val avatarUrl = ApiHelper.baseFileUrl + dataBean.avatar
                GlideUtils.setPortraitImageUrl(avatarUrl, binding.itemAvatar)
            } else {
                GlideUtils.setImageUrl(R.drawable.avatar_default, binding.itemAvatar)
            }

            binding.itemContent.text = StringUtils.isEmpty(dataBean.com_title)

            // Fixed space under the image for title, margin and avatar; it is later added to the
            // image height to size the whole card.
            var bottomHeight: Float = (itemContentHeight + itemImageMargin + itemAvatarHeight).toFloat()
            XLog.i("bottomHeight1111=$bottomHeight")
            // The tag row, and its extra height, is shown only when offical_mark_lan is non-empty
            // and the first mark entry exists; every other path hides it.
            if (!TextUtils.isEmpty(dataBean.offical_mark_lan)) {

                if (dataBean.markListBean != null && !dataBean.markListBean.isEmpty()) {
                    val bean = dataBean.markListBean[0]
                    if (bean != null) {
                        bottomHeight += tagNameHeight
                        XLog.i("bottomHeight22222=$bottomHeight")

                        binding.tagName.visibility = View.VISIBLE
                        binding.tagName.text = StringUtils.isEmpty(bean.name)
                        bean.setGptTag(binding.tagName)
                    } else {
                        binding.tagName.visibility = View.GONE
                    }

                }else{
                    binding.tagName.visibility = View.GONE
                }
            }else{
                binding.tagName.visibility = View.GONE
            }

            setFlowImageHeight(dataBean, binding, imageUrl, bottomHeight.toInt())

            // Type 1 shows avatar and more button; any other type shows the checkbox, drawn from
            // the item's isSelect flag.
            if (type == 1) {
                binding.itemSelect.visibility = View.GONE
                binding.itemMore.visibility = View.VISIBLE
                binding.itemAvatar.visibility = View.VISIBLE
            } else {
                binding.itemSelect.visibility = View.VISIBLE
                binding.itemMore.visibility = View.GONE
                binding.itemAvatar.visibility = View.GONE
                if (dataBean.isSelect) {
                    binding.itemSelect.setImageResource(R.drawable.cb_pressed)
                } else {
                    binding.itemSelect.setImageResource(R.drawable.cb_normal)
                }
            }
        }
    }

    private fun setFlowImageHeight(
        mData: Blog,
        binding: ItemMyGptGameBinding,
        imageUrl: String,
        bottomHeight: Int
    ) {
        // Both sizes stay 0 unless both strings are present, which makes setViewHeight fall back
        // to the default ratio; a non-numeric string makes toFloat throw.
        var x = 0f
        var y = 0f
        if (!TextUtils.isEmpty(mData.image_x) && !TextUtils.isEmpty(mData.image_y)) {
            x = mData.image_x.toFloat()
            y = mData.image_y.toFloat()
        }
        if (itemWidth > 0) {
            setViewHeight(x, y, binding, imageUrl, bottomHeight)
        } else {
            // Width is still unknown, so sizing waits until this image view has been laid out,
            // then caches its width.
            binding.itemImage.post {
                if (binding.itemImage != null) {
                    itemWidth = binding.itemImage.width
                    setViewHeight(x, y, binding, imageUrl, bottomHeight)
                }
            }
        }
    }

    private fun setViewHeight(
        x: Float,
        y: Float,
        binding: ItemMyGptGameBinding,
        imageUrl: String,
        bottomHeight: Int
    ) {
        // Default height is width × 112/198. With itemWidth 396 it is 224; a 400×300 image gives
        // 297 and is used; a 400×1000 image gives 990, whose ratio 2.5 exceeds 16/9, so it is
        // capped at 704; a 400×100 image gives 99, below 224, so 224 stays.
        var height = 112.0f * itemWidth.toFloat() / 198.0f
        if (y > 0 && x > 0) {
            val scaleHeight = y * itemWidth.toFloat() / x
            //高度小于默认高度 高度改为默认高度
            if (!(scaleHeight < height)) {
                val scale = scaleHeight / itemWidth.toFloat()
                //高度比例大于16:9，高度改为16:9的高度
                if (scale > 16.0 / 9.0) {
                    height = itemWidth.toFloat() * (16.0f / 9.0f)
                } else {
                    height = scaleHeight
                }
            }
        }
        ViewLayoutUtils.setLayoutHeight(binding.itemImage, height)

        val flowImageUrl =  ApiHelper.baseFileUrl + imageUrl
        // The image request is sized to the computed height and cached width so the loaded bitmap
        // matches the view.
        GlideUtils.setFlowImageUrl(flowImageUrl, binding.itemImage, height.toInt(), itemWidth)
        XLog.i("bottomHeight33333=$bottomHeight")
        // Card height is image height plus the bottom area worked out in bindData.
        ViewLayoutUtils.setLayoutHeight(binding.constraintLayout, height + bottomHeight)
    }

    /**
     * 设置事件监听
     */
    fun setOnClickListener(listener: ItemOnClickListener) {
        mItemOnClickListener = listener
    }

    interface ItemOnClickListener {
        fun onItemClickListener(position: Int)
        fun deleteClick(position: Int)
        fun copyClick(position: Int)
    }

    // Returns the adapter's own list, so changes made through baseList also change mData.
    override val baseList: MutableList<MyGptGameBean.MyChatGptBlog> get() {
        return mData
    }

    /**
     * 取消选中状态
     */
    fun removeSelectItem() {
        // Bounds check keeps a stale oldPosition from indexing past the end after the list has
        // shrunk.
        if (oldPosition != -1 && oldPosition <= mData.size - 1) {
            mData[oldPosition].setSelect(false)
            notifyItemChanged(oldPosition)
            oldPosition = -1
        }
    }

}
