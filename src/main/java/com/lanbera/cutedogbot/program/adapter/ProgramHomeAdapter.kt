/*
 * Shows graphical programs in a RecyclerView and forwards taps on them to a listener. Position 0
 * is always a "create" tile, and every other position is a program card with a hidden overflow
 * menu offering copy, delete, rename and back. The init block computes one tile size from the
 * screen width, and both view types use it. Menu state lives in each item's isSelect flag plus
 * oldPosition, so opening one card's menu closes the menu opened before. Taps become callbacks on
 * the ItemOnClickListener set through setOnClickListener.
 */
package com.lanbera.cutedogbot.program.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.elvishew.xlog.XLog
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemProgramhomeBinding
import com.lanbera.cutedogbot.databinding.ProgramCreateBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.LanguageUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

/**
 * Element 0 of mListData is still read on bind but sits under the create tile, so its own data is
 * never shown and the list must not be empty.
 */
class ProgramHomeAdapter(internal val mListData: List<GraphicalProgram>, val mContext: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val typeCreate = 1
    private val typeData = 2
    /**
     * Index of the card whose menu was last opened; -1 means none is being tracked.
     */
    internal var oldPosition = -1
    internal var mItemOnClickListener: ItemOnClickListener? = null

    private var width = 0
    private var height = 0
    private var baseFileUrl = ""

    /**
     * Holds eight corner values as four x/y pairs; init rounds the first and third pairs by 16dp
     * and leaves the rest square.
     */
    private var radius = FloatArray(8)

    init {
        val margin = ViewLayoutUtils.getMargin(mContext)
        // Takes a quarter of the screen width left after both margins and a 60dp allowance; e.g.
        // width 1080, margin 40, dp_60 = 90 gives (1080 - 80 - 90) / 4 = 227.5, truncated to 227.
        width =
            ((ViewLayoutUtils.getWidth() - margin * 2 - ViewLayoutUtils.getDimensionDp(R.dimen.dp_60)) / 4.0f).toInt()
        // Height follows width by a fixed ratio: 227 * 1.0240964 ≈ 232.47, truncated to 232.
        height = (width * 1.0240964f).toInt()
        baseFileUrl = ApiHelper.getBaseFileUrl()
        val dp16 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_16).toFloat()
        radius = floatArrayOf(dp16, dp16, 0f, 0f, dp16, dp16, 0f, 0f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == typeCreate) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.program_create, parent, false)
            // The create tile gets the same computed size as the cards so the grid cells line up.
            ViewLayoutUtils.setLayoutWidhtAndHeight(
                view.findViewById(R.id.program_cl),
                height,
                width
            )
            ProgramCreateViewHolder(view)
        } else {

            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_programhome, parent, false)
            ViewLayoutUtils.setLayoutWidhtAndHeight(
                itemView.findViewById(R.id.program_cl),
                height,
                width
            )
            // Background styling is applied once per created view rather than on every bind.
            ViewColorUtils.setShapeSolid(
                itemView.findViewById(R.id.item_program_more_bg),
                ViewColorUtils.getColor(R.color.black_translucent_70),
                ViewLayoutUtils.getDimensionDp(R.dimen.dp_15)
            )

            ViewColorUtils.setShapeSolidRadii(
                itemView.findViewById(R.id.item_program_tag_iv),
                ViewColorUtils.getColor(R.color.color_15CCFF), radius
            )
            ProgramHomeViewHolder(itemView)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexed before the view type is checked, so position 0 also needs a valid list entry.
        val programBean = mListData[position]

        if (holder is ProgramCreateViewHolder) {
            holder.programCreateBinding?.programCreateTv?.text =
                LanguageUtils.getLanguageString(R.string.cr_gui_newprogram)
            holder.programCreateBinding?.programBg?.setOnClickListener(object : MyOnClickListener() {
                override fun onNoDoubleClick(v: View) {
                    XLog.e("进入图形化程序")
                    if (mItemOnClickListener != null) {
                        // The position is the one captured at bind time, not re-read when the tap
                        // happens.
                        mItemOnClickListener!!.createProgram(position)
                    }
                }
            })
        } else if (holder is ProgramHomeViewHolder) {
            val itemTemplatePhotoBinding = holder.itemTemplatePhotoBinding
            if (itemTemplatePhotoBinding != null) {
                itemTemplatePhotoBinding.itemProgramTv.text = programBean.gui_name
                holder.itemTemplatePhotoBinding?.itemProgramMoreCopy?.text =
                    LanguageUtils.getLanguageString(R.string.gui_file_copy_title)
                holder.itemTemplatePhotoBinding?.itemProgramMoreDelete?.text =
                    LanguageUtils.getLanguageString(R.string.gui_dele_file)
                holder.itemTemplatePhotoBinding?.itemProgramMoreRename?.text =
                    LanguageUtils.getLanguageString(R.string.cr_rename)

                itemTemplatePhotoBinding.vwItemBg.setOnClickListener(object : MyOnClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        if (mItemOnClickListener != null) {
                            mItemOnClickListener!!.onItemClickListener(position)
                        }
                    }
                })
                itemTemplatePhotoBinding.itemProgramMore.setOnClickListener(object :
                    MyOnClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        programBean.isSelect = true
                        // Closes the previously opened menu on another card. The size check guards
                        // against an index left over after the list shrank, and notifyItemChanged
                        // rebinds that row so the isSelect check below hides its menu.
                        if (oldPosition != -1 && oldPosition <= mListData.size - 1 && oldPosition != position) {
                            mListData[oldPosition].isSelect = false
                            notifyItemChanged(oldPosition)
                        }
                        // Rename, copy and back do not reset this, so it keeps pointing at the
                        // last card whose menu opened.
                        oldPosition = position

                        moreState(itemTemplatePhotoBinding.programMoreGroup, View.VISIBLE)
                    }
                })
                itemTemplatePhotoBinding.itemProgramMoreRename.setOnClickListener(object :
                    MyOnClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        moreState(itemTemplatePhotoBinding.programMoreGroup)
                        programBean.isSelect = false
                        if (mItemOnClickListener != null) {
                            mItemOnClickListener!!.renameClick(position)
                        }
                    }
                })
                itemTemplatePhotoBinding.itemProgramMoreBack.setOnClickListener(object :
                    MyOnClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        programBean.isSelect = false
                        moreState(itemTemplatePhotoBinding.programMoreGroup)
                    }
                })
                itemTemplatePhotoBinding.itemProgramMoreCopy.setOnClickListener(object :
                    MyOnClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        programBean.isSelect = false
                        moreState(itemTemplatePhotoBinding.programMoreGroup)
                        if (mItemOnClickListener != null) {
                            mItemOnClickListener!!.copyClick(position)
                        }
                    }
                })
                itemTemplatePhotoBinding.itemProgramMoreDelete.setOnClickListener(object :
                    MyOnClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        programBean.isSelect = false
                        // Cleared on delete so a later menu tap does not try to close a stale
                        // index.
                        oldPosition = -1
                        moreState(itemTemplatePhotoBinding.programMoreGroup)
                        if (mItemOnClickListener != null) {
                            mItemOnClickListener!!.deleteClick(position)
                        }
                    }
                })

                // Recycled views can carry the previous row's visibility, so the menu state is
                // restored from isSelect on every bind.
                if (programBean.isSelect) {
                    moreState(itemTemplatePhotoBinding.programMoreGroup, View.VISIBLE)
                } else {
                    moreState(itemTemplatePhotoBinding.programMoreGroup)
                }

                // The tag image is shown only when internal_gui equals 2.
                itemTemplatePhotoBinding.itemProgramTagIv.visibility =
                    if (programBean.internal_gui == 2) View.VISIBLE else View.GONE

                // Sync states 1 and 2 show the upload-error icon, 4 shows the download-error icon,
                // and any other value hides the indicator.
                when (programBean.syncState) {
                    1,2 -> {
                        itemTemplatePhotoBinding.itemProgramSycstate.visibility =
                            View.VISIBLE
                        itemTemplatePhotoBinding.itemProgramSycstate.setImageResource(R.drawable.icon_program_upload_error)
                    }
                    4 -> {
                        itemTemplatePhotoBinding.itemProgramSycstate.visibility =
                            View.VISIBLE
                        itemTemplatePhotoBinding.itemProgramSycstate.setImageResource(R.drawable.icon_program_down_error)
                    }
                    else -> itemTemplatePhotoBinding.itemProgramSycstate.visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Defaults to GONE, so a call with only the layout hides the menu group.
     */
    fun moreState(layout: View, visible: Int = View.GONE) {
        layout.visibility = visible
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * The type depends only on the index, so the first row is always the create tile, whatever
     * item is stored there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            typeCreate
        } else typeData
    }

    class ProgramHomeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null when the view is not a data-binding layout, which is
         * why the binding is nullable and checked on bind.
         */
        var itemTemplatePhotoBinding: ItemProgramhomeBinding? =
            DataBindingUtil.bind(view)
    }

    class ProgramCreateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var programCreateBinding: ProgramCreateBinding? = DataBindingUtil.bind(view)
    }


    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnClickListener(listener: ItemOnClickListener) {
        mItemOnClickListener = listener
    }

    /**
     * Every callback receives the adapter position captured when the row was bound.
     */
    interface ItemOnClickListener {
        fun onItemClickListener(pos: Int)
        fun backClick(pos: Int)
        fun copyClick(pos: Int)
        fun deleteClick(pos: Int)
        /**
         * Given empty default bodies so implementers may skip these two callbacks.
         */
        fun renameClick(pos: Int) {}
        fun createProgram(position: Int) {

        }
    }

    /**
     * Returns the index stored in oldPosition: the card whose menu was last opened, or -1 before
     * any menu has opened or after a delete.
     */
    fun getOldMoreSelect(): Int {
        return oldPosition
    }

}
