/*
 * Shows each log line in its own white text view, with the text size set through ViewLayoutUtils.
 * Row views are built in code, not inflated, and the holder has no fields, so binding writes
 * straight to itemView.
 */
package com.lanbera.cutedogbot.debug

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.lanbera.cutedogbot.R
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class LogCatAdapter(val textList: MutableList<String>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val appCompatTextView = AppCompatTextView(parent.context)
        ViewLayoutUtils.setTextSize(parent.context, appCompatTextView, R.dimen.sp_12)
        appCompatTextView.setTextColor(ViewColorUtils.getColor(R.color.white))
        return LogCatHolder(appCompatTextView)
    }

    override fun getItemCount(): Int {
        // A null list shows as empty, so onBindViewHolder is never called with a null list and the
        // !! there is not reached.
        return textList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val log = textList!![position]
        val itemView = holder.itemView
        // Every row comes from onCreateViewHolder, which always builds an AppCompatTextView, so
        // this check always passes.
        if (itemView is AppCompatTextView) {
            itemView.text = log
        }
    }


    inner class LogCatHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
