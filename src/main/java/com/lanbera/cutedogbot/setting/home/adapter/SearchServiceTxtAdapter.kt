/*
 * Lists SalesHelp titles as plain text rows and reports taps by position to an ItemOnClickListener
 * registered through setOnItemClickListener. The list reference is kept as given, so changes the
 * caller makes appear after it notifies the adapter.
 */
package com.lanbera.cutedogbot.setting.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.setting.home.bean.SalesHelp
import com.lorvinix.lib.inter.MyOnClickListener

class SearchServiceTxtAdapter(mContext: Context, itemList: MutableList<SalesHelp>) :
    RecyclerView.Adapter<SearchServiceTxtAdapter.SearchServiceTxtHolder>() {
    var mList: MutableList<SalesHelp>? = null
    var mContext: Context? = null
    var itemClickListener: ItemOnClickListener? = null

    init {
        this.mList = itemList
        this.mContext = mContext
    }

    /**
     * Callback that receives the adapter position of a tapped row.
     */
    interface ItemOnClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(itemClickListener: ItemOnClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchServiceTxtHolder {
        return SearchServiceTxtHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_search_service_txt,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SearchServiceTxtHolder, clickPosition: Int) {

        val bean: SalesHelp? = mList?.get(clickPosition)
        if (bean != null) {
            holder.tv_content.text = bean.title.toString()
            // Each bind replaces the listener, so the reported position is the one passed to this
            // bind; nothing is reported until a listener is set.
            holder.itemView.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(view: View) {
                    itemClickListener?.let {
                        itemClickListener!!.onItemClick(clickPosition)
                    }
                }
            })
        }
    }

    /**
     * Gives zero rows while mList is null.
     */
    override fun getItemCount(): Int = mList?.size ?: 0


    /**
     * The holder looks up tv_content once, so later binds reuse the reference.
     */
    class SearchServiceTxtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_content: TextView = itemView.findViewById(R.id.tv_content)

    }

}
