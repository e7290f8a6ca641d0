/*
 * Shows each RechargeBean as a text row and paints a row with the color_FF8636 resource when its
 * select flag is true, otherwise transparent. Taps go, with the holder's adapter position, to the
 * listener given to setOnItemClickListener. The adapter never changes select itself, so the caller
 * must update the beans and notify the adapter for the highlight to move.
 */
package com.lanbera.cutedogbot.setting.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.aliya.adapter.click.OnItemClickListener
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.setting.home.bean.RechargeBean
import com.lorvinix.lib.utlis.ViewColorUtils

/**
 * The list is only read here; its size and order define the rows.
 */
class AutoRechargeAdapter(val itemListData: List<RechargeBean>) :
    RecyclerView.Adapter<AutoRechargeAdapter.AutoRechargeViewHolder>() {

    // 点击监听器
    private var onItemClickListener: OnItemClickListener? = null

    // 设置点击监听器
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    // 创建 ViewHolder，inflate 自动充值的 item 布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoRechargeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.auto_recharge_select_item, parent, false)
        return AutoRechargeViewHolder(view)
    }

    // 获取项目数量，直接返回列表的大小
    override fun getItemCount(): Int = itemListData.size

    // 绑定数据到 ViewHolder
    override fun onBindViewHolder(holder: AutoRechargeViewHolder, position: Int) {
        // 使用 position 获取数据
        val data = itemListData[position]

        // 设置文本内容
        holder.text?.text = data.num

        // 根据选中状态设置背景颜色
        if (data.select) {
            holder.itemView.setBackgroundColor(ViewColorUtils.getColor(R.color.color_FF8636))
        } else {
            // Recycled views keep the background of a previously bound selected row, so the
            // transparent reset is needed.
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    // 定义 RecyclerView 的 ViewHolder
    inner class AutoRechargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 通过 findViewById 获取布局中的文本视图
        var text: AppCompatTextView? = itemView.findViewById(R.id.text)

        /**
         * The listener is attached once per holder, not per bind; bindingAdapterPosition is read
         * at tap time so it reflects the current position, and it can be RecyclerView.NO_POSITION
         * once the item has been removed.
         */
        init {
            // 设置点击监听器
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(itemView, bindingAdapterPosition)
            }
        }
    }
}
