/*
 * Row adapter with the same creation and binding flow as the first adapter, but onClick is
 * optional and there are no list mutators. When a row is bound and onClick is non-null, a plain
 * click listener that reports the bind-time position is set on the row root before bindData runs.
 * Creation calls the one-argument hook and then the two-argument hook with the new holder.
 * Subclasses supply baseList and are responsible for changing it and notifying.
 */
package com.lorvinix.lib.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter2<Bean, Binding : ViewDataBinding>(
    private val layoutRes: Int,
    private val onClick: ((position: Int) -> Unit)? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun onCreateViewHolder(binding: Binding)
    open fun onCreateViewHolder(binding: Binding, holder: RecyclerView.ViewHolder) {}
    abstract fun bindData(binding: Binding, position: Int, baseSimpleViewHolder: RecyclerView.ViewHolder)

    abstract val baseList: MutableList<Bean>


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: Binding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false)
        val viewHolder = BaseSimpleViewHolder<Binding>(binding.root)
        onCreateViewHolder(binding)
        onCreateViewHolder(binding, viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int = if (baseList == null) 0 else baseList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseSimpleViewHolder<Binding>
        // With a null onClick no listener is attached here, so the row root keeps whatever
        // listener the layout or bindData gives it.
        onClick?.let {
            viewHolder.binding!!.root.setOnClickListener {
                // The position is fixed at bind time and is refreshed only when the row is bound
                // again.
                onClick.invoke(position)
            }
        }
        bindData(viewHolder.binding!!, position, holder)
    }


    internal class BaseSimpleViewHolder<Binding : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Resolved on first access from the root view that onCreateViewHolder inflated with
         * DataBindingUtil.
         */
        val binding by lazy {
            DataBindingUtil.bind<Binding>(itemView)
        }
    }
}
