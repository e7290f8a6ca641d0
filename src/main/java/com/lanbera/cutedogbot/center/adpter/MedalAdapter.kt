package com.lanbera.cutedogbot.center.adpter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MedalItemBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2
import com.lorvinix.lib.utlis.StringUtils

/**
 * Items are read from baseList by position on every bind, so list changes appear only after the
 * owner notifies the adapter.
 */
class MedalAdapter(override val baseList: MutableList<MedalBean.ListDTO>, val activity: Activity?) : BaseRecyclerAdapter2<MedalBean.ListDTO, MedalItemBinding>(R.layout.medal_item) {

    var baseFilPath: String = ""

    init {
        // Read once at construction. Every image path from an item is appended to this prefix.
        baseFilPath = ApiHelper.getBaseFileUrl()
    }

    override fun onCreateViewHolder(binding: MedalItemBinding) {
    }

    override fun bindData(binding: MedalItemBinding, position: Int, holder: RecyclerView.ViewHolder) {
        val dto = baseList[position]
        if (dto != null) {
            // Locked medals show the unlock image, earned ones the medal image
            if (dto.flag == 0) {
                GlideUtils.setImageUrlNoPlaceholder(baseFilPath.plus(dto.unlock_path), binding.itemImage)
                binding.getMedal.visibility = View.GONE
            }else{
                GlideUtils.setImageUrlNoPlaceholder(baseFilPath.plus(dto.img_path), binding.itemImage)
                binding.getMedal.visibility = View.VISIBLE
            }
            // Both branches set visibility because holders are reused. Leaving one out would keep
            // the previous item's state.
            if (!TextUtils.isEmpty(dto.tip_path)) {
                binding.leftTag.visibility = View.VISIBLE
                GlideUtils.setImageUrlNoPlaceholder(baseFilPath.plus(dto.tip_path), binding.leftTag)
            } else {
                binding.leftTag.visibility = View.GONE
            }
            // A null or empty sub_title hides the view rather than showing blank text.
            if (TextUtils.isEmpty(dto.sub_title)) {
                binding.itemSubTitle.visibility = View.GONE
            }else{
                binding.itemSubTitle.visibility = View.VISIBLE
                binding.itemSubTitle.text = StringUtils.isEmpty(dto.sub_title)
            }
            binding.itemTitle.text = StringUtils.isEmpty(dto.title)
        }
    }
}
