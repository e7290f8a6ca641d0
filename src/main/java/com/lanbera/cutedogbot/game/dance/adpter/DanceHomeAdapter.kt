/*
 * Binds a list of Dance items into RecyclerView rows, each showing a title, a date and a picture
 * over a gradient bottom strip. The list is read by position in onBindViewHolder, and getItemCount
 * reports its size. Clicks are not handled here. Each row passes its bound position to the
 * ItemOnClickListener set through setOnItemClickListener. If no listener is set, taps do nothing.
 */
package com.lanbera.cutedogbot.game.dance.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.game.dance.bean.Dance
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.DateUtil
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lanbera.cutedogbot.widget.rclayout.RCImageView
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class DanceHomeAdapter(mContext: Context, itemList: ArrayList<Dance>) :
    RecyclerView.Adapter<DanceHomeAdapter.DanceHomeHolder>() {
    var mContext: Context? = mContext
    var mList: MutableList<Dance>? = itemList
    private val dp10 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10).toFloat()
    /**
     * Eight values: the first four are zero and the last four are dp10. The array is built once
     * and reused for every row's gradient.
     */
    private val radii = floatArrayOf(0f, 0f, 0f, 0f, dp10, dp10, dp10, dp10)
    /**
     * Taken once, when the adapter is created. Each item's pic_path is appended to it to form the
     * image URL.
     */
    var baseFileUrl: String? = ApiHelper.baseFileUrl
    var itemClickListener: ItemOnClickListener? = null
    fun setOnItemClickListener(onItemClickListener: ItemOnClickListener) {
        this.itemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DanceHomeHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_dance_home, parent, false)
        return DanceHomeHolder(view)
    }

    override fun onBindViewHolder(holder: DanceHomeHolder, position: Int) {
        // The position is captured at bind time. A click reports this value, not the row's
        // position after later inserts or removals, until the row is bound again.
        val clickPosition = position
        val selectPosition = mList?.get(clickPosition)
        // An empty or missing name clears the text, so a recycled holder does not keep the
        // previous row's title.
        if (!selectPosition?.name.isNullOrEmpty()) {
            holder.danceTitleTv.text = selectPosition?.name
        } else {
            holder.danceTitleTv.text = ""
        }
        if (selectPosition?.update_time.toString().isNotEmpty()) {
            // When update_time is null, the let yields null and the text is set to null. Otherwise
            // the Long is formatted with the "yyyy-MM-dd" pattern.
            holder.danceTimeTv.text = selectPosition?.update_time?.let {
                DateUtil.getDateToString(
                    it, "yyyy-MM-dd"
                )
            }
        }
        if (!selectPosition?.pic_path.isNullOrEmpty()) {
            GlideUtils.setImageUrl(
                baseFileUrl + selectPosition?.pic_path,
                holder.danceRcIv
            )
        } else {
            // Clears the picture so a recycled holder does not keep the previous row's image.
            holder.danceRcIv.setImageDrawable(null)
        }

        // Fades from transparent through 50% to 70% translucent black, using the shared radii.
        ViewColorUtils.setGradientRadii(holder.dancePlayBottomBg,
            intArrayOf(
                ViewColorUtils.getColor(R.color.transparent),
                ViewColorUtils.getColor(R.color.black_translucent_50),
                ViewColorUtils.getColor(R.color.black_translucent_70)
            ),
            radii)
        // A new listener is set on every bind, so it always reports the latest bound position for
        // this view.
        holder.itemView.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                itemClickListener?.onItemClick(clickPosition)
            }
        })

    }


    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return mList?.size ?: 0
    }

    //创建ViewHolder
    class DanceHomeHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var danceRcIv: RCImageView = itemView.findViewById(R.id.dance_rc_iv)
        var danceTitleTv: TextView = itemView.findViewById(R.id.dance_title_tv)
        var danceTimeTv: TextView = itemView.findViewById(R.id.dance_time_tv)
        var dancePlayBottomBg: View = itemView.findViewById(R.id.dance_play_bottom_bg)
    }

    interface ItemOnClickListener {
        fun onItemClick(position: Int)
    }
}
