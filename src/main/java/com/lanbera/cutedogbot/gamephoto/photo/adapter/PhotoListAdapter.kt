/*
 * Binds TakePhotoBean items into item_photo cells, decoding each bean's res path into a bitmap and
 * sizing the image by the type flag. The constructor list is exposed as baseList, so the base
 * adapter works on the caller's own list. Clicks go to at most one listener registered through
 * setClick, and are dropped when none is set.
 */
package com.lanbera.cutedogbot.gamephoto.photo.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemPhotoBinding
import com.lanbera.cutedogbot.gamephoto.photo.bean.TakePhotoBean
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.BitmapUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * type 1 gives every cell the same 115 by 64 size; any other value gives height 102, with width
 * and margins chosen by position.
 */
class PhotoListAdapter(    val list: List<TakePhotoBean>,
                           val context: Context,
                           val type: Int
) : BaseRecyclerAdapter<TakePhotoBean, ItemPhotoBinding>(R.layout.item_photo) {
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * A cast, not a copy: changes made through baseList also change the list the caller passed in.
     */
    override val baseList: MutableList<TakePhotoBean> get() {
        return list as MutableList<TakePhotoBean>
    }

    /**
     * Nothing is done at creation; all view setup happens in bindData.
     */
    override fun onCreateViewHolder(binding: ItemPhotoBinding) {
    }

    override fun bindData(
        binding: ItemPhotoBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val bean = baseList[position]
        // When this check yields an empty string, the image view is cleared.
        if (StringUtils.isEmpty(bean.res)!=""){
            binding.itemPhotoBg.setImageBitmap(BitmapUtils.getBitmap(bean.res))
        }else{
            binding.itemPhotoBg.setImageBitmap(null)
        }
        // A new listener is made on every bind; it keeps the bound position and reads the bean
        // from baseList only when the click happens.
        binding.root.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                mOnItemClickListener?.onItemClick(position, baseList[position])
            }
        })
        // This branch sets only width and height and leaves the margins untouched.
        if (type==1){
            ViewLayoutUtils.setLayoutHeight(binding.itemPhotoBg,ViewLayoutUtils.getDimensionDp(R.dimen.dp_64))
            ViewLayoutUtils.setLayoutWidth(binding.itemPhotoBg,ViewLayoutUtils.getDimensionDp(R.dimen.dp_115))
        }else{
            ViewLayoutUtils.setLayoutHeight(binding.itemPhotoBg,ViewLayoutUtils.getDimensionDp(R.dimen.dp_102))
            val layoutParams = binding.itemPhotoBg.layoutParams as ConstraintLayout.LayoutParams
            // Example: position 0 gets margins of 10 on each side and width 155, position 1 gets
            // margins of 5 and width 165, and positions 2 and beyond get width 174 with no margins
            // set here.
            when(position){
                0->{
                    layoutParams.marginStart = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
                    layoutParams.marginEnd = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10)
                    layoutParams.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_155)
                }
                1->{
                    layoutParams.marginStart  = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)
                    layoutParams.marginEnd = ViewLayoutUtils.getDimensionDp(R.dimen.dp_5)
                    layoutParams.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_165)
                }
                else->{
                    layoutParams.width = ViewLayoutUtils.getDimensionDp(R.dimen.dp_174)
                }
            }
            // Assigning the layout params back to the view is what applies the new width and
            // margins.
            binding.itemPhotoBg.layoutParams = layoutParams
        }
    }

    /**
     * Receives the clicked position and the bean stored there.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, recordBean: TakePhotoBean)
    }

    /**
     * Replaces any listener set earlier, since only one is held.
     */
    fun setClick(onClick: OnItemClickListener) {
        this.mOnItemClickListener = onClick
    }
}
