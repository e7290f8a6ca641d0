/*
 * Binds FreedomAction items into item_action_select tiles in one of two modes chosen by type. In
 * mode 1 each tile shows a close button that reports a delete, and taps and long presses do
 * nothing. In any other mode row 0 is a fixed run entry, and taps cancel oldView, report
 * onItemClick and play a scale bounce. That mode also shows the selection kept by notifyItemSelect
 * with a progress bar. The host calls notifyItemSelect, and oldPosition lets it keep a single item
 * selected. onItemMove reorders list in place for drag-and-drop.
 */
package com.lanbera.cutedogbot.gamephoto.creative.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemActionSelectBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.picture.itemtouchhelper.OnItemMoveListener
import com.lanbera.cutedogbot.room.control.FreedomAction
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.photo.ProgressBarView
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * type 1 is the editing mode; any other value is the selection and playback mode.
 */
class ActionSelectListAdapter(val list: MutableList<FreedomAction>, val context: Context, val type:Int) :
    BaseRecyclerAdapter<FreedomAction, ItemActionSelectBinding>(
        R.layout.item_action_select
    ), OnItemMoveListener {
    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Index selected through notifyItemSelect, or -1 when nothing is selected.
     */
    private var oldPosition: Int = -1
    /**
     * Progress view whose animation a tap and cancelAnima cancel.
     */
    private var oldView: ProgressBarView? = null
    /**
     * Most recent tap bounce, replaced on every tap and cancelled by stopAnimatorSet.
     */
    private var setAnimation : AnimatorSet? = null
    private var longPosition: Int = -1
    private var isAnnotation: Boolean = false
    private var mItemTouchHelper: ItemTouchHelper? = null
    override fun onCreateViewHolder(binding: ItemActionSelectBinding) {

    }

    override fun bindData(binding: ItemActionSelectBinding, position: Int, holder: RecyclerView.ViewHolder) {
        val recordBean = baseList[position]
        binding.itemRecordContent.text = recordBean.name
        binding.itemRecordIv.radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_8).toFloat()
        binding.itemRecordClose.visibility = if (type == 1) View.VISIBLE else View.GONE
        // Outside mode 1, row 0 always shows the low-battery icon and the localized run label with
        // no background, whatever its own name and picture are.
        if (position == 0 && type != 1) {
            binding.itemRecordIv.setImageResource(R.drawable.icon_battary_low)
            binding.itemRecordContent.text = LanguageUtils.getLanguageString(R.string.ctr_action_run)
            binding.itemRecordVw.background = null
        } else {
            binding.actionSelectGroup.visibility = View.VISIBLE

            if (type != 1) {
                if (recordBean.isSelect) {
                    ViewColorUtils.setShapeStore(
                        binding.itemRecordVw,
                        ViewColorUtils.getColor(R.color.black_translucent_33),
                        ViewColorUtils.getColor(R.color.color_FFA600),
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_8),
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
                    )
                    setRecordIv(recordBean, binding.itemRecordIv)
                    // act_time above 1000 is used as milliseconds as is, otherwise it is taken as
                    // seconds and multiplied by 1000. Example: 3 gives 3000 and 1500 gives 1500.
                    binding
                        .pbView.setDuration(if (recordBean.act_time.toInt() > 1000) recordBean.act_time.toInt() else recordBean.act_time.toInt() * 1000)
                } else {
                    binding.pbView.visibility = View.GONE
                    binding.pbCenterView.visibility = View.GONE
                    binding.itemRecordVw.background = null
                    setRecordIv(recordBean, binding.itemRecordIv)
                }

                // This check runs after the selection branch, so the background it sets replaces
                // the one set there.
                if (recordBean.isLongSelect) {
                    ViewColorUtils.setShapeStore(
                        binding.itemRecordVw,
                        ViewColorUtils.getColor(R.color.black_translucent),
                        ViewColorUtils.getColor(R.color.color_FFA600),
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_8),
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
                    )
                } else {
                    binding.itemRecordVw.background = null
                }
            } else {
                setRecordIv(recordBean, binding.itemRecordIv)
            }
        }

        // The position is read from the holder at click time rather than bind time, so rows moved
        // by onItemMove still report their current index.
        binding.root.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                if(type!=1) {
                    oldView?.cancel()
                    isAnnotation = false
                    val pos = holder.adapterPosition
                    if (baseList!=null) {
                        if (pos != RecyclerView.NO_POSITION && baseList.size > pos) {
                            mOnItemClickListener?.onItemClick(pos, baseList.get(pos))
                        }
                    }
                    // Row 0, the run entry, is the only row that does not bounce.
                    if (pos != 0) {
                        setBoxScaleAnimation(binding.root)
                    }
                }
            }
        })

        binding.itemRecordClose.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                val pos = holder.adapterPosition
                if (baseList!=null) {
                    if (pos != RecyclerView.NO_POSITION && baseList.size > pos) {
                        mOnItemClickListener?.onItemDeleteClick(pos, baseList.get(pos))
                    }
                }
            }
        })

        // Mode 1 consumes the long press with no effect; otherwise the listener receives the
        // position captured when the row was bound.
        binding.root.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                if (type==1){
                    return true
                }
               mOnItemClickListener?.onLongClick(position)
                return true
            }
        })

    }

    /**
     * Same picture rule as elsewhere: a path containing "/" is loaded as baseFileUrl + path, a
     * bare name as a drawable, and null clears the image.
     */
    private fun setRecordIv(
        recordBean: FreedomAction,
        itemRecordIv: ImageView
    ) {
        recordBean.pic_path?.let {
            if (it.contains("/")) {
                GlideUtils.setImageUrl(ApiHelper.baseFileUrl + it, itemRecordIv)
            } else {
                itemRecordIv.setImageResource(
                    getDrawableResByName(
                        context,
                        it
                    )
                )
            }
        } ?: let {
            itemRecordIv.setImageResource(0)
        }
    }

    override val baseList: MutableList<FreedomAction> get() {
        return list
    }

    fun setClick(onClick: OnItemClickListener) {
        mOnItemClickListener = onClick
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, recordBean: FreedomAction)
        fun onItemDeleteClick(position: Int, recordBean: FreedomAction)
        fun onLongClick(position: Int) {}
    }

    /**
     * Example: moving from 1 to 3 on [a,b,c,d] removes b to give [a,c,d], then inserts it at 3 to
     * give [a,c,d,b]. notifyItemMoved then animates the row instead of re-binding the whole list.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val remove: FreedomAction = list.removeAt(fromPosition)
        list.add(toPosition, remove)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemMoveEnd() {

    }

    fun setItemTouchHelper(itemTouchHelper: ItemTouchHelper) {
        this.mItemTouchHelper = itemTouchHelper
    }

    /**
     * Forgets the selected index without clearing any flag or re-binding a row.
     */
    fun setPosition() {
        oldPosition = -1
    }

    fun getPosition(): Int {
        return oldPosition
    }

    fun cancelAnima() {
        oldView?.cancel()
    }

    /**
     * Toggles a single selection: mode 1 sets select_status to 1 or 0, and other modes set
     * isSelect. Example: with oldPosition 2, selecting 4 clears item 2, flags item 4 and sets
     * oldPosition to 4. Selecting 4 again clears it and resets oldPosition to -1.
     */
    fun notifyItemSelect(position: Int, recordBean: FreedomAction) {
        isAnnotation = false
        // If oldPosition no longer fits inside the list, the method returns without changing
        // anything.
        if (baseList.size < oldPosition) return
        if (oldPosition == position) {
            if (oldPosition==-1) return
            if (baseList.size <= oldPosition) return
            if (type != 1) baseList[oldPosition].isSelect = false else baseList[oldPosition].select_status = 0
            notifyItemChanged(oldPosition)
            oldPosition = -1
        } else {
            if (baseList.size <= oldPosition) return
            if (oldPosition != -1) {
                if (type!=1){
                    baseList[oldPosition].isSelect = false
                }else{
                    baseList[oldPosition].select_status = 0
                }
                notifyItemChanged(oldPosition)
            }

            if (type!=1){
                recordBean.isSelect = true
            }else{
                recordBean.select_status = 1
            }
            notifyItemChanged(position)
            oldPosition = position
        }
    }

    private fun getDrawableResByName(context: Context, imgName: String): Int {
        return context.resources.getIdentifier(
            imgName, "drawable",
            context.packageName
        )
    }

    /**
     * Scales the tile from 1.2 back to 1 on both axes after a 200 ms delay. The set's 500 ms
     * duration applies to both animators, so the bounce ends about 700 ms after the tap.
     */
    private fun setBoxScaleAnimation(view: View) {
        val s = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f)

        val s2 = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f)

        s.startDelay = 200
        s2.startDelay = 200

        setAnimation = AnimatorSet()
        setAnimation?.play(s)?.with(s2)
        setAnimation?.duration = 500
        setAnimation?.start()

    }

    /**
     * Cancels only the most recent bounce, because each tap replaces setAnimation.
     */
    fun stopAnimatorSet() {
        setAnimation?.cancel()
    }
}
