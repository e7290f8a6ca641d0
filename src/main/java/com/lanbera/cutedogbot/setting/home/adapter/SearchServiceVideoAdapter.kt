/*
 * Shows SalesCourse entries as fixed-size cards, with a picture loaded through GlideUtils from
 * ApiHelper.baseFileUrl plus pic_path and the title beneath it; taps go by position to an
 * ItemOnClickListener. Card size is recomputed on every bind from the screen width, so three cards
 * fit across after two dp_56 margins and one dp_40 are subtracted. onCreateViewHolder separately
 * records the picture width and a bottomHeight derived from it, measuring the first inflated view
 * after layout and reusing the stored width after that.
 */
package com.lanbera.cutedogbot.setting.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemSearchServiceVideoBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.setting.home.bean.SalesCourse
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SearchServiceVideoAdapter(mContext: Context, itemList: MutableList<SalesCourse>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mList: MutableList<SalesCourse>? = null
    var mContext: Context? = null
    var itemClickListener: ItemOnClickListener? = null
    /**
     * itemWidth divided by 220/189; for example, a 330 px width gives 283.5.
     */
    var bottomHeight = 0f
    /**
     * Stays zero until the first picture view has been laid out.
     */
    private var itemWidth = 0

    init {
        this.mList = itemList
        this.mContext = mContext
    }

    interface ItemOnClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(itemClickListener: ItemOnClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_search_service_video, parent, false
        ) as ItemSearchServiceVideoBinding
        var holder = SearchServiceVideoHolder(binding.root, binding)
        val wideHeightRi = 220f / 189f
        if (itemWidth > 0) {
            bottomHeight = itemWidth.toFloat() / wideHeightRi
        } else {
            // Width is 0 before layout, so the read is posted to run after measuring; holders
            // created before that callback still see itemWidth 0 and post their own reads.
            binding.ivPic.post {
                itemWidth = binding.ivPic.width
                bottomHeight = itemWidth.toFloat() / wideHeightRi
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, clickPosition: Int) {
        if (holder is SearchServiceVideoHolder) {
            val binding = holder.binding as ItemSearchServiceVideoBinding
            // Size is set before data, so every recycled card gets the same dimensions.
            setViewHeight(binding)
            val bean: SalesCourse? = mList?.get(clickPosition)
            if (bean != null) {
                val picPath = ApiHelper.baseFileUrl + bean.pic_path
                XLog.i("onBindViewHolder picPath == ${picPath}")
                GlideUtils.setImageUrl(picPath, binding.ivPic)
                XLog.i("onBindViewHolder bean.title == ${bean.title} bean.content == ${bean.content}")
               binding.tvContent.text= bean.title.toString()
                holder.itemView.setOnClickListener(object : MyOnClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        itemClickListener?.let {
                            itemClickListener!!.onItemClick(clickPosition)
                        }
                    }
                })
            }
        }
    }
    /**
     * Example: a 1080 px screen with dp_56 = 147 and dp_40 = 108 gives 1080 − 294 − 108 = 678 and
     * a cutWidth of 226. The card height is then 226 × 189 / 220 ≈ 194.2 and the picture height
     * 226 × 125 / 220 ≈ 128.4.
     */
    private fun setViewHeight(binding: ItemSearchServiceVideoBinding) {
        val total_width =
            ViewLayoutUtils.getWidth() -  ViewLayoutUtils.getDimensionDp(R.dimen.dp_56) * 2 - ViewLayoutUtils.getDimensionDp(
                R.dimen.dp_40
            )
        var wideHeightRi = 220f / 189f
        val cutWidth = total_width / 3
        ViewLayoutUtils.setLayoutWidth(binding.cvRoot, cutWidth.toFloat())
        ViewLayoutUtils.setLayoutHeight(binding.cvRoot, cutWidth/wideHeightRi)
        wideHeightRi=220f/125f
        ViewLayoutUtils.setLayoutHeight(binding.ivPic, cutWidth /wideHeightRi)
        ViewLayoutUtils.setTopMargen(binding.ivPic, ViewLayoutUtils.getDimensionDp(R.dimen.dp_m_4))
    }
    override fun getItemCount(): Int = mList?.size ?: 0


    /**
     * Keeps the generic binding; onBindViewHolder casts it back to ItemSearchServiceVideoBinding.
     */
    class SearchServiceVideoHolder(itemView: View?, var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(itemView!!) {

    }

}
