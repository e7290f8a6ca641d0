/*
 * Renders a list of LoonaChangeBean.ListDTO entries as four row layouts, with each entry's
 * itemType choosing the layout. getItemViewType maps the entry to a view type, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder then fills that holder from
 * the same baseList position, handing type-1 rows to bindData. Taps on type-1 and type-2 rows go
 * to the LoonaGrowthItemListener given to the constructor, while type-3 and type-4 rows register
 * no click handler. The adapter only reads baseList and never changes it.
 */
package com.lanbera.cutedogbot.home.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideItem2Binding
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideItem3Binding
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideItem4Binding
import com.lanbera.cutedogbot.databinding.LoonaChangeGuideItemBinding
import com.lanbera.cutedogbot.home.bean.LoonaChangeBean
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * Every callback indexes baseList by position. A null entry becomes a type-1 row with nothing
 * bound.
 */
class LoonaChangeGuideAdapter constructor(
    val baseList: List<LoonaChangeBean.ListDTO?>,
    val loonaGrowthItemListener: LoonaGrowthItemListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Type-1 rows call onItemClick with the tapped row view, and type-2 rows call onZheDieClick.
     * Both pass bindingAdapterPosition, which RecyclerView reports as NO_POSITION (-1) once the
     * row is no longer bound.
     */
    interface LoonaGrowthItemListener {
        fun onItemClick(position: Int, itemView: View)
        fun onZheDieClick(position: Int)
    }

    /**
     * These codes match the itemType values 2, 3 and 4, and 1 is the fallback for any other value.
     */
    object LoonaChangeGuideAdapterItemType {
        const val ITEM_TYPE = 1
        const val ITEM_TYPE2 = 2
        const val ITEM_TYPE3 = 3
        const val ITEM_TYPE4 = 4
    }


    inner class Item1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: LoonaChangeGuideItemBinding? by lazy {
            DataBindingUtil.bind<LoonaChangeGuideItemBinding>(itemView)
        }

        /**
         * The listener is set once per holder, and the position is read at click time, so a
         * recycled holder reports the row it currently shows.
         */
        init {
            itemView.setOnClickListener {
                loonaGrowthItemListener.onItemClick(
                    bindingAdapterPosition,
                    itemView
                )
            }
        }
    }

    inner class Item2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: LoonaChangeGuideItem2Binding? by lazy {
            DataBindingUtil.bind<LoonaChangeGuideItem2Binding>(itemView)
        }

        init {
            itemView.setOnClickListener {
                loonaGrowthItemListener.onZheDieClick(
                    bindingAdapterPosition
                )
            }
        }
    }

    inner class Item3ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: LoonaChangeGuideItem3Binding? by lazy {
            DataBindingUtil.bind<LoonaChangeGuideItem3Binding>(itemView)
        }
    }

    inner class Item4ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: LoonaChangeGuideItem4Binding? by lazy {
            DataBindingUtil.bind<LoonaChangeGuideItem4Binding>(itemView)
        }
    }

    /**
     * Types 2 to 4 get their own layouts, and any other viewType falls through to the default
     * layout below. Passing attachToRoot as false lets RecyclerView add the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            LoonaChangeGuideAdapterItemType.ITEM_TYPE2 -> {
                return Item2ViewHolder(
                    inflater.inflate(
                        R.layout.loona_change_guide_item2,
                        parent, false
                    )
                )
            }
            LoonaChangeGuideAdapterItemType.ITEM_TYPE3 -> {
                return Item3ViewHolder(inflater.inflate(R.layout.loona_change_guide_item3, parent, false))
            }
            LoonaChangeGuideAdapterItemType.ITEM_TYPE4 -> {
                return Item4ViewHolder(inflater.inflate(R.layout.loona_change_guide_item4, parent, false))
            }
        }

        val view = inflater.inflate(R.layout.loona_change_guide_item, parent, false)
        return Item1ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return baseList.size
    }

    /**
     * For example, itemType 3 gives ITEM_TYPE3, while itemType 0, itemType 5 or a null entry gives
     * ITEM_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val bean: LoonaChangeBean.ListDTO? = baseList[position]
        if (bean != null && bean.itemType == 2) {
            return LoonaChangeGuideAdapterItemType.ITEM_TYPE2
        }
        if (bean != null && bean.itemType == 3) {
            return LoonaChangeGuideAdapterItemType.ITEM_TYPE3
        }
        if (bean != null && bean.itemType == 4) {
            return LoonaChangeGuideAdapterItemType.ITEM_TYPE4
        }
        return LoonaChangeGuideAdapterItemType.ITEM_TYPE
    }

    /**
     * No branch matches type-3 holders, so those rows keep their inflated layout. Each branch
     * skips binding when the holder's binding is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Item1ViewHolder) {
            val binding = holder.binding
            if (binding != null) {
                bindData(binding, position)
            }
        } else if (holder is Item2ViewHolder) {
            val binding = holder.binding
            if (binding != null) {
                val bean = baseList[position]
                if (bean != null) {
                    // When isZheDie is true the down arrow is shown, and when it is false the up
                    // arrow is shown.
                    binding.zhedie.setImageResource(if (bean.isZheDie) R.drawable.home_loona_growth_down_arrow else R.drawable.home_loona_growth_up_arrow)
                }
                val cornerRadius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_8).toFloat()
                // Both gradient colors are the same, so the fill is solid. The eight radii leave
                // the first two corners square and round the last two by dp_8, the same shape as
                // the done row in bindData.
                ViewColorUtils.setGradientRadii(
                    binding.root,
                    intArrayOf(
                        ViewColorUtils.getColor(R.color.black_translucent_30),
                        ViewColorUtils.getColor(R.color.black_translucent_30)
                    ),
                    floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                )
            }
        } else if (holder is Item4ViewHolder) {
            val binding = holder.binding
            if (binding != null) {
                val bean = baseList[position]
                if (bean != null) {
                    binding.cardTopTitle.text = StringUtils.isEmpty(bean.listTitle)
                    // A listTitleColor of 0 counts as unset, so the current text color is left
                    // unchanged.
                    if (bean.listTitleColor != 0) {
                        binding.cardTopTitle.setTextColor(ViewColorUtils.getColor(bean.listTitleColor))
                    }
                    ViewLayoutUtils.setDrawableLeft(binding.cardTopTitle, bean.listTitleIcon)
                }
            }
        }
    }


    /**
     * Fills a type-1 row in one of two states. Flag 101 shows the done state. Any other flag shows
     * the task title with either a progress ring or, when schedule is 100 or more, the success
     * image. Holders are recycled between these states, so both branches set every visibility.
     */
    fun bindData(binding: LoonaChangeGuideItemBinding, position: Int) {
        val bean: LoonaChangeBean.ListDTO? = baseList[position]
        if (bean != null) {
            when (bean.flag) {
                // Finished entry: "done" label on a panel with rounded bottom corners
                101 -> {
                    binding.done.text = LanguageUtils.getLanguageString(R.string.cr_done)
                    binding.done.visibility = View.VISIBLE
                    binding.progress.visibility = View.INVISIBLE
                    binding.title.visibility = View.GONE
                    binding.progressSuccess.visibility = View.GONE

                    val cornerRadius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_8).toFloat()
                    ViewColorUtils.setGradientRadii(
                        binding.root,
                        intArrayOf(
                            ViewColorUtils.getColor(R.color.black_translucent_30),
                            ViewColorUtils.getColor(R.color.black_translucent_30)
                        ),
                        floatArrayOf(
                            0f, 0f,
                            0f, 0f,
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius
                        )
                    )

                }
                else -> {
                    // This plain background replaces the rounded gradient that a recycled done row
                    // may still carry.
                    binding.root.setBackgroundColor(
                        ViewColorUtils.getColor(R.color.black_translucent_30)
                    )
                    // For example, a schedule of 100 or 120 shows progressSuccess with the scale
                    // animation, while a schedule of 45 shows the ring set to 45.
                    if (bean.schedule >= 100) {
                        binding.progress.visibility = View.INVISIBLE
                        binding.progressSuccess.visibility = View.VISIBLE
                        medalbgScaleAnimator(binding.progressSuccess)
                    } else {
                        binding.progress.setStartAngle(270)
                        binding.progress.visibility = View.VISIBLE
                        binding.progressSuccess.visibility = View.GONE
                        binding.progress.setProgress(bean.schedule)
                    }
                    binding.title.visibility = View.VISIBLE
                    binding.done.visibility = View.GONE
                    binding.title.text = StringUtils.isEmpty(bean.task_title)
                }

            }
        }
    }


    /**
     * Plays a 300 ms scale-in that shrinks the view from twice its size back to normal on both
     * axes together. It runs again every time a finished row is bound.
     */
    private fun medalbgScaleAnimator(view: View) {
        val animatorSet = AnimatorSet()
        val xBy = ObjectAnimator.ofFloat(view, "ScaleX", 2f, 1f)
        val yBy = ObjectAnimator.ofFloat(view, "ScaleY", 2f, 1f)
        animatorSet.play(xBy)?.with(yBy)
        animatorSet.setDuration(300)
        animatorSet.start()
    }
}
