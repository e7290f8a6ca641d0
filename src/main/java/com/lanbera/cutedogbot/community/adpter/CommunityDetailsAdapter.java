/*
 * Renders a list of Blog posts in a RecyclerView, as an image-carousel row or a video row
 * depending on whether the post has a video path. onCreateViewHolder inflates the layout for the
 * type, and onBindViewHolder fills the type-specific part before the shared part (avatar, name,
 * description, tags, counters, like icon). The base holder wires its click listeners once, reads
 * the row's position at click time, and forwards to OnOperateListener, which may be null. The
 * adapter keeps the caller's list itself rather than a copy, so changes made to that list show up
 * on the next bind.
 */
package com.lanbera.cutedogbot.community.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliya.view.banner.BannerIndicatorLayout;
import com.aliya.view.banner.BannerView;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.bean.Blog;
import com.lanbera.cutedogbot.community.bean.CommunitySearch;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.widget.FlowLayout;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.List;

public class CommunityDetailsAdapter extends RecyclerView.Adapter {

    /**
     * May be null or set late: every handler reads this field when the click happens and skips the
     * call if it is null.
     */
    public OnOperateListener mOnOperateListener;
    private List<Blog> mBlogList;
    /**
     * Joined to avatar and picture paths by plain concatenation with no separator added, so a base
     * of "x/" and a path of "a.jpg" give "x/a.jpg".
     */
    String baseImageUrl;
    /**
     * Used here only for the left-margin helper calls in bindBaseView.
     */
    Activity activity;


    public void setmOnOperateListener(OnOperateListener mOnOperateListener) {
        this.mOnOperateListener = mOnOperateListener;
    }

    /**
     * A null list is allowed: getItemCount then reports 0 and no row is bound.
     */
    public CommunityDetailsAdapter(List<Blog> mBlogList,
                                   String baseImageUrl,
                                   Activity activity) {
        this.mBlogList = mBlogList;
        this.baseImageUrl = baseImageUrl;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two values returned by getItemViewType, 0 for image and 1 for video, reach this
        // switch.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_home_details_item_image, parent, false);
                holder = new CommunityDetailsImageHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_home_details_item_video, parent, false);
                holder = new CommunityDetailsVideoHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry skips all binding, so a recycled row keeps the views the previous blog left
        // in it.
        Blog blog = mBlogList.get(position);

