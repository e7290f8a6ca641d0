/*
 * RecyclerView adapter that lists GraphicalProgram items as equally sized cells and lets the user
 * select one at a time. Each cell's size and corner radii are computed once in init and applied
 * when a holder is created. Selection state lives in each item's isSelect flag plus oldPosition. A
 * click updates both, rebinds the old and new rows through notifyItemChanged, and then reports the
 * new position to the registered ItemOnClickListener.
 */
package com.lanbera.cutedogbot.program.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemSelectProgramhomeBinding
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.room.program.GraphicalProgram
import com.lorvinix.lib.inter.MyOnClickListener
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils

class SelectProgramHomeAdapter(
    internal val mListData: List<GraphicalProgram>,
    val mContext: Context
) : RecyclerView.Adapter<SelectProgramHomeAdapter.ProgramHomeViewHolder>() {

    internal var mItemOnClickListener: ItemOnClickListener? = null

    private var baseFileUrl: String = ""
    private var width: Int
    private var height: Int
    private val radii:FloatArray
    /**
     * -1 means no item has been selected by a click yet; it is kept separately from the items'
     * isSelect flags.
     */
    internal var oldPosition = -1

    init {
        // A quarter of the screen width left after both margins and dp_60; e.g. with 1080 px, 40
        // px margins and 90 px for dp_60, (1080-80-90)/4 = 227.5 becomes 227, and height is
        // 227*90/178 = 114.78, which becomes 114.
        width =
            ((ViewLayoutUtils.getWidth() - 2 * ViewLayoutUtils.getMargin((mContext as Activity)) - ViewLayoutUtils.getDimensionDp(R.dimen.dp_60)) / 4f).toInt()
        height = (width * (90 / 178f)).toInt()
        baseFileUrl = ApiHelper.getBaseFileUrl()
        val radius = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10).toFloat()
        radii =  floatArrayOf(radius,radius,0f,0f,radius,radius,0f,0f)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramHomeViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_programhome, parent, false)
        val programHomeViewHolder = ProgramHomeViewHolder(view)
        ViewColorUtils.setShapeSolidRadii(
            view.findViewById(R.id.item_program_tag_iv),
            ViewColorUtils.getColor(R.color.color_1890FF),radii
        )
        // Every cell has the same size, so it is set here once per holder rather than on each
        // bind.
        ViewLayoutUtils.setLayoutWidhtAndHeight(programHomeViewHolder.itemView.findViewById(R.id.program_cl), height, width)
        return programHomeViewHolder
    }

    override fun onBindViewHolder(holder: ProgramHomeViewHolder, position: Int) {
        val program = mListData[position]
        val itemTemplatePhotoBinding = holder.itemTemplatePhotoBinding
        itemTemplatePhotoBinding?.let {
            it.itemProgramTv.text = program.gui_name
            // The listener captures this bind's position and program, so correct behaviour depends
            // on rows being rebound whenever they change.
            it.programCl.setOnClickListener(
                object : MyOnClickListener() {
                    override fun onNoDoubleClick(view: View) {
                        // Single selection: clear the previously selected item, then select this one
                        if (position != oldPosition) {
                            if (oldPosition != -1) {
                                mListData[oldPosition].isSelect = false
                                notifyItemChanged(oldPosition)
                            }
                            program.isSelect = true
                            notifyItemChanged(position)
                            oldPosition = position
                            mItemOnClickListener?.onItemClickListener(position)
                        }
                    }
                })
            // The check icon is read from isSelect on every bind, which is how notifyItemChanged
            // moves the mark from the old row to the new one.
            if (program.isSelect)
                itemTemplatePhotoBinding.itemProgramMore.setImageResource(R.drawable.cb_pressed)
            else
                itemTemplatePhotoBinding.itemProgramMore.setImageResource(R.drawable.cb_normal)

            itemTemplatePhotoBinding.itemProgramTagIv.visibility =
                if (program.internal_gui == 2) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mListData.size
    }


    class ProgramHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable, so onBindViewHolder skips a holder whose view produced no binding.
         */
        var itemTemplatePhotoBinding: ItemSelectProgramhomeBinding? = DataBindingUtil.bind(itemView)
    }

    fun setOnClickListener(mItemOnClickListener: ItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener
    }

    /**
     * Called only when the selection moves to a different position, after both rows have been
     * marked for rebinding.
     */
    interface ItemOnClickListener {
        fun onItemClickListener(position: Int)
    }

}
