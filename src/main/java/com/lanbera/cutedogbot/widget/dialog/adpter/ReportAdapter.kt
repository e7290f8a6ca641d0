/*
 * Binds ReportType entries as selectable labels. A selected entry gets a filled color_FF8303 shape
 * with white text, and an unselected one gets an outline with text in color_text_lv2. The left and
 * right margins switch by position parity. baseList is a getter over list, so assigning a new list
 * also changes what baseList returns.
 */
package com.lanbera.cutedogbot.widget.dialog.adpter

import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.community.bean.ReportType
import com.lanbera.cutedogbot.databinding.ReportDialogItemBinding
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class ReportAdapter(var list: MutableList<ReportType>, onClick: ((position: Int) -> Unit)) :
    BaseRecyclerAdapter<ReportType, ReportDialogItemBinding>(R.layout.report_dialog_item, onClick) {
    override val baseList: MutableList<ReportType> get() = list

    override fun bindData(
        binding: ReportDialogItemBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val bean = list.get(position);
        if (bean != null) {
            binding.reportName.text = StringUtils.isEmpty(bean.title);

            // Text color is set in both branches along with the shape, so a recycled view never
            // keeps the other state's color.
            if (bean.isSelect) {
                ViewColorUtils.setShape180(
                    binding.reportName,
                    ViewColorUtils.getColor(R.color.color_FF8303)
                );
                binding.reportName.setTextColor(ViewColorUtils.getColor(R.color.white));
            } else {
                ViewColorUtils.setStore180(
                    binding.reportName,
                    ViewColorUtils.getColor(R.color.color_text_lv2)
                );
                binding.reportName.setTextColor(ViewColorUtils.getColor(R.color.color_text_lv2));
            }
        }
        // Example: position 3 is odd, so it gets a dp_10 left margin and a zero right margin,
        // while position 2 gets the reverse. Both margins are always set because views move
        // between positions when recycled.
        if (position % 2 == 1) {
            ViewLayoutUtils.setLeftMargen(
                binding.root,
                ViewLayoutUtils.getDimensionDp(binding.root.context, R.dimen.dp_10)
            );
            ViewLayoutUtils.setRightMargen(
                binding.root,
                0
            );
        } else {
            ViewLayoutUtils.setLeftMargen(
                binding.root,
                0
            );
            ViewLayoutUtils.setRightMargen(
                binding.root,
                ViewLayoutUtils.getDimensionDp(binding.root.context, R.dimen.dp_10)
            );
        }
    }

    /**
     * No per-holder setup; everything is applied in bindData.
     */
    override fun onCreateViewHolder(binding: ReportDialogItemBinding) {

    }
}
