/*
 * Binds each HomeHeadBean in baseList into an ItemExpandBinding row through BaseRecyclerAdapter2's
 * bindData hook. Each row gets a localized title and tips, and an image loaded through GlideUtils
 * without memory cache. Taps and long presses are not handled here but forwarded to the
 * HomeNewAdapter.OnOperateListener given at construction, so one listener type serves this list
 * and the home list.
 */
package com.lanbera.cutedogbot.home.adapter

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemExpandBinding
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * Adapter based on BaseRecyclerAdapter2
 */
class HomeExpandAdapter(
    override var baseList: MutableList<HomeHeadBean>,
    val context: Context,
    private val operationClick: HomeNewAdapter.OnOperateListener,

) : BaseRecyclerAdapter2<HomeHeadBean, ItemExpandBinding>(R.layout.item_expand) {

    override
    fun bindData(binding: ItemExpandBinding, position: Int, holder: RecyclerView.ViewHolder) {
        val bean = baseList[position]
        bean?.let {
            // A resource ID of 0 marks an unset field, so title and tips are only looked up
            // through LanguageUtils when nonzero.
            if (bean.name != 0) {
                binding.headItemTitle.text =
                    LanguageUtils.getLanguageString(bean.name)
            }
            if (bean.tips != 0) {
                binding.headItemTips.text =
                    LanguageUtils.getLanguageString(bean.tips)
            }
            ViewLayoutUtils.setMovementMethod(binding.headItemTips)

            GlideUtils.setImageResNoMemoryCache(
                bean.res,
                binding.headItemRc
            )

            binding.vwBg.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    operationClick.onItemClick(position)
                }
            })

            // A long press reports parentId 0 with the row position, and returning true consumes
            // the event so a plain click is not also delivered.
            binding.vwBg.setOnLongClickListener {
                operationClick.onLongItemClick(0, position)
                true
            }
        }
    }

    override fun onCreateViewHolder(binding: ItemExpandBinding) {

    }


}
