/*
 * Shows a list of AppsBean rows in a RecyclerView, where each bean's viewItemType picks one of
 * four row kinds. getItemViewType reads that value, onCreateViewHolder builds the matching holder
 * from it, and onBindViewHolder checks the same value again, plus the holder class, before filling
 * views. Types 1 and 2 use their own layouts, type 3 is a blank 12dp spacer that holds no data,
 * and any other value falls through to the item3 layout. Because RecyclerView reuses holders, the
 * bind code sets both the shown and the hidden state of optional views on each bind.
 */
package com.lanbera.cutedogbot.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.AppsAdapterItem1Binding
import com.lanbera.cutedogbot.databinding.AppsAdapterItem2Binding
import com.lanbera.cutedogbot.databinding.AppsAdapterItem3Binding
import com.lanbera.cutedogbot.home.bean.AppsBean
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class AppsAdapter(
    private val appsList: List<AppsBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values must match the viewItemType stored in the beans; a bean with any other value,
     * such as 0 or 4, gets the item3 layout.
     */
    val viewItemType1: Int = 1
    val viewItemType2: Int = 2
    val viewItemType3: Int = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == viewItemType1) {
            holder = ViewType1Holder(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.apps_adapter_item1,
                    parent, false
                )
            )
        } else if (viewType == viewItemType2) {
            holder = ViewType2Holder(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.apps_adapter_item2,
                    parent, false
                )
            )
        } else if (viewType == viewItemType3) {
            // Blank spacer row
            val view = View(parent.context)
            // Width fills the parent and height is fixed at dp_12; the view has no children, so
            // onBindViewHolder has nothing to fill for it.
            view.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_12)
            )
            // An anonymous holder is used, so the bind code's class checks skip this row: a type 3
            // position reaches the final else branch, but the ViewType3Holder check fails and
            // nothing is bound.
            holder = object : RecyclerView.ViewHolder(view) {}
        } else {
            // Default branch: any viewType other than 1, 2 or 3 gets the item3 layout.
            holder = ViewType3Holder(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.apps_adapter_item3,
                    parent, false
                )
            )
        }
        return holder
    }

    override fun getItemCount() = appsList.size

    inner class ViewType1Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is nullable, but the bind code dereferences it with !!, so a null binding
         * would throw at bind time.
         */
        var appsAdapterItem1Binding: AppsAdapterItem1Binding? = DataBindingUtil.bind(itemView)
    }

    inner class ViewType2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appsAdapterItem2Binding: AppsAdapterItem2Binding? = DataBindingUtil.bind(itemView)
    }

    inner class ViewType3Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var appsAdapterItem3Binding: AppsAdapterItem3Binding? = null

        /**
         * The root's rounded background depends on no bean field, so it is set once when the
         * holder is created rather than on every bind.
         */
        init {
            appsAdapterItem3Binding = DataBindingUtil.bind(itemView)
            ViewColorUtils.setShapeSolid(
                appsAdapterItem3Binding!!.root, ViewColorUtils.getColor(
                    R.color.color_33D1A584
                ), ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: AppsBean = appsList[position]
        if (getItemViewType(position) == viewItemType1) {
            if (holder is ViewType1Holder) {
                holder.appsAdapterItem1Binding!!.appsTitle.text =
                    StringUtils.isEmpty(bean.gameName)

            }
        } else if (getItemViewType(position) == viewItemType2) {
            if (holder is ViewType2Holder) {
                // Both branches set the margin and the line visibility because a recycled holder
                // keeps whatever the previous row set. For example, lineViewVisibly 1 gives a
                // dp_16 top margin and a visible line, while any other value gives margin 0 and a
                // gone line.
                if (bean.lineViewVisibly == 1) {
                    ViewLayoutUtils.setTopMargen(
                        holder.appsAdapterItem2Binding!!.roundLine,
                        ViewLayoutUtils.getDimensionDp(R.dimen.dp_16)
                    )
                    holder.appsAdapterItem2Binding!!.line.visibility = View.VISIBLE
                } else {
                    ViewLayoutUtils.setTopMargen(
                        holder.appsAdapterItem2Binding!!.roundLine,
                        0
                    )
                    holder.appsAdapterItem2Binding!!.line.visibility = View.GONE
                }
                holder.appsAdapterItem2Binding!!.appsTitle.text =
                    StringUtils.isEmpty(bean.gameName)
                ViewColorUtils.setShapeSolid(
                    holder.appsAdapterItem2Binding!!.roundLine, ViewColorUtils.getColor(
                        R.color.color_ffa201
                    ), ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
                )
            }
        } else {
            // This branch covers type 3 and all unknown types. Only holders built from the item3
            // layout pass the check, so spacer rows are skipped.
            if (holder is ViewType3Holder) {
                holder.appsAdapterItem3Binding!!.itemName.text =
                    StringUtils.isEmpty(bean.gameName)
                holder.appsAdapterItem3Binding!!.itemTips.text =
                    StringUtils.isEmpty(bean.gameTips)
                GlideUtils.setHomeImageResNoMemoryCache(
                    bean.gameImageRes,
                    holder.appsAdapterItem3Binding!!.itemImage
                )
                // gameState 1 shows llGame with the dp_74 shape and the gameIngTip text. Any other
                // state hides llGame and leaves its old text in place, unseen, so a reused holder
                // never shows a stale badge.
                if (bean.gameState == 1) {
                    ViewColorUtils.setShapeSolid(
                        holder.appsAdapterItem3Binding!!.llGame,
                        ViewColorUtils.getColor(
                            R.color.color_284AB8
                        ), ViewLayoutUtils.getDimensionDp(R.dimen.dp_74)
                    )
                    holder.appsAdapterItem3Binding!!.llGame.visibility = View.VISIBLE
                    holder.appsAdapterItem3Binding!!.itemProgressTip.text = bean.gameIngTip
                } else {
                    holder.appsAdapterItem3Binding!!.llGame.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The value returned here is passed as viewType to onCreateViewHolder; a position outside
     * appsList throws.
     */
    override fun getItemViewType(position: Int): Int {
        return appsList[position].viewItemType
    }
}
