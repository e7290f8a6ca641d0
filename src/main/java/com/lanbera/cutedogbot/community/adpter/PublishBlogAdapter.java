/*
 * RecyclerView adapter for the thumbnails of images picked for a new post, with a trailing "add"
 * cell while fewer than maxSize images are chosen. Through the ItemTouchHelper interfaces, a long
 * press vibrates and starts a drag, and onItemMove reorders imageList in place. Add, delete and
 * preview taps go to an optional ThumbImageListener as positions.
 */
package com.lanbera.cutedogbot.community.adpter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.picture.itemtouchhelper.OnCallBackNeedDate;
import com.lanbera.cutedogbot.picture.itemtouchhelper.OnItemMoveListener;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PublishBlogAdapter extends RecyclerView.Adapter<PublishBlogAdapter.PublishBlogViewHolder> implements OnCallBackNeedDate, OnItemMoveListener {
    /**
     * View type of the trailing add cell.
     */
    public final static int TYPE_CAMERA = 1;
    /**
     * View type of a real image thumbnail.
     */
    public final static int TYPE_PICTURE = 2;
    private List<LocalMedia> imageList;
    /**
     * The add cell is shown only while the image count is below this limit.
     */
    private int maxSize = 9;
    private ItemTouchHelper mItemTouchHelper;
    private ThumbImageListener mThumbImageListener;

    public PublishBlogAdapter(List<LocalMedia> imageList) {
        this.imageList = imageList;
    }

    public void setMaxSize(int selectMax) {
        this.maxSize = selectMax;
    }


    /**
     * The add cell sits just after the last image: with 3 images, position 3 is the add cell.
     */
    private boolean isShowAddItem(int position) {
        int size = imageList == null ? 0 : imageList.size();
        return position == size;
    }

    public void setThumbImageListener(ThumbImageListener thumbImageListener) {
        mThumbImageListener = thumbImageListener;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public PublishBlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_blog_thumb_image, parent, false);
        return new PublishBlogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PublishBlogViewHolder viewHolder, int position) {
        // Because the two types are pooled apart, an add-cell holder is never reused for a
        // picture, so neither branch has to undo the other's listeners or scale type.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.imgPhoto.setImageResource(R.drawable.publish_icon_add_white);
            viewHolder.imgPhoto.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mThumbImageListener != null)
                        mThumbImageListener.onAddImage();
                }
            });
            // INVISIBLE keeps the delete icon's space, so the add cell is the same size as a
            // thumbnail.
            viewHolder.imgDelete.setVisibility(View.INVISIBLE);

        } else {
            //照片
            viewHolder.imgDelete.setVisibility(View.VISIBLE);
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it is still right after drags have
                    // moved the item.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (mThumbImageListener != null)
                        mThumbImageListener.onDeleteImage(adapterPosition);
                }
            });

            // The local media path is handed to the image loader as is.
            GlideUtils.setImageUrl(imageList.get(position).getPath(), viewHolder.imgPhoto);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mThumbImageListener != null)
                        mThumbImageListener.onPreviewImage(viewHolder.getAdapterPosition());
                }
            });

            //设置拖拽
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Vibrates for 200 ms as feedback. setItemTouchHelper must have been called
                    // first, or startDrag fails on a null field.
                    Vibrator vib = (Vibrator) viewHolder.itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(200);
                    mItemTouchHelper.startDrag(viewHolder);
                    // Returning true consumes the long press, so no preview click follows it.
                    return true;
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // With 3 images and maxSize 9 there are 4 items; with 9 images there are 9 and no add
        // cell. imageList must not be null here.
        if (imageList.size() < maxSize) {
            return imageList.size() + 1;
        } else {
            return imageList.size();
        }
    }

    /**
     * 请求数据源
     *
     * @return 根据数据源的List<T>泛型
     */
    @Override
    public List onNeedDate() {
        // Returns the live list, so the caller sees the moves and can change the data the adapter
        // shows.
        return imageList;
    }

    /**
     * 接口回调交换数据位置
     *
     * @param fromPosition 起始位置
     * @param toPosition   目标位置
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing first and then inserting at toPosition moves one element. [A,B,C] moved 0 to 2:
        // removing A leaves [B,C], and inserting at 2 gives [B,C,A]. notifyItemMoved animates the
        // same change.
        LocalMedia imagePath = imageList.get(fromPosition);
        imageList.remove(fromPosition);
        imageList.add(toPosition, imagePath);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 接口回调数据交换完成
     */
    @Override
    public void onItemMoveEnd() {

    }

    /**
     * Holds the thumbnail and its delete icon; the listeners are set at bind time.
     */
    class PublishBlogViewHolder extends RecyclerView.ViewHolder {
        RCImageView imgPhoto;
        ImageView imgDelete;

        public PublishBlogViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * Positions passed here are adapter positions read at the moment of the click.
     */
    public interface ThumbImageListener {
        void onAddImage();

        void onDeleteImage(int pos);

        void onPreviewImage(int pos);
    }

}
