/*
 * Binds a list of FreedomAction items into item_action2 cards that show a name and a picture, and
 * lets a long press mark one item as previewed. A tap passes the bound position and item to the
 * listener's onItemClick. A long press first clears the item recorded in previewPosition, then
 * sets isPreView on the pressed item, re-binds both rows and calls onItemPreviewClick. The host
 * can drop that preview through notifyItem, itemChangedOldPosition or notifyPosition.
 */
package com.lanbera.cutedogbot.gamephoto.creative.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemAction2Binding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * list is also exposed as baseList through a cast to MutableList, so the object passed in must be
 * a MutableList at runtime.
 */
class ActionAllList2Adapter(val list: List<FreedomAction>, val context: Context, val size: Int, var margin: Int  = ViewLayoutUtils.getDimensionDp(R.dimen.dp_0))
    : BaseRecyclerAdapter<FreedomAction, ItemAction2Binding>(
    R.layout.item_action2) {
    private var mOnItemClickListener: OnItemClickListener? = null
    private val dp16 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16).toFloat()
    /**
     * Corner radii in Android's x/y pair order: both top corners stay square, and bottom-right and
     * bottom-left are rounded by dp16.
     */
    private val radii = floatArrayOf(0f, 0f, 0f, 0f, dp16, dp16, dp16, dp16)
    /**
     * Index of the item whose isPreView was last set by a long press, or -1 when none is tracked.
     */
    private var previewPosition:Int = -1
    override fun onCreateViewHolder(binding: ItemAction2Binding) {
    }

    override fun bindData(binding: ItemAction2Binding, position: Int, holder: RecyclerView.ViewHolder) {
        if (baseList.size <= position) return
        val recordBean = baseList[position]
        // A previewed card gets an orange stroked outline and the checked box; any other card gets
        // a transparent fill with no stroke and the unchecked box.
        if (recordBean.isPreView) {
            ViewColorUtils.setShapeStore(
                binding.itemRecordVw,
                ViewColorUtils.getColor(R.color.transparent),
                ViewColorUtils.getColor(R.color.color_FFA600),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_20),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_4)
            )
            binding.itemRecordSelect.setImageResource(R.drawable.cb_pressed)
        } else {
            ViewColorUtils.setShapeSolid(
                binding.itemRecordVw,
                ViewColorUtils.getColor(R.color.transparent),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
            )
            binding.itemRecordSelect.setImageResource(R.drawable.cb_normal)
        }

        binding.itemRecordContent.text = recordBean.name

        // A pic_path containing "/" is loaded from the server as baseFileUrl + path, while a bare
        // name is looked up as a drawable. A name with no matching drawable gives id 0, which
        // leaves no image, the same as a null path.
        recordBean.pic_path?.apply {
            if (contains("/")) {
                GlideUtils.setImageUrl(ApiHelper.baseFileUrl + this, binding.itemRecordIv)
            } else {
                binding.itemRecordIv.setImageResource(
                    getDrawableResByName(
                        context,
                        this
                    )
                )
            }
        } ?: let {
            binding.itemRecordIv.setImageResource(0)
        }

        // position is the one captured when this row was bound; the size check skips the callback
        // if the list has since shrunk below it.
        binding.itemRecordVw.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                //防止list为0的时候闪退
                if (list.size > position) {
                    mOnItemClickListener?.onItemClick(position, list[position])
                }
            }
        })

        binding.itemRecordVw.setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                // Example: with previewPosition 2, a long press on row 5 clears item 2 and
                // re-binds it, flags item 5 and sets previewPosition to 5.
                if (previewPosition!=-1){
                    if (list.size > previewPosition) {
                        list[previewPosition].isPreView = false
                        notifyItemChanged(previewPosition)
                    }
                }
                recordBean.isPreView = true
                previewPosition = position
                notifyItemChanged(position)
                if (list.size > position) {
                    mOnItemClickListener?.onItemPreviewClick(position, list[position])
                }
                // Returning true consumes the long press, so Android does not also run the click
                // listener for this gesture.
                return true
            }
        })


    }
    override val baseList:   MutableList<FreedomAction> get() {
        return list as MutableList<FreedomAction>
    }

    /**
     * Clears the preview flag at the given index and stops tracking a preview, whether or not that
     * index was the tracked one.
     */
    fun notifyItem(position:Int){
        if (list.size > position){
            list[position].isPreView = false
            notifyItemChanged(position)
            previewPosition = -1
        }
    }

    /**
     * Only forgets the index: the flag stays set, so a later long press will not un-highlight that
     * item.
     */
    fun notifyPosition(){
        previewPosition = -1
    }

    fun itemChangedOldPosition(){
        if (previewPosition == -1) return
        if (list.size > previewPosition) {
            list[previewPosition].isPreView = false
            notifyItemChanged(previewPosition)
            previewPosition = -1
        }
    }

    fun setClick(onClick: OnItemClickListener) {
        mOnItemClickListener = onClick
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, recordBean: FreedomAction)
        fun onItemPreviewClick(position: Int, recordBean: FreedomAction)
        fun onItemDeleteClick(position: Int, recordBean: FreedomAction)
    }

    /**
     * Resolves a drawable resource id by its name in this app's package, returning 0 when there is
     * no such drawable.
     */
    private fun getDrawableResByName(context: Context, imgName: String): Int {
        return context.resources.getIdentifier(
            imgName, "drawable",
            context.packageName
        )
    }

}
