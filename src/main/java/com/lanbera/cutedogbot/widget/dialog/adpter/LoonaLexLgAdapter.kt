/*
 * Binds LoonaLanguage entries into language rows. Each row's icon is loaded by GlideUtils from
 * ApiHelper.baseFileUrl joined to the entry's icon, and the text shown is taken from its mark. A
 * selected entry gets a stroked rounded background in color_00FFF9, and any other entry gets a
 * solid one. The onClick lambda is handed to BaseRecyclerAdapter2.
 */
package com.lanbera.cutedogbot.widget.dialog.adpter

import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.LoonaLexLanageItemBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.LoonaSettingLanguage
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class LoonaLexLgAdapter(
    override val baseList: MutableList<LoonaSettingLanguage.LoonaLanguage>,
    onClick: ((position: Int) -> Unit)
) : BaseRecyclerAdapter2<LoonaSettingLanguage.LoonaLanguage, LoonaLexLanageItemBinding>(
    R.layout.loona_lex_lanage_item, onClick
) {

    override fun bindData(
        binding: LoonaLexLanageItemBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        val bean = baseList[position];
        if (bean == null) return;
        GlideUtils.setImageUrl(ApiHelper.baseFileUrl + bean.icon, binding.countryImage)
        // The result of StringUtils.isEmpty is assigned as the label, so here it yields text
        // rather than a boolean.
        binding.countryName.text = StringUtils.isEmpty(bean.mark);
        // Both branches repaint the background, so a recycled row never keeps the previous row's
        // selection style.
        if (bean.select) {
            ViewColorUtils.setShapeStore(
                binding.root,
                ViewColorUtils.getColor(R.color.color_3D69DE),
                ViewColorUtils.getColor(R.color.color_00FFF9),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_12),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_2)
            );
        } else {
            ViewColorUtils.setShapeSolid(
                binding.root,
                ViewColorUtils.getColor(R.color.color_3D69DE),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_12)
            );
        }
    }

    /**
     * No per-holder setup; all styling is applied in bindData.
     */
    override fun onCreateViewHolder(binding: LoonaLexLanageItemBinding) {

    }
}
