/*
 * RecyclerView adapter that shows community posts as cards with avatar, nickname, title, a "take
 * same" button and a cover image sized from the post's stored image dimensions. The first card
 * image to be laid out gives its measured width to itemWidth, and every later height calculation
 * for every holder reuses that shared value. onBindViewHolder only sets visibility from the post's
 * isPlay flag. The public bindVideoItem and bindBannerViewItem fill a given holder with playback:
 * they move one VideoView into the card, or they install a picture carousel. Taps are passed to an
 * optional OnOperateListener as adapter positions.
 */
package com.lanbera.cutedogbot.community.adpter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aliya.view.banner.BannerPagerAdapter;
import com.aliya.view.banner.BannerView;
import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.bean.Blog;
import com.lanbera.cutedogbot.http.ApiHelper;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.widget.click.PressedTextView;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;
import com.lanbera.cutedogbot.widget.video.ProxyVideoCacheManager;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class CommunityHomeAdapter extends RecyclerView.Adapter<CommunityHomeAdapter.CommunityHomeHolder> {
    Activity mActivity;
    List<Blog> communityList;
    /**
     * Measured width of a card image in pixels, 0 until the first measurement; shared by all
     * holders, so all cards are assumed equally wide.
     */
    int itemWidth;
    int subtractMarginWidth;
    int dp21;
    /**
     * Height of the card's bottom text area; it is added to the image height to give the whole
     * card's height.
     */
    float bottomHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_84);
    private OnOperateListener onOperateListener;


    public CommunityHomeAdapter(Activity mActivity, List<Blog> CommunityList) {
        this.mActivity = mActivity;
        this.communityList = CommunityList;
        subtractMarginWidth = ViewLayoutUtils.getSubtractMarginWidth(mActivity);
        dp21 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_21);
        XLog.i("当前图片地址" + ApiHelper.INSTANCE.getBaseFileUrl());

    }


    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    /**
     * The bottom area always gets bottomHeight. While itemWidth is still 0, the work is deferred
     * until the image view has been laid out, and itemWidth is captured at that point.
     */
    @NonNull
    @Override
    public CommunityHomeAdapter.CommunityHomeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.community_home_item, viewGroup, false);
        CommunityHomeAdapter.CommunityHomeHolder groupViewHolder = new CommunityHomeAdapter.CommunityHomeHolder(view);
        if (itemWidth > 0) {
            ViewLayoutUtils.setLayoutHeight(groupViewHolder.communityItemBottom, bottomHeight);
        } else {
            // post runs after layout, when getWidth returns the real measured width; calling it
            // during creation would return 0.
            groupViewHolder.communityItemImage.post(() -> {
                if (groupViewHolder.communityItemImage != null) {
                    itemWidth = groupViewHolder.communityItemImage.getWidth();
                    ViewLayoutUtils.setLayoutHeight(groupViewHolder.communityItemBottom, bottomHeight);
                }
            });
        }

        return groupViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityHomeAdapter.CommunityHomeHolder communityItemHolder, int position) {
        Blog homeAllItem = communityList.get(position);
        if (homeAllItem != null) {
            String image_rand = GlideUtils.getImageUrl(homeAllItem);
            // TextUtils.equals is null-tolerant: com_type "1" hides the "take same" button, and
            // any other value, null included, shows it.
            if (TextUtils.equals(homeAllItem.com_type, "1")) {
                communityItemHolder.communityItemNext.setVisibility(View.GONE);
            } else {
                communityItemHolder.communityItemNext.setVisibility(View.VISIBLE);
            }
            // Avatar paths are relative and are appended to the base file URL; a null or empty
            // path falls back to the default drawable.
            if (!TextUtils.isEmpty(homeAllItem.avatar)) {
                GlideUtils.setPortraitImageUrl(ApiHelper.INSTANCE.getBaseFileUrl() + homeAllItem.avatar, communityItemHolder.communityItemAvatar);
            } else {
                GlideUtils.setImageUrl(R.drawable.avatar_default, communityItemHolder.communityItemAvatar);
            }

            if (homeAllItem.has_gui == 2) {
                communityItemHolder.iconGraphical.setVisibility(View.VISIBLE);
            } else {
                communityItemHolder.iconGraphical.setVisibility(View.GONE);
            }
            communityItemHolder.communityItemUserName.setText(StringUtils.isEmpty(homeAllItem.nick_name));
            communityItemHolder.communityItemContent.setText(StringUtils.isEmpty(homeAllItem.com_title));
            // Sizes the image and the whole card, and loads the cover; it may run later, after
            // layout, if itemWidth is still unknown.
            setFlowImageHeight(homeAllItem, communityItemHolder, image_rand);
            ViewColorUtils.setShape180(communityItemHolder.communityItemAvatar, ViewColorUtils.getColor(R.color.color_EFDAAB));


            // INVISIBLE rather than GONE keeps the image's bounds in the layout, which the video
            // view is constrained to. The banner appears only for picture posts without a video
            // path. The else branch resets recycled holders to the plain image.
            if (homeAllItem.isPlay) {
                communityItemHolder.communityItemImage.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(homeAllItem.com_video_path)) {
                    communityItemHolder.bannerView.setVisibility(View.VISIBLE);
                } else {
                    communityItemHolder.bannerView.setVisibility(View.GONE);
                }
            } else {
                communityItemHolder.bannerView.setVisibility(View.GONE);
                communityItemHolder.communityItemImage.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 设置动态图片高度
     */
    private void setFlowImageHeight(Blog blog, CommunityHomeHolder communityHomeHolder, String image_rand) {
        float width = 0;
        float height = 0;

        if (!TextUtils.isEmpty(blog.image_x) && !TextUtils.isEmpty(blog.image_y)) {
            width = Float.parseFloat(blog.image_x);
            height = Float.parseFloat(blog.image_y);
        }
        if (itemWidth > 0) {
            setViewHeight(width, height, communityHomeHolder, image_rand);
        } else {
            // Effectively final copies so that the posted lambda can capture them.
            float finalWidth = width;
            float finalHeight = height;
            communityHomeHolder.communityItemImage.post(() -> {
                if (communityHomeHolder.communityItemImage != null) {
                    itemWidth = communityHomeHolder.communityItemImage.getWidth(); //获取 itemWidth 马上生效
                    setViewHeight(finalWidth, finalHeight, communityHomeHolder, image_rand);
                }
            });
        }
    }

    /**
     * The default height is 112/198 of the width; a scaled height replaces it only when it is not
     * lower, and it is capped at 4/3 of the width. With itemWidth 396 the default is 224. A
     * 1000x800 image gives 316.8, which is kept. A 1000x2000 image gives 792, which is capped to
     * 528. A 1000x300 image gives 118.8, so 224 is kept.
     */
    private void setViewHeight(float width, float height, CommunityHomeHolder communityHomeHolder, String image_rand) {
        float setHeight = itemWidth * 112f / 198f;
        if (height > 0 && width > 0) {
            float scaledHeight = itemWidth * height / width;
            // 不低于默认高度，且最高为宽度的 4/3
            if (!(scaledHeight < setHeight)) {
                if ((scaledHeight / itemWidth) > (4.0 / 3.0)) {
                    setHeight = (itemWidth * (4.0f / 3.0f));
                } else {
                    setHeight = scaledHeight;
                }
            }
        }

        // The image height is set before loading so that the view and the requested bitmap size
        // match; (int) truncates the fraction for the loader.
        ViewLayoutUtils.setLayoutHeight(communityHomeHolder.communityItemImage, setHeight);


        GlideUtils.setFlowImageUrl(ApiHelper.INSTANCE.getBaseFileUrl() + image_rand, communityHomeHolder.communityItemImage, (int) setHeight, itemWidth);


        // The card height is the image height plus the fixed bottom area, e.g. 224 + bottomHeight.
        setHeight = setHeight + bottomHeight;
        ViewLayoutUtils.setLayoutHeight(communityHomeHolder.constraintLayout, setHeight);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return communityList != null ? communityList.size() : 0;
    }


    /**
     * Hides the cover image but keeps its bounds, then loads a thumbnail into videoImg: video_pic
     * when non-empty, otherwise the video path itself. It moves the VideoView into this card,
     * restarts it in looping mode and points it at the proxied video URL.
     */
    public void bindVideoItem(@NonNull CommunityHomeHolder holder, Blog blog, VideoView videoView, ImageView videoImg) {
        holder.communityItemImage.setVisibility(View.INVISIBLE);
        if (blog.video_pic != null && !blog.video_pic.isEmpty()) {
            GlideUtils.setImageUrl(ApiHelper.INSTANCE.getBaseFileUrl() + blog.video_pic, videoImg);
        } else {
            GlideUtils.setImageUrl(ApiHelper.INSTANCE.getBaseFileUrl() + blog.com_video_path, videoImg);
        }

        // The parent is captured before detaching. Only a view that has never had a parent gets
        // new layout params; a view moved from another ConstraintLayout keeps the params it
        // already has.
        ViewParent parent = videoView.getParent();
        if (parent instanceof ConstraintLayout) {
            ((ConstraintLayout) parent).removeView(videoView);
        }
        if (parent == null) {


            // In ConstraintLayout a size of 0 means match-constraints, so together with the four
            // edge constraints the video stretches over exactly the image's area.
            ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(0, 0);
// 设置布局参数以填充图片区域
            constraintParams.bottomToBottom = R.id.community_item_image;
            constraintParams.topToTop = R.id.community_item_image;
            constraintParams.startToStart = R.id.community_item_image;
            constraintParams.endToEnd = R.id.community_item_image;
            videoView.setLayoutParams(constraintParams);

        }
        // Index 1 puts the video second in child order: drawn above child 0 and below the later
        // children.
        holder.constraintLayout.addView(videoView, 1);
        // Stops any earlier playback before the new URL is set, since the same VideoView is reused
        // across cards.
        videoView.release();
        // 设置视频播放器为循环播放模式
        videoView.setLooping(true);
        // 开始加载和播放视频
        String videoUrl = ApiHelper.INSTANCE.getBaseFileUrl() + blog.com_video_path;
        // The player is given the URL returned by the cache proxy for the remote video, not the
        // remote URL itself.
        String proxyUrl = ProxyVideoCacheManager.getProxy(holder.constraintLayout.getContext()).getProxyUrl(videoUrl);
        XLog.i("bindVideoItem playVideo  videoUrl==" + proxyUrl + "   parent==" + parent);
        videoView.setUrl(proxyUrl);
        videoView.start();
    }


    /**
     * Shows the banner over the hidden image and gives it a fresh adapter built over the post's
     * com_picList. A new adapter is made on every call, so recycled holders never show another
     * post's pictures.
     */
    public void bindBannerViewItem(@NonNull CommunityHomeHolder holder, final Blog blog) {
        holder.bannerView.setVisibility(View.VISIBLE);
        holder.communityItemImage.setVisibility(View.INVISIBLE);
        BannerPagerAdapter adapter = new BannerPagerAdapter() {

            @Override
            public int getTruthCount() {
                // A null picture list yields an empty banner.
                return blog.com_picList == null ? 0 : blog.com_picList.size();
            }

            @Override
            protected View getItem(ViewGroup container, int position) {
                LinearLayout.LayoutParams imgViewParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);

                // Each page is built anew as a rounded, center-cropped image that fills the
                // banner.
                RCImageView banner = new RCImageView(holder.bannerView.getContext());
                banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                banner.setRadius(ViewLayoutUtils.getDimensionDp(R.dimen.dp_16));
                String picPath = blog.com_picList.get(position);
                GlideUtils.setAppHomeImageUrl(ApiHelper.INSTANCE.getBaseFileUrl() + picPath, banner);
                banner.setLayoutParams(imgViewParams);
                return banner;
            }
        };
        // Any page tap reports the card's position, not the page index, the same as tapping the
        // card itself.
        adapter.setOnItemClickListener((view, position) -> {
            if (onOperateListener != null) {
                onOperateListener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
        holder.bannerView.setAdapter(adapter);

    }

    /**
     * Every callback gets the adapter position at the moment of the click.
     */
    public interface OnOperateListener {


        void onItemClick(int position);

        /**
         * 头像点击
         *
         * @param position
         */
        void onPortraitClick(int position);

        /***
         * 立即体验
         * @param position
         */
        void onTakeSameParagraph(int position);


    }

    /**
     * Views are looked up and click listeners set once at creation. The listeners read
     * getBindingAdapterPosition when clicked, so rebinding needs no new listeners.
     * onOperateListener is read at click time too, so a listener set later still takes effect.
     */
    public class CommunityHomeHolder extends RecyclerView.ViewHolder {
        public RCImageView communityItemImage;
        public RCImageView communityItemAvatar;
        public PressedTextView communityItemNext;
        public TextView communityItemUserName;
        public TextView communityItemContent;
        public ConstraintLayout constraintLayout;
        public BannerView bannerView;
        public View communityItemBottom;
        public AppCompatImageView iconGraphical;


        public CommunityHomeHolder(@NonNull View itemView) {
            super(itemView);
            communityItemImage = itemView.findViewById(R.id.community_item_image);
            communityItemAvatar = itemView.findViewById(R.id.community_item_avatar);
            communityItemNext = itemView.findViewById(R.id.community_item_next);
            communityItemBottom = itemView.findViewById(R.id.community_item_bottom);
            communityItemUserName = itemView.findViewById(R.id.community_item_userName);
            communityItemContent = itemView.findViewById(R.id.community_item_content);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            bannerView = itemView.findViewById(R.id.bannerView);
            iconGraphical = itemView.findViewById(R.id.icon_graphical);
            communityItemNext.setBackgroundResource(R.drawable.os_bgs);
            communityItemNext.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The listener is optional; without one, taps do nothing.
                    if (onOperateListener != null) {
                        onOperateListener.onTakeSameParagraph(getBindingAdapterPosition());
                    }
                }
            });

            itemView.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onOperateListener != null) {
                        onOperateListener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });

        }
    }

}
