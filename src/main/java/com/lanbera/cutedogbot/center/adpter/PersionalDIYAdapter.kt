/*
 * Shows GPT-generated DIY images as thumbnails, one per list entry, leaving layout inflation,
 * holder creation and the onClick callback to BaseRecyclerAdapter2 and only binding each row's
 * image.
 */
package com.lanbera.cutedogbot.center.adpter

import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.bean.GptDIYImageBean
import com.lanbera.cutedogbot.databinding.PersonalDiyItemBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2

internal class PersionalDIYAdapter(override val baseList: MutableList<GptDIYImageBean.ListDTO>, onClick: (Int) -> Unit) : BaseRecyclerAdapter2<GptDIYImageBean.ListDTO, PersonalDiyItemBinding>(R.layout.personal_diy_item,onClick) {

    var baseFilPath: String = ""

    init {
        // Read once here; each thumbnail URL is this prefix followed by gpt_img_thumb, with no
        // separator.
        baseFilPath = ApiHelper.getBaseFileUrl()
    }

    override fun onCreateViewHolder(binding: PersonalDiyItemBinding) {

    }

    override fun bindData(binding: PersonalDiyItemBinding, position: Int, holder: RecyclerView.ViewHolder) {
        val dto = baseList[position]
        if (dto!=null){
            GlideUtils.setImageUrlNoPlaceholder(baseFilPath.plus(dto.gpt_img_thumb), binding.image)
        }
    }

}
