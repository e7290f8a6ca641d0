/*
 * Shows one row per SkillDataBean.MenuListBean in list. Each row has an icon loaded from
 * ApiHelper.baseFileUrl plus img_path, the title, and a background chosen by the bean's select
 * flag. Each holder sets its click handler once and forwards the row view and its current
 * bindingAdapterPosition to onItemClickListener. The adapter reads select but never sets it, so
 * the owner of list must update the flags and notify the adapter for the highlight to move.
 */
package com.lanbera.cutedogbot.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aliya.view.banner.OnItemClickListener
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.home.bean.SkillDataBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SkillLeftAdapter constructor(val list: ArrayList<SkillDataBean.MenuListBean?>) :
    RecyclerView.Adapter<SkillLeftAdapter.SkillLeftViewHolder>() {

    /**
     * Assigned from outside; while it is null, taps do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillLeftViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.skill_left_item, parent, false)
        return SkillLeftViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null entry binds nothing, so a recycled row keeps its previous icon, title and background.
     */
    override fun onBindViewHolder(holder: SkillLeftViewHolder, position: Int) {
        val bean: SkillDataBean.MenuListBean? = list[position]
        if (bean != null) {
            // img_path is appended to the base URL exactly as it is, with no separator added.
            GlideUtils.setImageUrl(ApiHelper.baseFileUrl + bean.img_path, holder.skillLeftIcon)
            holder.skillLeftName.text = StringUtils.isEmpty(bean.title)
            // Selected rows use the skill_left_item_bg drawable. Other rows get a solid
            // color_199CF7 shape with a dp_8 corner size.
            if (bean.select){
                holder.skillLeftBg.background = ContextCompat.getDrawable(holder.skillLeftBg.context, R.drawable.skill_left_item_bg)
            }else{
                ViewColorUtils.setShapeSolid(
                    holder.skillLeftBg,
                    ViewColorUtils.getColor(R.color.color_199CF7),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_8)
                )
            }
        }
    }

    inner class SkillLeftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val skillLeftBg: View = itemView.findViewById(R.id.skill_left_bg)
        val skillLeftIcon: AppCompatImageView = itemView.findViewById(R.id.skill_left_icon)
        val skillLeftName: AppCompatTextView = itemView.findViewById(R.id.skill_left_name)
        init {
            itemView.setOnClickListener(object: MyOnClickListener() {
                override fun onNoDoubleClick(v: View) {
                    onItemClickListener?.onItemClick(itemView,bindingAdapterPosition)
                }
            })
        }
    }
}