        if (blog != null) {
            // The type is recomputed from the same position that chose the holder class, which is
            // what makes the casts below hold.
            switch (getItemViewType(position)) {
                case 0:
                    bindImageItem((CommunityDetailsImageHolder) holder, blog);
                    break;
                case 1:
                    bindVideoItem((CommunityDetailsVideoHolder) holder, blog, position);
                    break;
            }
            // Both holder classes extend CommunityDetailsBaseHolder, so this cast works for either
            // view type.
            bindBaseView((CommunityDetailsBaseHolder) holder, blog, position);
        }
    }


    /**
     * Finds the shared views and attaches listeners once per holder, not on each bind. Listeners
     * resolve the row through getBindingAdapterPosition, so a recycled or moved row reports its
     * current position.
     */
    public class CommunityDetailsBaseHolder extends RecyclerView.ViewHolder {
        TextView tvLikeNum, tvCommentNum, tvFileDownloadNum, tvName,
                tvDescribe, communityShoot, shareNum;
        ImageView imgPortrait, gifLike;
        FlowLayout flowLayout;
        LinearLayout likeLinear;
        View communityItemZhanweiBg;

        public CommunityDetailsBaseHolder(@NonNull View itemView) {
            super(itemView);

            tvLikeNum = itemView.findViewById(R.id.tv_like_num);
            tvFileDownloadNum = itemView.findViewById(R.id.tv_file_download_num);
            shareNum = itemView.findViewById(R.id.tv_share_num);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            tvName = itemView.findViewById(R.id.tv_name);
            imgPortrait = itemView.findViewById(R.id.img_portrait);
            gifLike = itemView.findViewById(R.id.gif_like);
            flowLayout = itemView.findViewById(R.id.flowLayout);
            tvDescribe = itemView.findViewById(R.id.tv_describe);
            communityShoot = itemView.findViewById(R.id.community_shoot);
            likeLinear = itemView.findViewById(R.id.like_linear);
            communityItemZhanweiBg = itemView.findViewById(R.id.community_item_zhanwei_bg);

            // The placeholder background gets a top-to-bottom fade from 50% translucent black to
            // transparent.
            int[] colors = new int[2];
            colors[0] = ViewColorUtils.getColor(R.color.black_translucent_50);
            colors[1] = ViewColorUtils.getColor(R.color.transparent);
            ViewColorUtils.setGradientTopToBottom(communityItemZhanweiBg, colors, 0);
            ViewColorUtils.setGradientTopToBottom(communityShoot, ViewColorUtils.THEME_COLOR, ViewLayoutUtils.getDimensionDp(R.dimen.dp_180));

            imgPortrait.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // getBindingAdapterPosition returns -1 when the holder is not bound, for
                    // example during a removal. This check drops -1 and stale out-of-range
                    // positions before indexing the list.
                    if (getBindingAdapterPosition() >= 0 && mBlogList != null && mBlogList.size() > getBindingAdapterPosition()) {
                        Blog blog = mBlogList.get(getBindingAdapterPosition());
                        if (mOnOperateListener != null && blog != null) {
                            mOnOperateListener.onPortraitClick(blog.user_id, blog.nick_name);
                        }
                    }

                }
            });

            likeLinear.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Unlike the portrait click, this handler and the ones after it pass the
                    // position without a range check, so a listener can receive -1.
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onLikeClick(getBindingAdapterPosition());
                    }
                }
            });

            tvCommentNum.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onCommentClick(getBindingAdapterPosition());
                    }
                }
            });

            tvFileDownloadNum.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onDownloadClick(getBindingAdapterPosition());
                    }
                }
            });

            shareNum.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onShareClick(getBindingAdapterPosition());
                    }
                }
            });

            communityShoot.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onTakeSameParagraph(getBindingAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Tag positions come from the holder's current binding position, not from the position
     * argument. Margins and text are set again on every bind because holders are reused.
     */
    public void bindBaseView(CommunityDetailsBaseHolder holder, Blog blog, int position) {
        initFlowLayout(holder.getBindingAdapterPosition(), blog.markListBean, holder.flowLayout);
        GlideUtils.setPortraitImageUrl(baseImageUrl + blog.avatar, holder.imgPortrait);
        ViewLayoutUtils.setCommLeftMargen(holder.imgPortrait, activity);
        ViewLayoutUtils.setCommLeftMargen(holder.tvDescribe, activity);
        ViewLayoutUtils.setCommLeftMargen(holder.flowLayout, activity);
        holder.tvName.setText(StringUtils.isEmpty(blog.nick_name));
        holder.tvDescribe.setText(StringUtils.isEmpty(blog.com_title));
        // com_type "1" hides the shoot button but keeps its space, since INVISIBLE still reserves
        // the view's layout area. Other types show it, on a reused row too.
        holder.communityShoot.setVisibility(View.VISIBLE);
        if (TextUtils.equals(blog.com_type, "1")) {
            holder.communityShoot.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(blog.com_type, "2")) {
        } else if (TextUtils.equals(blog.com_type, "3")) {
        } else if (TextUtils.equals(blog.com_type, "4")) {
        }
        bindBaseTextData(holder, blog);
    }

    /**
     * Each counter shows a label when its count is zero or negative and the number otherwise. For
     * example, thumb_count 0 shows the cm_list_like string and 12 shows "12".
     */
    public void bindBaseTextData(CommunityDetailsBaseHolder holder, Blog blog) {
        if (blog.thumb_count <= 0) {
            holder.tvLikeNum.setText(R.string.cm_list_like);
        } else {
            holder.tvLikeNum.setText(String.valueOf(blog.thumb_count));
        }
        if (blog.cot_count <= 0) {
            holder.tvCommentNum.setText(LanguageUtils.getLanguageString(R.string.cm_list_comment));
        } else {
            holder.tvCommentNum.setText(String.valueOf(blog.cot_count));
        }

        if (blog.share_count <= 0) {
            holder.shareNum.setText(LanguageUtils.getLanguageString(R.string.cm_share));
        } else {
            holder.shareNum.setText(String.valueOf(blog.share_count));
        }
        // Only has_gui 2 shows the download counter. Any other value uses GONE, which frees the
        // space. Both branches set visibility so a reused row never keeps the previous post's
        // state.
        if (blog.has_gui == 2) {
            holder.tvFileDownloadNum.setVisibility(View.VISIBLE);
            if (blog.collect_count <= 0) {
                holder.tvFileDownloadNum.setText(LanguageUtils.getLanguageString(R.string.hm_code));
            } else {
                holder.tvFileDownloadNum.setText(String.valueOf(blog.collect_count));
            }
        } else {
            holder.tvFileDownloadNum.setVisibility(View.GONE);
        }

        // thumb_flag 2 selects the liked icon; any other value shows the unliked icon.
        if (blog.thumb_flag == 2) {
            GlideUtils.setImageUrl(R.drawable.common_icon_like, holder.gifLike);
        } else {
            GlideUtils.setImageUrl(R.drawable.common_icon_no_like, holder.gifLike);
        }
    }

    /**
     * Repeats only the like part of bindBaseTextData, so a caller can refresh the count and icon
     * after a toggle without a full rebind. The blog must already carry the new thumb_count and
     * thumb_flag, because they are read as-is.
     */
    public void clickLike(CommunityDetailsBaseHolder holder, Blog blog) {
        if (blog.thumb_count <= 0) {
            holder.tvLikeNum.setText(LanguageUtils.getLanguageString(R.string.cm_list_like));
        } else {
            holder.tvLikeNum.setText(String.valueOf(blog.thumb_count));
        }

        if (blog.thumb_flag == 2) {
            GlideUtils.setImageUrl(R.drawable.common_icon_like, holder.gifLike);
        } else {
            GlideUtils.setImageUrl(R.drawable.common_icon_no_like, holder.gifLike);
        }
    }

    /**
     * Adds the image carousel and its page indicator to the shared views.
     */
    class CommunityDetailsImageHolder extends CommunityDetailsBaseHolder {
        BannerView vpImageViewPager;
        BannerIndicatorLayout flIndicator;

        public CommunityDetailsImageHolder(@NonNull View itemView) {
            super(itemView);
            vpImageViewPager = itemView.findViewById(R.id.vp_image_view_pager);
            flIndicator = itemView.findViewById(R.id.banner_indicator);
        }
    }

    /**
     * Builds a fresh pager adapter on each bind. The pictures are copied into an array with each
     * path prefixed, so a two-path list becomes two full URLs, two pages, auto-scroll and an
     * indicator.
     */
    private void bindImageItem(CommunityDetailsImageHolder holder, Blog blog) {
        BlogImagePagerAdapter adapter = new BlogImagePagerAdapter(holder.getBindingAdapterPosition());
        List<String> imageList = blog.com_picList;

        String[] imageArray;
        // A null picture list becomes an empty array, which gives the pager no pages and takes the
        // else branch below, hiding the indicator.
        if (blog.com_picList == null) {
            imageArray = new String[0];
        } else {
            imageArray = imageList.toArray(new String[imageList.size()]);
        }

        if (imageList != null) {
            for (int i = 0; i < imageArray.length; i++) {
                String imager = imageArray[i];
                imager = baseImageUrl + imager;
                imageArray[i] = imager;
            }
        }
        adapter.setImageArray(imageArray);
        adapter.setOnOperateListener(mOnOperateListener);

        holder.vpImageViewPager.setAdapter(adapter);
        // One image or none gets no auto-scroll and no dots. stopAuto and GONE are applied
        // explicitly because a recycled holder may still be scrolling from an earlier multi-image
        // post.
        if (imageArray != null && imageArray.length > 1) {
            holder.vpImageViewPager.setAuto(true);
            holder.vpImageViewPager.startAuto();
            holder.flIndicator.setVisibility(View.VISIBLE);
            initMagicIndicator(holder.flIndicator,imageArray.length,holder.vpImageViewPager);
        } else {
            holder.vpImageViewPager.setAuto(false);
            holder.vpImageViewPager.stopAuto();
            holder.flIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Links the indicator to the banner. setupWithBanner is called after setAdapter, so the dot
     * views it asks for come from the adapter just set.
     */
    public void initMagicIndicator(BannerIndicatorLayout indicator,int count,BannerView mViewPager) {
        indicator.setAdapter(new BannerIndicatorLayout.IndicatorAdapter() {
            @Override
            public View getView(int index, View convertView, ViewGroup parent) {
                // Reuses convertView when the indicator offers one, and inflates the dot layout
                // only when it is null.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mViewPager.getContext()).inflate(R.layout.item_banner_indicator_dot, parent, false);
                }
                return convertView;
            }

            @Override
            public void onPagerScrolled(int position, View leavingIndex, float leavingOffset, int enteringIndex, View enteringView, float enteringOffset) {

            }
        });
        indicator.setupWithBanner(mViewPager);
    }


    /**
     * Video rows add only a long-press handler on top of the shared views.
     */
    public class CommunityDetailsVideoHolder extends CommunityDetailsBaseHolder {

        public CommunityDetailsVideoHolder(@NonNull View itemView) {
            super(itemView);
            // Forwards the row position with a null image view. Returning false leaves the long
            // press unconsumed.
            itemView.setOnLongClickListener(v -> {
                if (mOnOperateListener != null) {
                    mOnOperateListener.onLongClickListener(getBindingAdapterPosition(), null);
                }
                return false;
            });
        }
    }

    private void bindVideoItem(CommunityDetailsVideoHolder holder, Blog blog, int position) {
    }

    /**
     * Returns 0 (image) when com_video_path is null or empty and 1 (video) otherwise. The
     * null/empty list check comes first so the list is never indexed when it has no entries.
     */
    @Override
    public int getItemViewType(int position) {
        if (mBlogList == null || mBlogList.isEmpty() || TextUtils.isEmpty(mBlogList.get(position).com_video_path)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return mBlogList == null ? 0 : mBlogList.size();
    }

    /**
     * Rebuilds the tag chips from scratch on each bind. Each non-null tag gets an inflated chip
     * with its delete icon hidden, and its index in mark_list is stored in the chip's tag.
     */
    private void initFlowLayout(int listPosition, List<CommunitySearch.MarkBean> mark_list, FlowLayout flowLayout) {
        if (flowLayout != null) {
            // Clearing first stops a recycled row from keeping the previous post's chips,
            // including when the new post has no tags.
            flowLayout.removeAllViews();
        }
        if (mark_list == null || mark_list.isEmpty()) {
            return;
        }
        // Null entries are skipped but still advance i, so the stored index always matches the
        // entry's position in mark_list.
        for (int i = 0; i < mark_list.size(); i++) {
            CommunitySearch.MarkBean bean = mark_list.get(i);
            if (bean != null) {
                View bgView = LayoutInflater.from(flowLayout.getContext())
                        .inflate(R.layout.publish_blog_flow_tag, flowLayout, false);
                TextView view = bgView.findViewById(R.id.tag_text);
                ImageView delTag = bgView.findViewById(R.id.delet_tag);
                delTag.setVisibility(View.GONE);
                bgView.setTag(i);
                view.setTag(listPosition);
                view.setText(StringUtils.isEmpty(bean.name));
                ViewColorUtils.setShape180(bgView, ViewColorUtils.getColor(R.color.black_translucent_50));
                bgView.setOnClickListener(new MyOnClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The click reads the index back from the chip and checks it against the
                        // list's current size before looking up the tag it reports.
                        int count = (int) bgView.getTag();
                        if (count >= 0 && mark_list.size() > count) {
                            CommunitySearch.MarkBean markBean = mark_list.get(count);
                            if (mOnOperateListener != null && markBean != null) {
                                mOnOperateListener.onTagClick(listPosition, markBean);
                            }
                        }
                    }
                });
                flowLayout.addView(bgView);
            }
        }
    }


    /**
     * Row callbacks from the adapter. Positions come from getBindingAdapterPosition, so they match
     * the current list order.
     */
    public interface OnOperateListener {

        /**
         * Gets the blog's user_id and nick_name, read from the list at click time after the
         * position is range-checked.
         */
        void onPortraitClick(int userId, String nick_name);

        void onLikeClick(int listPosition);

        void onCommentClick(int listPosition);

        void onDownloadClick(int listPosition);

        void onShareClick(int listPosition);

        void onTakeSameParagraph(int listPosition);

        /**
         * listPosition is the binding position captured when the chips were built, and markBean is
         * the tag found by the chip's stored index.
         */
        void onTagClick(int listPosition, CommunitySearch.MarkBean markBean);

        /**
         * Video rows always pass null for imageView.
         */
        void onLongClickListener(int listPosition, ImageView imageView);
    }

}
