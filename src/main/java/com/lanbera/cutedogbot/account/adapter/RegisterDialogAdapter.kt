/*
 * Lists countries in a RecyclerView. Each row, inflated from register_select_server_item, shows a
 * name and an icon that is visible only when selectState is true. A row click goes to the optional
 * onItemClickListener with the row view and position. Nothing here changes selectState, so the
 * caller updates the list and notifies the adapter.
 */
package com.lanbera.cutedogbot.account.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.aliya.view.banner.OnItemClickListener
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.account.bean.CountryBean
import com.lorvinix.lib.utlis.StringUtils

/**
 * getItemCount and onBindViewHolder read this list directly, so reassigning it needs a notify
 * call.
 */
class RegisterDialogAdapter(var countryList: List<CountryBean.CountryListDTO>) :
    RecyclerView.Adapter<RegisterDialogAdapter.RegisterDialogViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RegisterDialogViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.register_select_server_item,
            parent, false
        )
        return RegisterDialogViewHolder(view)
    }

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun onBindViewHolder(
        holder: RegisterDialogViewHolder,
        position: Int
    ) {
        val countryModel = countryList[position]
        holder.countryName.text = StringUtils.isEmpty(countryModel.country)
        // Both branches set visibility because recycled holders keep the previous row's state.
        // INVISIBLE keeps the icon's space so rows stay aligned.
        if (countryModel.selectState) {
            holder.countryState.visibility = View.VISIBLE
        } else {
            holder.countryState.visibility = View.INVISIBLE
        }
    }

    inner class RegisterDialogViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var countryName: AppCompatTextView = itemView.findViewById(R.id.country_name)
        var countryState: AppCompatImageView = itemView.findViewById(R.id.select_state)

        init {
            // Set once per holder. The position is read at click time, so it follows later moves
            // and can be NO_POSITION during updates.
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(
                    itemView, bindingAdapterPosition
                )
            }
        }
    }
}
