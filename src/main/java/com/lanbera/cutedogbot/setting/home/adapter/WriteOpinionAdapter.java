/*
 * RecyclerView adapter for a grid of image thumbnails that runs in one of two modes chosen at
 * construction. In edit mode it shows picked LocalMedia items with delete buttons and, while fewer
 * than maxSize are present, a trailing add tile. Long-pressing a thumbnail starts a drag through
 * the ItemTouchHelper, whose moves come back through onItemMove to reorder imageList. In details
 * mode it shows server paths prefixed with a base file URL, with no add tile and no delete
 * buttons. Clicks go to ThumbImageListener, and setItemTouchHelper must be called before any long
 * press.
 */
package com.lanbera.cutedogbot.setting.home.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.http.ApiHelper;
import com.lanbera.cutedogbot.picture.itemtouchhelper.OnCallBackNeedDate;
import com.lanbera.cutedogbot.picture.itemtouchhelper.OnItemMoveListener;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WriteOpinionAdapter extends RecyclerView.Adapter<WriteOpinionAdapter.PublishBlogViewHolder> implements OnCallBackNeedDate, OnItemMoveListener {


    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context mContext;
    private ThumbImageListener mThumbImageListener;
    private List<LocalMedia> imageList = new ArrayList<>();
    private List<String> detailList;
    private int maxSize = 6;
    private boolean isDetailsMode;
    private String baseFileUrl;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Keeps the caller's list objects as given rather than copying them, so later changes to them
     * show once the caller notifies the adapter; the base file URL is read once here.
     */
    public WriteOpinionAdapter(Context context, List<LocalMedia> imageList, List<String> detailList, boolean isDetailsMode) {
        this.mContext = context;
        this.imageList = imageList;
        this.detailList = detailList;
        this.isDetailsMode = isDetailsMode;
        baseFileUrl = ApiHelper.INSTANCE.getBaseFileUrl();
    }

    public void setMaxSize(int selectMax) {
        this.maxSize = selectMax;
    }

    /**
     * 根据position判断是否需要显示Add Item
     *
     * @param position position
     * @return 是否需要显示Add Item
     */
    private boolean isShowAddItem(int position) {
        // Both modes treat the slot right after the last item as the add slot; in details mode
        // getItemCount never reaches it.
        int size;
        if (isDetailsMode) {
            size = detailList != null ? detailList.size() : 0;
        } else {
            size = imageList != null ? imageList.size() : 0;
        }
        return position == size;
    }

    public void setThumbImageListener(ThumbImageListener thumbImageListener) {
        this.mThumbImageListener = thumbImageListener;
    }

    public void setItemTouchHelper(ItemTouchHelper mItemTouchHelper) {
        this.mItemTouchHelper = mItemTouchHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Example in edit mode with 2 images and maxSize 6: getItemCount is 3, so position 2
        // equals size and gives TYPE_CAMERA, while positions 0 and 1 give TYPE_PICTURE. Details
        // mode returns TYPE_PICTURE on both branches.
        return isShowAddItem(position) ? isDetailsMode ? TYPE_PICTURE : TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public PublishBlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both view types use the same layout; the type only changes how onBindViewHolder fills
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blog_thumb_image, parent, false);
        return new PublishBlogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PublishBlogViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.imgPhoto.setImageResource(R.drawable.publish_icon_add_white);
            holder.imgPhoto.setScaleType(ImageView.ScaleType.CENTER);
            holder.imgPhoto.setOnClickListener(v -> {
                if (mThumbImageListener != null) {
                    mThumbImageListener.onAddImage();
                }
            });
            holder.imgDelete.setVisibility(View.INVISIBLE);
        } else {
            if (isDetailsMode) {
                holder.imgDelete.setVisibility(View.INVISIBLE);
            } else {
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.imgDelete.setOnClickListener(v -> {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after drags or removals shift items.
                    int adapterPosition = holder.getAdapterPosition();
                    if (mThumbImageListener != null) {
                        mThumbImageListener.onDeleteImage(adapterPosition);
                    }
                });
            }
            if (isDetailsMode) {
                GlideUtils.setImageUrl(baseFileUrl + detailList.get(position), holder.imgPhoto);
            } else {
                GlideUtils.setImageUrl(imageList.get(position).getPath(), holder.imgPhoto);
            }
            holder.itemView.setOnClickListener(v -> {
                if (mThumbImageListener != null) {
                    mThumbImageListener.onPreviewImage(holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                ((Vibrator) holder.itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
                mItemTouchHelper.startDrag(holder);
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        if (isDetailsMode) {
            return detailList.size();
        } else {
            // The extra slot is the add tile; once imageList reaches maxSize it disappears, e.g. 6
            // images with maxSize 6 gives a count of 6.
            return imageList.size() < maxSize ? imageList.size() + 1 : imageList.size();
        }
    }

    @Override
    public List onNeedDate() {
        // Returns the live list for the current mode, not a copy.
        return isDetailsMode ? detailList : imageList;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing then inserting shifts the items in between; e.g. [A,B,C] moved from 0 to 2
        // becomes [B,C] and then [B,C,A], matching what notifyItemMoved animates.
        LocalMedia imageInfo = imageList.get(fromPosition);
        imageList.remove(fromPosition);
        imageList.add(toPosition, imageInfo);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemMoveEnd() {

    }

    /**
     * Positions passed to these callbacks are adapter positions, which equal list indices because
     * the add tile always sits after the last item.
     */
    public interface ThumbImageListener {

        void onAddImage();

        void onDeleteImage(int position);

        void onPreviewImage(int position);

    }

    class PublishBlogViewHolder extends RecyclerView.ViewHolder {
        RCImageView imgPhoto;
        ImageView imgDelete;

        public PublishBlogViewHolder(View itemView) {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}
