/*
 * Binds a list of SkillDataBean.ListBean rows to a RecyclerView using two layouts. getItemViewType
 * sends entries whose item_type is 1 to a title-only row. Every other entry, null included, goes
 * to a row with a title, an optional execute link and a flow of white tag chips.
 * onCreateViewHolder inflates the holder for that type and onBindViewHolder casts to it, so the
 * two methods must agree on the type. Tapping the execute link passes the holder's current adapter
 * position to the onClick lambda.
 */
package com.lanbera.cutedogbot.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.home.bean.SkillDataBean
import com.lanbera.cutedogbot.widget.FlowLayout
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SkillRightAdapter(val list: ArrayList<SkillDataBean.ListBean>, val onClick: (position: Int) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type of title-only rows, compared directly against each entry's item_type.
     */
    val ITEM_TYPE = 1
    val ITEM_TYPE3 = 3

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_TYPE gets the tag layout, which matches the fallback in
        // getItemViewType.
        if (viewType == ITEM_TYPE) {
            val skillRightViewHolder1 = SkillRightViewHolder1(
                LayoutInflater.from(parent.context).inflate(R.layout.skill_right_item1, parent, false)
            )
            return skillRightViewHolder1
        } else {
            val skillRightViewHolder3 = SkillRightViewHolder3(
                LayoutInflater.from(parent.context).inflate(R.layout.skill_right_item3, parent, false)
            )
            return skillRightViewHolder3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listBean = list[position]
        listBean?.apply {
            if (getItemViewType(position) == ITEM_TYPE) {
                (holder as SkillRightViewHolder1).titleName.text =
                    StringUtils.isEmpty(sub_title)
            } else {
                (holder as SkillRightViewHolder3).let {

                    // Both branches set visibility because a recycled holder keeps the previous
                    // row's state. The link shows only when loona_control_order is nonzero and
                    // intent is non-empty.
                    if (loona_control_order != 0 && !TextUtils.isEmpty(intent)){
                        it.executeText.visibility = View.VISIBLE
                        it.executeText.text = LanguageUtils.getLanguageString(R.string.voice_execute)
                    }else{
                        it.executeText.visibility = View.GONE
                    }
                    ViewLayoutUtils.setTextViewUnderline(it.executeText)

                    it.titleName.text = StringUtils.isEmpty(sub_title)
                    initFlowLayout(content, it.flowLayout)
                }
            }
        }
    }

    private fun initFlowLayout(tag_list: List<String>?, flowLayout: FlowLayout) {
        // Clearing first stops chips from an earlier binding of a recycled holder from piling up.
        // A null or empty list leaves the layout empty.
        flowLayout.removeAllViews()
        if (tag_list == null || tag_list.isEmpty()) return
        val dp20 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_20)
        val dp2 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
        // Corner radii: every corner rounded by dp20 except the bottom-right one (dp2)
        val array = floatArrayOf(
            dp20.toFloat(),
            dp20.toFloat(),
            dp20.toFloat(),
            dp20.toFloat(),
            dp2.toFloat(),
            dp2.toFloat(),
            dp20.toFloat(),
            dp20.toFloat()
        )
        for (tag in tag_list.indices) {
            val text = tag_list[tag]
            // Empty strings are skipped, so a list of "a", "" and "b" yields two chips.
            if (TextUtils.isEmpty(text)) continue
            val flowItem = LayoutInflater.from(flowLayout.context).inflate(R.layout.skill_flowview_item, flowLayout, false)
            val tag_text: TextView = flowItem.findViewById(R.id.tag_text)
            tag_text.text = text
            ViewColorUtils.setShapeSolidRadii(flowItem, ViewColorUtils.getColor(R.color.white), array)
            flowLayout.addView(flowItem)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val listBean = list[position]
        // Null entries and any item_type other than 1, such as 2, fall back to ITEM_TYPE3.
        return if (listBean != null && listBean.item_type == ITEM_TYPE) ITEM_TYPE else ITEM_TYPE3
    }

    inner class SkillRightViewHolder1(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleName: AppCompatTextView = itemView.findViewById(R.id.title_name)
    }

    inner class SkillRightViewHolder3(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleName: AppCompatTextView = itemView.findViewById(R.id.title_name)
        val executeText: AppCompatTextView = itemView.findViewById(R.id.execute_text)
        val flowLayout: FlowLayout = itemView.findViewById(R.id.flowLayout)

        init {
            // The listener is registered once per holder, and bindingAdapterPosition is read at
            // tap time so the callback gets the row currently shown.
            executeText.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(v: View) {
                    onClick.invoke(bindingAdapterPosition)
                }
            })
        }
    }
}
