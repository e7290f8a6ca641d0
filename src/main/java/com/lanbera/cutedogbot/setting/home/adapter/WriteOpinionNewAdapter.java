/*
 * Shows feedback photos in a RecyclerView grid in one of two modes: editable, backed by locally
 * picked LocalMedia items, or details, backed by path strings appended to the base file URL. In
 * editable mode a trailing add tile appears while fewer than maxSize images exist. Add, delete and
 * preview taps go to a ThumbImageListener that owns any list changes. A long press vibrates and
 * starts a drag through the ItemTouchHelper set with setItemTouchHelper. onItemMove reorders
 * imageList in place, and onNeedDate returns the list behind the current mode.
 */
package com.lanbera.cutedogbot.setting.home.adapter;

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
import com.lanbera.cutedogbot.http.ApiHelper;
import com.lanbera.cutedogbot.picture.itemtouchhelper.OnCallBackNeedDate;
import com.lanbera.cutedogbot.picture.itemtouchhelper.OnItemMoveListener;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WriteOpinionNewAdapter extends RecyclerView.Adapter<WriteOpinionNewAdapter.PublishBlogViewHolder> implements OnCallBackNeedDate, OnItemMoveListener {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list reference, so reorders done here are
     * visible to the caller and the caller's edits show here after a notify.
     */
    private List<LocalMedia> imageList = new ArrayList<>();
    /**
     * Used only in details mode; each entry is appended to baseFileUrl by plain string
     * concatenation when loaded.
     */
    private List<String> detailList;
    private boolean isDetailsMode;
    private String baseFileUrl;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Image cap in editable mode: at or above it the add tile disappears; setMaxSize can change
     * the default of 6.
     */
    private int maxSize = 6;

    public WriteOpinionNewAdapter(Context context, List<LocalMedia> images, List<String> details,
                                  boolean isDetails) {
        mContext = context;
        imageList = images;
        detailList = details;
        isDetailsMode = isDetails;
        baseFileUrl = ApiHelper.INSTANCE.getBaseFileUrl();
    }

    /**
     * Takes effect on the next getItemCount; nothing is notified here, so the caller must refresh
     * the list.
     */
    public void setMaxSize(int selectMax){
        this.maxSize = selectMax;
    }

    /**
     * 该位置是否显示加号
     */
    private boolean isShowAddItem(int position) {
        // The add slot is one past the last real item, so with 3 images position 3 is the add
        // slot, and a null list counts as empty, making position 0 the add slot.
        int size;
        if (isDetailsMode) {
            size = detailList != null ? detailList.size() : 0;
        } else {
            size = imageList != null ? imageList.size() : 0;
        }
        return position == size;
    }

    /**
     * Optional: every callback checks it for null, so taps do nothing until a listener is set.
     */
    private ThumbImageListener mThumbImageListener;

    public void setThumbImageListener(ThumbImageListener mThumbImageListener) {
        this.mThumbImageListener = mThumbImageListener;
    }

    /**
     * Must be set before any image is long-pressed, because the long-press handler calls startDrag
     * on it directly.
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper){
        this.mItemTouchHelper = itemTouchHelper;
    }

    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE a real image; both use the same layout and
     * differ only in binding.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            // In details mode even the slot past the end reports TYPE_PICTURE, so no add tile is
            // bound; the literal 1 equals TYPE_CAMERA.
            if (isDetailsMode) {
                return TYPE_PICTURE;
            }
            return 1;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public PublishBlogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type is ignored here because one layout serves both kinds of tile.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_opinion_image, viewGroup, false);
        return new PublishBlogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PublishBlogViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.imgPhoto.setImageResource(R.drawable.publish_icon_add_white);
            holder.imgPhoto.setScaleType(ImageView.ScaleType.CENTER);
            holder.imgPhoto.setOnClickListener(v -> {
                if (mThumbImageListener != null) {
                    mThumbImageListener.onAddImage();
                }
            });
            // Holders are recycled between tile kinds, so every branch sets the delete badge's
            // visibility; INVISIBLE keeps its space in the layout.
            holder.imgDelete.setVisibility(View.INVISIBLE);
        } else {
            if (isDetailsMode) {
                holder.imgDelete.setVisibility(View.INVISIBLE);
            } else {
                holder.imgDelete.setVisibility(View.VISIBLE);
                holder.imgDelete.setOnClickListener(v -> {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after earlier items move or are removed.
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

            // Preview uses the position current at tap time, as delete does.
            holder.itemView.setOnClickListener(v -> {
                if (mThumbImageListener != null) {
                    mThumbImageListener.onPreviewImage(holder.getAdapterPosition());
                }
            });
            // Gives a 200 ms buzz and starts a drag; returning true consumes the press, so the
            // click listener does not also fire.
            holder.itemView.setOnLongClickListener(v -> {
                Vibrator vibrator = (Vibrator) holder.itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
                mItemTouchHelper.startDrag(holder);
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        // Details mode shows just the server images; editable mode adds one tile while below
        // maxSize, e.g. 3 images with max 6 gives 4 items, 6 images gives 6.
        if (isDetailsMode) {
            return detailList.size();
        } else {
            if (imageList.size() < maxSize) {
                return imageList.size() + 1;
            }
            return imageList.size();
        }
    }

    /**
     * Looks up the photo view and delete badge once per inflated item.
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

    @Override
    public List onNeedDate() {
        if (isDetailsMode) {
            return detailList;
        }
        return imageList;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        //更换数据源中的数据Item的位置
        LocalMedia prev = imageList.get(fromPosition);
        // Removing before inserting makes toPosition an index in the shortened list: moving 0 to 2
        // in [A,B,C] gives [B,C], then [B,C,A].
        imageList.remove(fromPosition);
        imageList.add(toPosition, prev);
        //通知Item的交换
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemMoveEnd() {

    }

    /**
     * The add and delete taps only call these methods and leave the list unchanged, so the host
     * must edit the list and notify the adapter.
     */
    public interface ThumbImageListener {
        void onDeleteImage(int index);

        void onPreviewImage(int index);

        void onAddImage();
    }

}
