/*
 * Shows MyChatGptBlog entries as full detail pages in a RecyclerView, each with a cover, title,
 * description, scrollable content, counts, like state and an optional type tag. The constructor
 * derives one target height from the screen height and the usable width, keeping a 680:299 frame.
 * Every holder sizes its background panels and cover from that single value, so all pages share
 * one geometry. bindBaseView fills in the text and cover, then bindBaseTextData sets the counts
 * and calls clickLike for the like icon. Taps on comment, like and play are reported through
 * OnOperateListener with the holder's adapter position.
 */
package com.lanbera.cutedogbot.game.chatgpt.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.bean.Blog;
import com.lanbera.cutedogbot.community.bean.CommunitySearch;
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.List;

public class ChatGptDetailsAdapter extends RecyclerView.Adapter<ChatGptDetailsAdapter.ChatGptDetailsHolder> {
    public OnOperateListener mOnOperateListener;
    /**
     * Reference frame size; its ratio, together with the 400/680 and 280/299 fractions below, sets
     * the page geometry.
     */
    private int surplusWidth = 680;//本次图片的宽
    private int surplusHeight = 299;//本次图片的高

    private List<MyGptGameBean.MyChatGptBlog> mBlogList;


    String baseImageUrl;

    Activity activity;
    private final int dp10;
    private int width;

    /**
     * Max height of the content text view, e.g. a width of 680 gives 680 × 400/680 × 0.4625 = 185.
     */
    public int contentMaxHeight;


    /**
     * Target page height, computed once in the constructor and read by every holder it creates.
     */
    private int height;

