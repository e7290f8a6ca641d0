/*
 * Generic single-layout RecyclerView adapter that inflates every row from layoutRes through data
 * binding and hands it to subclass hooks. When a row is created, the one-argument hook runs first
 * and the two-argument hook runs second. When a row is bound, a click listener that reports the
 * bind-time position to onClick is installed, and then bindData runs. Subclasses own baseList, and
 * the mutators below edit that list in place before notifying RecyclerView.
 */
package com.lorvinix.lib.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lorvinix.lib.inter.MyOnClickListener

abstract class BaseRecyclerAdapter<Bean, Binding : ViewDataBinding>(
    private val layoutRes: Int,
    private val onClick: (position: Int) -> Unit = {}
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
        // Runs after the abstract hook, with the same binding plus the holder, for subclasses that
        // need the holder at creation time.
        onCreateViewHolder(binding, viewHolder)
        return viewHolder
    }

    override fun getItemCount(): Int = if (baseList == null) 0 else baseList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseSimpleViewHolder<Binding>).binding!!.root.setOnClickListener(object : MyOnClickListener() {
            override fun onNoDoubleClick(view: View) {
                onClick.invoke(position)
            }
        })
        bindData(holder.binding!!, position, holder)
    }

    /**
     * 替换数据
     */
    fun replaceData(newList: MutableList<Bean>) {
        // Clears and then refills the subclass's own list object. newList must therefore not be
        // baseList itself, or clear would empty it before the copy.
        baseList.clear()
        baseList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * 添加数据
     */
    fun addData(data: Bean) {
        baseList.add(data)
        // After the add, the new item sits at size - 1; for example, 3 items become 4 and index 3
        // is reported.
        notifyItemInserted(baseList.size - 1)
    }
    /**
     * 移除数据
     */
    fun removeData(position: Int) {
        baseList.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds the rows from position onward so their click listeners capture their shifted
        // positions.
        notifyItemRangeChanged(position, baseList.size)
    }

    internal class BaseSimpleViewHolder<Binding : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up on first access; DataBindingUtil.bind returns the binding already attached to
         * the inflated root.
         */
        val binding by lazy {
            DataBindingUtil.bind<Binding>(itemView)
        }
    }
}
