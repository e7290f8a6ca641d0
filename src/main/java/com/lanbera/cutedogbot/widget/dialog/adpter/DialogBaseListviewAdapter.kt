/*
 * RecyclerView adapter that shows LanguageBean names as rows, with the text localized by
 * LanguageUtils.getLanguageString. The checked bean is drawn by ViewColorUtils.setShapeStore180
 * with color_FF8303, and the others with color_63B8FF. Tapping a row makes that bean the only
 * checked one and redraws the whole list. Only then is the registered ItemOnClickListener told the
 * position. The constructor list is kept by reference, so the checked flags are written straight
 * onto the caller's beans.
 */
package com.lanbera.cutedogbot.widget.dialog.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.widget.dialog.bean.LanguageBean
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils

import android.view.View

class DialogBaseListviewAdapter(
    mContext: Context,
    itemList: ArrayList<LanguageBean>
) : RecyclerView.Adapter<DialogBaseListviewAdapter.DialogHolderHolder>() {
    var mContext: Context? = mContext;
    /**
     * The empty starting list is replaced by itemList in init, so this always ends up holding the
     * constructor list.
     */
    private var mList: List<LanguageBean>? = ArrayList();
    var itemClickListener: ItemOnClickListener? = null;

    init {
        this.mList = itemList;
    }

    fun setOnItemClickListener(onItemClickListener: ItemOnClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    interface ItemOnClickListener {
        fun onItemClick(position: Int);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogHolderHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dialog_listview_item, parent, false);
        return DialogHolderHolder(view);
    }

    override fun onBindViewHolder(holder: DialogHolderHolder, position: Int) {
        var bean = mList?.get(position);
        holder.dialogContentTv.text = if (bean != null) LanguageUtils.getLanguageString(bean.name) else null;
        if (bean?.isChecked == true) {
            ViewColorUtils.setShapeStore180(
                holder.dialogContentTv,
                ViewColorUtils.getColor(R.color.color_card),
                ViewColorUtils.getColor(R.color.color_FF8303)
            );
        } else {
            ViewColorUtils.setShapeStore180(
                holder.dialogContentTv,
                ViewColorUtils.getColor(R.color.color_card),
                ViewColorUtils.getColor(R.color.color_63B8FF)
            );
        }
        // The lambda captures the position from this bind. reSetChecked calls
        // notifyDataSetChanged, so every row is rebound and its captured position refreshed.
        holder.dialogContentTv.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The flags are updated before the callback, so a listener that reads the beans
                // already sees the new selection.
                reSetChecked(position);
                itemClickListener?.onItemClick(position);
            }
        });
    }

    class DialogHolderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dialogContentTv: TextView = itemView.findViewById(R.id.dialog_content_tv);
    }

    /**
     * Clears every flag, then sets the one at position, leaving exactly one checked bean. An empty
     * list is left alone with no redraw, and a position past the end throws.
     */
    fun reSetChecked(position: Int) {
        if (!mList.isNullOrEmpty()) {
            for (i in mList!!.indices) {
                mList!![i].isChecked = false;
            }
            mList!![position].isChecked = true;
            notifyDataSetChanged();
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0;
    }

}