    public ChatGptDetailsAdapter(List<MyGptGameBean.MyChatGptBlog> BlogList, String baseImageUrl, Activity activity) {
        this.mBlogList = BlogList;
        this.baseImageUrl = baseImageUrl;
        this.activity = activity;
        dp10 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_10);
        // Usable width is the width left after margins, less dp_20 more.
        width = ViewLayoutUtils.getSubtractMarginWidth(activity) - ViewLayoutUtils.getDimensionDp(R.dimen.dp_20);
        contentMaxHeight = (int) (width * (400.0f / surplusWidth) * 0.4625f);
        //按图片的宽高比例限制高度
        height = ViewLayoutUtils.getHeight() - ViewLayoutUtils.getDimensionDp(R.dimen.dp_76);
        // The height starts as screen height minus dp_76. If a 680:299 frame of that height would
        // be wider than width, the height is cut to exactly width × 299/680. For width 680 and a
        // starting height of 1000, the frame would be about 2274 wide, so the height becomes 299.
        if ((surplusWidth * 1.0F / surplusHeight) * height > width) {
            height = (int) (height - ((surplusWidth * 1.0F / surplusHeight) * height - width) / (surplusWidth * 1.0F / surplusHeight));
            XLog.e("当前计算后的宽=" + width + "高=" + height);
        }
    }

    /**
     * The listener is read at tap time, so it can be set after holders exist.
     */
    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.mOnOperateListener = onOperateListener;
    }

    @Override
    public ChatGptDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_gpt_details, parent, false);

        return new ChatGptDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatGptDetailsHolder holder, int position) {
        MyGptGameBean.MyChatGptBlog blog = mBlogList.get(position);
        if (blog != null) {
            bindBaseView(holder, blog, position);
        }
    }

    public void bindBaseView(ChatGptDetailsHolder holder, MyGptGameBean.MyChatGptBlog blog, int position) {
        //封面
        GlideUtils.setImageUrl(baseImageUrl + (Blog.getImageUrl(blog)), holder.gtpDetailsCover);

        //文章标题
        holder.tvDetailsTitle.setText(StringUtils.isEmpty(blog.com_title));
        //描述
        holder.tvDetailsDescribe.setText(StringUtils.isEmpty(blog.getDescription()));
        //游戏内容
        holder.tvDetailsContent.setText(StringUtils.isEmpty(blog.getOther_content()));
        //设置回到开始
        holder.tvDetailsContent.setScrollY(0);

        // Content scrolls within contentMaxHeight; the scroll reset just above keeps a recycled
        // holder from showing a previous page's offset.
        ViewLayoutUtils.setMovementMethod(holder.tvDetailsContent);

        //设置基本数据
        bindBaseTextData(holder, blog);

        //游戏设置
        holder.tvDetailsTag.setText(LanguageUtils.getLanguageString(R.string.gpt_game_setting));

        //个人标签 logo 名字
        if (!TextUtils.isEmpty(blog.offical_mark_lan) && blog.markListBean != null && !blog.markListBean.isEmpty()) {
            // Only the first mark is shown, and only when offical_mark_lan is non-empty; otherwise
            // the type label is INVISIBLE, so it keeps its space in the layout.
            CommunitySearch.MarkBean bean = blog.markListBean.get(0);
            if (bean != null) {
                holder.tvDetailsType.setVisibility(View.VISIBLE);
                holder.tvDetailsType.setText(StringUtils.isEmpty(bean.name));
                bean.setGptTag(holder.tvDetailsType);
            } else {
                holder.tvDetailsType.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvDetailsType.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Counts of zero or below show as empty text rather than "0", and the play number view is
     * removed with GONE; the like count is set again inside clickLike, which also picks the icon.
     */
    public void bindBaseTextData(ChatGptDetailsHolder holder, Blog blog) {
        //点赞数
        if (blog.thumb_count <= 0) {
            holder.tvDetailsLike.setText("");
        } else {
            holder.tvDetailsLike.setText(String.valueOf(blog.thumb_count));
        }

        //评论数
        if (blog.cot_count <= 0) {
            holder.tvDetailsCommit.setText("");
        } else {
            holder.tvDetailsCommit.setText(String.valueOf(blog.cot_count));
        }

        //浏览数
        if (blog.collect_count <= 0) {
            holder.gtpDetailsPlayNumber.setVisibility(View.GONE);
        } else {
            holder.gtpDetailsPlayNumber.setVisibility(View.VISIBLE);
            holder.gtpDetailsPlayNumber.setText(String.valueOf(blog.collect_count));
        }

        //设置是否点赞
        clickLike(holder, blog);
    }


    //点赞
    public void clickLike(ChatGptDetailsHolder holder, Blog blog) {
        //点赞数
        if (blog.thumb_count <= 0) {
            holder.tvDetailsLike.setText("");
        } else {
            holder.tvDetailsLike.setText(String.valueOf(blog.thumb_count));
        }
        // clickLike refreshes only the like count and icon, so it can be called on its own after
        // thumb_count or thumb_flag change; thumb_flag 2 selects common_icon_no_like, and any
        // other value, including 0, selects icon_gpt_like_loukong.
        if (blog.thumb_flag == 2) {
            GlideUtils.setImageUrl(R.drawable.common_icon_no_like, holder.ivLike);

        } else {
            GlideUtils.setImageUrl(R.drawable.icon_gpt_like_loukong, holder.ivLike);
        }
    }

    @Override
    public int getItemCount() {
        return mBlogList == null ? 0 : mBlogList.size();
    }

    public class ChatGptDetailsHolder extends RecyclerView.ViewHolder {
        TextView tvDetailsType;//游戏类型
        TextView tvDetailsTitle;
        TextView tvDetailsTag;
        TextView tvDetailsContent;
        TextView tvDetailsLike;
        TextView tvDetailsCommit;

        TextView gtpDetailsPlayNumber;//游戏浏览量
        TextView tvDetailsDescribe;
        ImageView gtpDetailsCover;//封面图

        ImageView ivLike;

        LinearLayout llDetailsLike, llPlay;
        View vwGtpLeftBg;
        View vwGtpRightBg;

        /**
         * Views are looked up once, and all sizes below come from the adapter's height field, so
         * every holder gets the same dimensions.
         */
        public ChatGptDetailsHolder(View itemView) {
            super(itemView);
            tvDetailsType = itemView.findViewById(R.id.tv_details_type);
            tvDetailsTitle = itemView.findViewById(R.id.tv_details_title);
            tvDetailsTag = itemView.findViewById(R.id.tv_details_tag);
            tvDetailsContent = itemView.findViewById(R.id.tv_details_content);
            tvDetailsLike = itemView.findViewById(R.id.tv_details_like);
            tvDetailsCommit = itemView.findViewById(R.id.tv_details_commit);
            gtpDetailsPlayNumber = itemView.findViewById(R.id.gtp_details_play_number);
            tvDetailsDescribe = itemView.findViewById(R.id.tv_details_describe);
            gtpDetailsCover = itemView.findViewById(R.id.gtp_details_cover);
            ivLike = itemView.findViewById(R.id.iv_like);
            llDetailsLike = itemView.findViewById(R.id.ll_details_like);
            llPlay = itemView.findViewById(R.id.ll_play);

            vwGtpLeftBg = itemView.findViewById(R.id.vw_gtp_left_bg);
            View vwGtpRightBgContent = itemView.findViewById(R.id.vw_gtp_right_bg_content);
            vwGtpRightBg = itemView.findViewById(R.id.vw_gtp_right_bg);


            //根据视图高
            int coverWidth = (int) (height * 0.37458193f);
            // With height 299, the cover is about 112 wide and 200 tall, the left panel about 299
            // by 280, and the right panel about 400 wide.
            int vwLeftHeight = (int) (height * (280.0f / surplusHeight));
            float vwRightHeight = height * 0.81270903f;
            ViewLayoutUtils.setLayoutWidhtAndHeight(vwGtpLeftBg, height, vwLeftHeight);
            ViewLayoutUtils.setLayoutWidth(vwGtpRightBg, (int) (vwRightHeight * 1.6460905f));
            ViewLayoutUtils.setLayoutWidhtAndHeight(gtpDetailsCover, coverWidth, (int) (height * 0.37458193f * 1.7857143f));

            //设置左边的偏移量
            ViewLayoutUtils.setCommLeftMargen(vwGtpLeftBg, activity);
            //设置右边的偏移量
            ViewLayoutUtils.setCommRightMargen(vwGtpRightBg, activity);
            //设置右侧背景色
            ViewColorUtils.setShapeSolid(vwGtpRightBgContent, ViewColorUtils.getColor(R.color.color_e4bb8f), dp10);


            //设置内容的高
            tvDetailsContent.setMaxHeight(contentMaxHeight);


            // Each tap target reports getBindingAdapterPosition, which is RecyclerView.NO_POSITION
            // for an unbound holder; nothing is sent when no listener is set.
            tvDetailsCommit.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onCommentClick(getBindingAdapterPosition());
                    }
                }
            });

            llDetailsLike.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onLikeClick(getBindingAdapterPosition());
                    }
                }
            });
            llPlay.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (mOnOperateListener != null) {
                        mOnOperateListener.onPlayClick(getBindingAdapterPosition());
                    }
                }
            });


        }
    }


    /**
     * Callbacks for the three tap targets on a page; the int is the adapter position at tap time.
     */
    public interface OnOperateListener {

        void onCommentClick(int position);

        void onLikeClick(int position);

        void onPlayClick(int position);

    }
}
