/*
 * RecyclerView adapter that draws a list of SettingSystemModel rows, choosing per item between a
 * blank fixed-height spacer and an inflated data-bound settings row. getItemViewType hands each
 * model's viewItemType to onCreateViewHolder, which builds the spacer for 2 and a ViewType5Holder
 * for any other value. onBindViewHolder then fills only ViewType5Holder rows with the icon, title,
 * right-hand tip, divider visibility and background shape. The adapter reads mutableList directly
 * by index and size on every call.
 */
package com.lanbera.cutedogbot.setting.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.SettingRobotAdapterItem5Binding
import com.lanbera.cutedogbot.setting.home.bean.SettingSystemModel
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SettingSystemAdapter(private val mutableList: MutableList<SettingSystemModel>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    inner class ViewType5Holder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        /**
         * onBindViewHolder dereferences this with !!, so the inflated layout must bind
         * successfully here.
         */
        var settingRobotAdapterItem5Binding: SettingRobotAdapterItem5Binding? = DataBindingUtil.bind(itemView)
    }

    /**
     * Only this value selects the spacer row; every other viewItemType gets the inflated settings
     * row.
     */
    val viewItemType2: Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return if (viewType == viewItemType2) {
            // Plain spacer row of fixed height
            val view = View(parent.context)
            view.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ViewLayoutUtils.getDimensionDp(R.dimen.dp_16))
            // Anonymous holder that onBindViewHolder skips because it is not a ViewType5Holder, so
            // spacer rows show no model data.
            object : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {}
        } else {
            val settingViewHolder = ViewType5Holder(LayoutInflater.from(parent.context).inflate(R.layout.setting_robot_adapter_item5, parent, false))
            settingViewHolder
        }
    }

    override fun getItemCount(): Int {
        return mutableList.size
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The model is fetched for spacer rows too, so position must be inside mutableList.
        val settingRobotBean: SettingSystemModel = mutableList[position]
        if (holder is ViewType5Holder) {
            holder.settingRobotAdapterItem5Binding!!.systemUpdateRightArrow.setImageResource(settingRobotBean.iconRes)
            holder.settingRobotAdapterItem5Binding!!.systemUpdateTitle.text = StringUtils.isEmpty(settingRobotBean.title)
            holder.settingRobotAdapterItem5Binding!!.systemUpdateVersion.text = StringUtils.isEmpty(settingRobotBean.rightTip)
            val root = holder.settingRobotAdapterItem5Binding!!.root
            val bottomLine = holder.settingRobotAdapterItem5Binding!!.bottomLine
            setBgShape(root, settingRobotBean, bottomLine)
        }
    }

    private fun setBgShape(bgView: View, settingRobotBean: SettingSystemModel, lineView: View) {
        // Only 0 hides the divider; any other value, such as 1 or 8, shows it.
        if (settingRobotBean.bottomLineVisibility == 0) {
            lineView.visibility = View.GONE
        } else {
            lineView.visibility = View.VISIBLE
        }
        // Both gradient colours are the same, so the fill is flat, and the model's floatArray goes
        // to setGradientRadii for this row's background.
        ViewColorUtils.setGradientRadii(bgView, intArrayOf(ViewColorUtils.getColor(R.color.color_4dEFDAAB), ViewColorUtils.getColor(R.color.color_4dEFDAAB)), settingRobotBean.floatArray)
    }

    override fun getItemViewType(position: Int): Int {
        val item: SettingSystemModel = mutableList[position]
        return item.viewItemType
    }
}
