/*
 * Binds a user's medal wall into a RecyclerView grid with three row kinds: medal cells, full-width
 * group headers marked by viewType TYPE_OVERLAY, and a single placeholder row while the list is
 * empty and an empty view is set. getItemViewType picks the kind, onCreateViewHolder builds a
 * matching holder, and onBindViewHolder fills headers itself while handing medal cells to the base
 * adapter, which calls back into bindData. Each image URL is the base file URL, read once at
 * construction, followed by the medal's relative path.
 */
package com.lanbera.cutedogbot.center.adpter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.center.bean.MedalBean
import com.lanbera.cutedogbot.databinding.MedalItemBinding
import com.lanbera.cutedogbot.databinding.MedalOverlayItemBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter2
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.StringUtils

class MedalAdapter(override val baseList: MutableList<MedalBean.ListDTO>, val activity: Activity?) : BaseRecyclerAdapter2<MedalBean.ListDTO, MedalItemBinding>(R.layout.medal_item) {

    /**
     * Prefix joined to every relative image path with plus, with no separator added; it is filled
     * once in init, so later changes in ApiHelper are not seen by this adapter.
     */
    var baseFilPath: String = ""

    /** Medal wall (LoonaMediaActivity): a group header row spanning the whole grid line. */
    val TYPE_OVERLAY = 1
    private val TYPE_EMPTY = 2
    /**
     * Set only by the secondary constructor; with the primary one userId stays -1 and columnCount
     * and width stay 0.
     */
    var userId: Int = -1
    var columnCount: Int = 0
    var width: Int = 0
    private var onItemClickListener: ((view: View?, position: Int) -> Unit)? = null
    private var emptyView: View? = null

    init {
        baseFilPath = ApiHelper.getBaseFileUrl()
    }

    /**
     * Medal wall of a user: rows are medals and group headers (viewType TYPE_OVERLAY); null rows
     * bind nothing.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(userId: Int, list: MutableList<MedalBean.ListDTO?>, activity: Activity?, itemCount: Int, width: Int) :
            this(list as MutableList<MedalBean.ListDTO>, activity) {
        this.userId = userId
        this.columnCount = itemCount
        this.width = width
    }

    fun setOnItemClickListener(listener: (view: View?, position: Int) -> Unit) {
        onItemClickListener = listener
    }

    /** Shown as the only row while the list is empty. */
    fun setEmptyView(view: View?) {
        emptyView = view
        notifyDataSetChanged()
    }

    /**
     * True only when an empty view exists and baseList has no rows; getItemCount then reports
     * exactly one row and getItemViewType returns before indexing baseList, so the empty list is
     * never read at position 0.
     */
    private fun showEmpty() = emptyView != null && baseList.isEmpty()

    override fun getItemCount(): Int = if (showEmpty()) 1 else super.getItemCount()

    override fun getItemViewType(position: Int): Int {
        if (showEmpty()) return TYPE_EMPTY
        return if ((baseList[position] as MedalBean.ListDTO?)?.viewType == TYPE_OVERLAY) TYPE_OVERLAY else 0
    }

    /**
     * Returns 0 instead of querying for positions outside the adapter's range, e.g. -1 or
     * getItemCount().
     */
    fun getAbsItemViewType(position: Int): Int = if (position in 0 until getItemCount()) getItemViewType(position) else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The !! holds because TYPE_EMPTY is only returned while emptyView is non-null; the
            // one empty view instance becomes this holder's item view.
            TYPE_EMPTY -> object : RecyclerView.ViewHolder(emptyView!!) {}
            TYPE_OVERLAY -> object : RecyclerView.ViewHolder(
                MedalOverlayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_EMPTY -> {}
            TYPE_OVERLAY -> {
                // If no data binding is attached to the inflated header, the row is left as
                // inflated.
                val binding = DataBindingUtil.getBinding<MedalOverlayItemBinding>(holder.itemView) ?: return
                val dto = baseList[position]
                // A non-zero flag reads as unlocked, matching bindData, where flag 0 means locked.
                binding.lockType.text = LanguageUtils.getLanguageString(
                    if (dto.flag != 0) R.string.medal_group_unlocked else R.string.medal_group_locked)
                binding.number.text = dto.lockNumber.toString()
            }
            else -> {
                super.onBindViewHolder(holder, position)
                onItemClickListener?.let { listener ->
                    holder.itemView.setOnClickListener { listener(it, holder.bindingAdapterPosition) }
                }
            }
        }
    }

    override fun onCreateViewHolder(binding: MedalItemBinding) {
    }

    override fun bindData(binding: MedalItemBinding, position: Int, holder: RecyclerView.ViewHolder) {
        val dto = baseList[position]
        if (dto != null) {
            // Locked medals show the unlock image, earned ones the medal image
            if (dto.flag == 0) {
                GlideUtils.setImageUrlNoPlaceholder(baseFilPath.plus(dto.unlock_path), binding.itemImage)
                binding.getMedal.visibility = View.GONE
            }else{
                GlideUtils.setImageUrlNoPlaceholder(baseFilPath.plus(dto.img_path), binding.itemImage)
                binding.getMedal.visibility = View.VISIBLE
            }
            // Visibility is set in each branch because recycled holders keep the previous medal's
            // views; e.g. a holder reused from a tagged medal would otherwise still show leftTag.
            if (!TextUtils.isEmpty(dto.tip_path)) {
                binding.leftTag.visibility = View.VISIBLE
                GlideUtils.setImageUrlNoPlaceholder(baseFilPath.plus(dto.tip_path), binding.leftTag)
            } else {
                binding.leftTag.visibility = View.GONE
            }
            if (TextUtils.isEmpty(dto.sub_title)) {
                binding.itemSubTitle.visibility = View.GONE
            }else{
                binding.itemSubTitle.visibility = View.VISIBLE
                binding.itemSubTitle.text = StringUtils.isEmpty(dto.sub_title)
            }
            binding.itemTitle.text = StringUtils.isEmpty(dto.title)
        }
    }
}
