/*
 * Banner adapter for a zhpan BannerViewPager that draws each TakePhotoBean into the
 * item_save_banner layout. Every page styles its cl_bg container through
 * ViewColorUtils.setShapeStore with transparent and white colours and an 18dp dimension, then
 * picks one image source. A non-zero drawableRes wins and is loaded through GlideUtils, otherwise
 * the res path is decoded, and if the res check yields an empty string a fixed file path is used.
 */
package com.lanbera.cutedogbot.gamephoto.photo.adapter

import android.content.Context
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanbera.cutedogbot.R
import com.lanbera.cutedogbot.gamephoto.photo.bean.TakePhotoBean
import com.lanbera.cutedogbot.utils.GlideUtils
import com.lorvinix.lib.utlis.BitmapUtils
import com.lorvinix.lib.utlis.StringUtils
import com.lorvinix.lib.utlis.ViewColorUtils
import com.lorvinix.lib.utlis.ViewLayoutUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class PhotoPreviewAdapter(val context: Context) :
    BaseBannerAdapter<TakePhotoBean>() {

    override fun bindData(
        holder: BaseViewHolder<TakePhotoBean>,
        data: TakePhotoBean,
        position: Int,
        pageSize: Int
    ) {
        val btnPhoto = holder.findViewById<ImageView>(R.id.item_photo_bg)
        ViewColorUtils.setShapeStore(holder.findViewById<ConstraintLayout>(R.id.cl_bg), ViewColorUtils.getColor(R.color.transparent), ViewColorUtils.getColor(R.color.white), ViewLayoutUtils.getDimensionDp(R.dimen.dp_18))
        // drawableRes of 0 means no resource, so the file path decides the image.
        if (data.drawableRes!=0){
            GlideUtils.setImageUrl(data.drawableRes,btnPhoto)
        }else{
            // Unlike the list adapter, which clears the image in this case, this shows a fixed
            // file under the app's external files photo folder.
            if (StringUtils.isEmpty(data.res)==""){
                btnPhoto.setImageBitmap(BitmapUtils.getBitmap("/sdcard/Android/data/com.lanbera.cutedogbot/files/photo/0.jpeg"))
            }else {
                btnPhoto.setImageBitmap(BitmapUtils.getBitmap(data.res))
            }
        }

    }

    //使用getLayoutId获取layout创建holder
    override fun getLayoutId(viewType: Int): Int {
        // Every viewType uses the same page layout.
        return R.layout.item_save_banner
    }
}
