/*
 * Shows video course cards that are sized once from the screen width, fitting three across. init
 * computes the card width and height. onCreateViewHolder applies these sizes to each new holder's
 * background and image. bindData loads the course picture from the base file URL plus pic_path and
 * sets the title.
 */
package com.lanbera.cutedogbot.help.adapter

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.databinding.ItemVideoTeachBinding
import com.lanbera.cutedogbot.help.bean.VideoTeachBean
import com.lanbera.cutedogbot.http.ApiHelper
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.base.adapter.BaseRecyclerAdapter
import com.lorvinix.lib.utlis.ViewLayoutUtils

class ProblemVideoTeachAdapter(val list: MutableList<VideoTeachBean.CourseListDTO>,val mContext: Context, val onClick: (Int) -> Unit):
    BaseRecyclerAdapter<VideoTeachBean.CourseListDTO, ItemVideoTeachBinding>(
        R.layout.item_video_teach,onClick
    ) {
    private var baseFileUrl : String = ""
    private var width: Int
    private var height: Int

    /**
     * mContext must be an Activity, because the cast in getMargin's argument throws otherwise.
     */
    init {
        val screenWidth: Int = ViewLayoutUtils.getWidth()
        // For example, with a 1080 px screen, a 40 px margin and dp_40 at 120 px: (1080 − 80 −
        // 120) / 3 = 293.3, so width is 293 and height is 293 × 0.8545455 ≈ 250.
        width = ((screenWidth - ViewLayoutUtils.getMargin(mContext as Activity) * 2 -  ViewLayoutUtils.getDimensionDp(
                    R.dimen.dp_40)) / 3f).toInt()
        height = (width * 0.8545455f).toInt()
        // Read once here, so each picture URL uses the value ApiHelper.baseFileUrl had when the
        // adapter was created.
        baseFileUrl = ApiHelper.baseFileUrl

    }
    override val baseList: MutableList<VideoTeachBean.CourseListDTO> get() = list

    override fun onCreateViewHolder(binding: ItemVideoTeachBinding) {
        binding.itemProgramBg.let {
            ViewLayoutUtils.setLayoutWidhtAndHeight(binding.itemProgramBg, height, width)
        }
        binding.itemProgramIv.let {
            // The image takes about 56% of the card width as its height, so a 293 px card gets an
            // image about 165 px tall.
            ViewLayoutUtils.setLayoutHeight(it, width * 0.56363636f)
        }
    }

    override fun bindData(
        binding: ItemVideoTeachBinding,
        position: Int,
        holder: RecyclerView.ViewHolder
    ) {
        binding?.apply {
            val bean = baseList[position]
            bean.let {
                GlideUtils.setImageUrl(baseFileUrl + it.pic_path, itemProgramIv)
                tvTitle.text=it.title
            }
        }
    }
}
