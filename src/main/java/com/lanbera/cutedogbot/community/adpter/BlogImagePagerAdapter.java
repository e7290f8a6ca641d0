/*
 * Builds the image pages of a banner carousel for one blog post. Each page is a full-size
 * ImageView loaded from the URL at that index of the image array. A tap or long press on any page
 * is reported with the blog position given at construction, not with the page index. setImageArray
 * replaces the array that getTruthCount and getItem read, so it should be called before the banner
 * asks for pages.
 */
package com.lanbera.cutedogbot.community.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aliya.view.banner.BannerPagerAdapter;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lorvinix.lib.inter.MyOnClickListener;

public class BlogImagePagerAdapter extends BannerPagerAdapter {

    private OnItemListener mOnItemListener;
    int blogPosition;
    private CommunityDetailsAdapter.OnOperateListener mOnOperateListener;

    public BlogImagePagerAdapter(int position) {
        blogPosition = position;
    }

    public void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }

    /**
     * Starts empty, so getTruthCount returns 0 and no pages are built until setImageArray supplies
     * URLs.
     */
    private String[] imageArray = {
    };

    @Override
    public int getTruthCount() {
        return imageArray.length;
    }

    @Override
    protected View getItem(ViewGroup container, int position) {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);

        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);

        GlideUtils.setImageUrlNoPlaceholder(imageArray[position], view);
        view.setOnClickListener(new MyOnClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (null != mOnItemListener) {
                    // Every page of this adapter reports the same blogPosition, so the listener
                    // learns which post was tapped but not which image.
                    mOnItemListener.onItemCLick(blogPosition);
                }
            }

        });

        view.setOnLongClickListener(v -> {
            if (null != mOnOperateListener) {
                mOnOperateListener.onLongClickListener(blogPosition, (ImageView) v);
            }
            // Returning false leaves the long press unconsumed, so the view's own long-click
            // handling still runs after the listener.
            return false;
        });
        view.setLayoutParams(layoutParams);
        return view;
    }

    public void setListener(OnItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    public void setOnOperateListener(CommunityDetailsAdapter.OnOperateListener listener) {
        this.mOnOperateListener = listener;
    }

    public interface OnItemListener {
        void onItemCLick(int position);
    }
}
