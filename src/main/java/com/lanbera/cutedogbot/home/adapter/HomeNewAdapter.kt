/*
 * Drives the home RecyclerView with two row layouts, chosen by each HomeNewBean's type: type 0
 * shows one large card from oneBean, and any other type shows two smaller cards from the first two
 * entries of twoBean. getItemViewType passes that type to onCreateViewHolder, which inflates the
 * matching layout and wraps it in OneViewHolder or TwoViewHolder. onBindViewHolder then casts the
 * holder back by the same type and fills it. Every user action is forwarded to the
 * OnOperateListener with the row position and, for two-card rows, the card index 0 or 1.
 */
package com.lanbera.cutedogbot.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemHomeTypeOneBinding
import com.lanbera.cutedogbot.databinding.ItemHomeTypeTwoBinding
import com.lanbera.cutedogbot.home.bean.HomeNewBean
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class HomeNewAdapter(
    var homeBeanList: List<HomeNewBean>, val mContext: Context,
    private val operationClick: OnOperateListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Card height for the type-one layout, read once when the adapter is built and reused for
     * every bind.
     */
    val dp150 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_150).toFloat()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val view: View
        // viewType is the bean type returned by getItemViewType: 0 picks the single-card layout
        // and every other value picks the two-card layout, matching the cast in onBindViewHolder.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_type_one, parent, false)
            holder = OneViewHolder(view)


        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_type_two, parent, false)
            holder = TwoViewHolder(view)

        }

        return holder

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Stops binding when homeBeanList has been replaced by a list shorter than the requested
        // position.
        if (homeBeanList.size <= position) {
            return
        }
        val bean = homeBeanList[position]

        if (bean.type == 0) {
            holder as OneViewHolder
            // Only the first row gets top padding, and its height grows by the same amount so the
            // card keeps its size; for example, if dp150 is 450 and the padding is 48, the row
            // becomes 498 high.
            if (position == 0) {
                val padding = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
                holder.itemView.setPadding(0, padding, 0, 0)
                ViewLayoutUtils.setLayoutHeight(holder.itemView, dp150 + padding)
            } else {
                // Holders are reused across positions, so other rows clear any padding and height
                // left by a former first row.
                holder.itemView.setPadding(0, 0, 0, 0)
                ViewLayoutUtils.setLayoutHeight(holder.itemView, dp150)
            }

            // With no oneBean, the texts, image and badge are left untouched, but the click
            // listeners below are still attached.
            bean.oneBean?.let {
                holder.itemMyGptGameBinding?.headItemTitle?.text =
                    LanguageUtils.getLanguageString(bean.oneBean!!.name)
                holder.itemMyGptGameBinding?.headItemTips?.text =
                    LanguageUtils.getLanguageString(bean.oneBean!!.tips)

                GlideUtils.setHomeImageResNoMemoryCache(
                    bean.oneBean!!.res,
                    holder.itemMyGptGameBinding?.ivBg
                )

                if (it.isNewGame) {
                    holder.itemMyGptGameBinding?.ivNewGame?.setVisibility(View.VISIBLE)
                } else {
                    holder.itemMyGptGameBinding?.ivNewGame?.setVisibility(View.GONE)
                }
            }

            ViewLayoutUtils.setMovementMethod(holder.itemMyGptGameBinding?.headItemTips)

            holder.itemMyGptGameBinding?.vwBg?.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    operationClick.onItemClick(position)
                }
            })


            // A single-card row sends its position as both parentId and position.
            holder.itemMyGptGameBinding?.vwBg?.setOnLongClickListener {
                operationClick.onLongItemClick(position, position)
                true
            }
        } else {
            holder as TwoViewHolder
            // The first twoBean entry fills the vwBg card and the second fills the vwBg2 card;
            // each card is skipped if its entry is null.
            if (bean.twoBean != null) {

                val firstBean = bean.twoBean?.get(0)
                if (firstBean != null) {
                    holder.itemTwoGameBinding?.headItemTips
                    holder.itemTwoGameBinding?.headItemTitle?.text =
                        LanguageUtils.getLanguageString(firstBean.name)
                    holder.itemTwoGameBinding?.headItemTips?.text =
                        LanguageUtils.getLanguageString(firstBean.tips)

                    ViewLayoutUtils.setMovementMethod(holder.itemTwoGameBinding?.headItemTips)

                    GlideUtils.setHomeImageResNoMemoryCache(
                        firstBean.res,
                        holder.itemTwoGameBinding?.headItemRc
                    )
                }

                val secondBean = bean.twoBean?.get(1)
                if (secondBean != null) {
                    holder.itemTwoGameBinding?.headItemTitle2?.text =
                        LanguageUtils.getLanguageString(secondBean.name)
                    holder.itemTwoGameBinding?.headItemTips2?.text =
                        LanguageUtils.getLanguageString(secondBean.tips)
                    ViewLayoutUtils.setMovementMethod(holder.itemTwoGameBinding?.headItemTips2)

                    GlideUtils.setHomeImageResNoMemoryCache(
                        secondBean.res,
                        holder.itemTwoGameBinding?.headItemRc2
                    )
                }

                // Card taps report the row position as parentId and the card index, 0 or 1, as
                // position.
                holder.itemTwoGameBinding?.vwBg?.setOnClickListener(object : MyOnClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        operationClick.onChildItemClick(position, 0)
                    }
                })

                holder.itemTwoGameBinding?.vwBg2?.setOnClickListener(object : MyOnClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        operationClick.onChildItemClick(position, 1)
                    }
                })



                holder.itemTwoGameBinding?.vwBg?.setOnLongClickListener {
                    operationClick.onLongItemClick(position, 0)
                    true
                }

                holder.itemTwoGameBinding?.vwBg2?.setOnLongClickListener {
                    operationClick.onLongItemClick(position, 1)
                    true
                }

            }
        }

    }


    override fun getItemCount(): Int {
        return homeBeanList.size
    }

    /**
     * Out-of-range positions fall back to type 0, the single-card layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (homeBeanList.size > 0 && homeBeanList.size > position) {
            homeBeanList[position].type
        } else {
            0
        }
    }

    /**
     * Every method has an empty default body, so callers implement only the callbacks they need.
     */
    interface OnOperateListener {
        fun onChildItemClick(parentId: Int, position: Int) {}
        fun onItemClick(position: Int) {}
        fun onLongItemClick(parentId: Int, position: Int) {}
    }


    /**
     * DataBindingUtil.bind attaches the generated binding to the inflated view; the field is
     * nullable, so every access in onBindViewHolder goes through safe calls.
     */
    inner class OneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemMyGptGameBinding: ItemHomeTypeOneBinding? = null

        init {
            itemMyGptGameBinding = DataBindingUtil.bind(itemView)
        }
    }

    inner class TwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemTwoGameBinding: ItemHomeTypeTwoBinding? = null

        init {
            itemTwoGameBinding = DataBindingUtil.bind(itemView)
        }
    }
}
