/*
 * Binds HomeHeadBean rows into an ItemPopuBinding layout through BaseRecyclerAdapter2's bindData,
 * much like HomeExpandAdapter but with a running-game label and a new-game badge. Taps go to the
 * shared HomeNewAdapter.OnOperateListener as child clicks. No long-press handling is set here.
 */
package com.lanbera.cutedogbot.home.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemPopuBinding
import com.lanbera.cutedogbot.home.bean.HomeHeadBean
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * Adapter based on BaseRecyclerAdapter2
 */
class HomePopAdapter(
    var fromHome: Boolean,
    override var baseList: MutableList<HomeHeadBean>,//传入实体类集合

    private val operationClick: HomeNewAdapter.OnOperateListener,

    ) : BaseRecyclerAdapter2<HomeHeadBean, ItemPopuBinding>(R.layout.item_popu) {

    override
    fun bindData(binding: ItemPopuBinding, position: Int, holder: RecyclerView.ViewHolder) {
        val bean = baseList[position]
        bean?.let {
            // A zero resource ID leaves the title or tips as it is.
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

            // Taps report parentId 0 and the row position as the child index.
            binding.vwBg.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    operationClick.onChildItemClick(0, position)
                }
            })
            // A gameState of 1 shows the llGame label with the hm_game_execute text on a solid
            // color_284AB8 shape; every other value hides it.
            if (bean.gameState == 1) {
                binding.headTips.text =
                    LanguageUtils.getLanguageString(R.string.hm_game_execute)

                ViewColorUtils.setShapeSolid(
                    binding.llGame,
                    ViewColorUtils.getColor(R.color.color_284AB8),
                    ViewLayoutUtils.getDimensionDp(R.dimen.dp_74)
                )
                binding.llGame.visibility = View.VISIBLE
            } else {
                binding.llGame.visibility = View.GONE
            }
            // The badge is only changed when fromHome is true; otherwise ivNewGame keeps whatever
            // visibility the layout or an earlier bind gave it.
            if (fromHome) {
                if (it.isNewGame) {
                    binding.ivNewGame.visibility = View.VISIBLE
                } else {
                    binding.ivNewGame.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(binding: ItemPopuBinding) {

    }


}
