/*
 * Shows a list of MyChatGptBlog entries in a RecyclerView using two row layouts. An entry whose
 * com_title equals COM_TITLE gets the fixed chat_gpt_item2 row. Every other entry gets a
 * chat_gpt_item card with cover, avatar, counts and an optional tag. getItemViewType and
 * onBindViewHolder make the same title check, so the holder cast in onBindViewHolder matches the
 * layout picked in onCreateViewHolder. Row heights depend on itemWidth, an image width read once
 * through View.post after layout and then shared by every row, and each computed height is written
 * back into blog.imageHeight so later binds of that entry skip the measuring and ratio work.
 */
package com.lanbera.cutedogbot.game.chatgpt.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.adpter.CommunityHomeAdapter;
import com.lanbera.cutedogbot.community.bean.Blog;
import com.lanbera.cutedogbot.community.bean.CommunitySearch;
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean;
import com.lanbera.cutedogbot.http.ApiHelper;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ViewLayoutUtils;

import java.util.List;

public class ChatGptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MyGptGameBean.MyChatGptBlog> communityList;
    private CommunityHomeAdapter.OnOperateListener onOperateListener;

    /**
     * Marks an entry for the VIEW_TYPE2 layout; it is compared with TextUtils.equals, so a null
     * com_title never matches.
     */
    public String COM_TITLE = "百科问答_测试_lin";


    /**
     * View type for COM_TITLE entries; every other entry gets the default type from
     * RecyclerView.Adapter, which is 0.
     */
    int VIEW_TYPE2 = 2;
    int dp21;

    public ChatGptAdapter(Activity mActivity, List<MyGptGameBean.MyChatGptBlog> CommunityList) {
        this.communityList = CommunityList;
        subtractMarginWidth = ViewLayoutUtils.getSubtractMarginWidth(mActivity);
        this.dp21 = ViewLayoutUtils.getDimensionDp(R.dimen.dp_21);
        XLog.e("当前图片地址" + ApiHelper.INSTANCE.getBaseFileUrl());
    }


    int subtractMarginWidth;
    /**
     * Width in pixels of a row's image view, 0 until a posted runnable reads it after the first
     * layout; all height maths scale by it, so rows bound before it is known defer their sizing to
     * a post.
     */
    int itemWidth;
    /**
     * Fixed heights under the image in a chat_gpt_item card; binding sums them into bottomHeight
     * and adds tagNameHeight only when a tag is shown.
     */
    int itemContentHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_52);
    int tagNameHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_30);
    int itemImageMargin = ViewLayoutUtils.getDimensionDp(R.dimen.dp_12);
    int itemAvatarHeight = ViewLayoutUtils.getDimensionDp(R.dimen.dp_48);

    /**
     * The listener is read at click time, not when a holder is created, so setting it after
     * holders exist still takes effect.
     */
    public void setOnOperateListener(CommunityHomeAdapter.OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_gpt_item2, parent, false);
            ChatGptViewHolder2 newHolder2 = new ChatGptViewHolder2(view);
            holder = newHolder2;
            // The view is 0 wide right after inflation, so its width is read in a runnable posted
            // to the view, which runs after layout; once itemWidth is positive no further
            // measuring is queued.
            if (itemWidth <= 0) {
                newHolder2.itemImage.post(() -> {
                    if (newHolder2.itemImage != null) {
                        //刚开始显示的时候宽是0
                        itemWidth = newHolder2.itemImage.getWidth();
                    }
                });
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_gpt_item, parent, false);
            ChatGptViewHolder newHolder = new ChatGptViewHolder(view);
            holder = newHolder;
            if (itemWidth <= 0) {
                newHolder.itemImage.post(() -> {
                    if (newHolder.itemImage != null) {
                        //刚开始显示的时候宽是0
                        itemWidth = newHolder.itemImage.getWidth();
                    }
                });
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Blog blog = communityList.get(position);
        if (blog != null) {
            // Same check as getItemViewType, so this cast to ChatGptViewHolder2 matches the holder
            // created for VIEW_TYPE2.
            if (TextUtils.equals(blog.com_title, COM_TITLE)) {
                ChatGptViewHolder2 holder = (ChatGptViewHolder2) viewHolder;
                GlideUtils.setImageResNoMemoryCache(R.drawable.baikewenda_image, holder.itemImage);
                holder.itemTitle.setText(LanguageUtils.getLanguageString(R.string.gpt_answer_title));
                // A height cached by an earlier bind is applied directly.
                if (blog.imageHeight > 0) {
                    //存在高度
                    ViewLayoutUtils.setLayoutHeight(holder.itemImage, blog.imageHeight);

                } else {
                    // The width is not known yet, so the height is set after layout; the runnable
                    // checks blog.imageHeight again because another bind may have filled it in the
                    // meantime.
                    if (itemWidth <= 0) {
                        //用于判定图片高度
                        holder.itemImage.post(() -> {
                            if (holder.itemImage != null) {
                                //刚开始显示的时候宽是0
                                itemWidth = holder.itemImage.getWidth();
                            }
                            if (blog.imageHeight > 0) {
                                //存在高度
                                ViewLayoutUtils.setLayoutHeight(holder.itemImage, blog.imageHeight);
                            } else {
                                // The height is the width divided by 1.57, e.g. itemWidth 314
                                // gives 200; if itemWidth is still 0 here the cached height is 0,
                                // and the next bind recomputes it.
                                blog.imageHeight = (int) ((float) itemWidth / (1.57f));
                                ViewLayoutUtils.setLayoutHeight(holder.itemImage, blog.imageHeight);
                            }
                        });
                    } else {
                        blog.imageHeight = (int) ((float) itemWidth / (1.57f));
                        ViewLayoutUtils.setLayoutHeight(holder.itemImage, blog.imageHeight);
                    }
                }
            } else {
                ChatGptViewHolder holder = (ChatGptViewHolder) viewHolder;
                String imageUrl = GlideUtils.getImageUrl(blog);
                // The avatar is loaded from the base file URL plus the relative path; an empty
                // path falls back to the bundled default drawable.
                if (!TextUtils.isEmpty(blog.avatar)) {
                    GlideUtils.setPortraitImageUrl(ApiHelper.INSTANCE.getBaseFileUrl() + (blog.avatar), holder.itemAvatar);
                } else {
                    GlideUtils.setImageUrl(R.drawable.avatar_default, holder.itemAvatar);
                }
                holder.itemContent.setText(StringUtils.isEmpty(blog.com_title));
                holder.itemLikeCount.setText("" + blog.thumb_count);
                holder.itemPlayCount.setText("" + blog.collect_count);
                // Height of everything under the image; setRootLayoutHeight makes the card's root
                // height the image height plus this value.
                int bottomHeight = itemContentHeight + itemImageMargin + itemAvatarHeight;
                XLog.i("bottomHeight1111=" + bottomHeight);

                //个人标签 logo 名字
                if (!TextUtils.isEmpty(blog.offical_mark_lan) && blog.markListBean != null && !blog.markListBean.isEmpty()) {
                    CommunitySearch.MarkBean bean = blog.markListBean.get(0);
                    if (bean != null) {
                        bottomHeight += tagNameHeight;
                        XLog.i("bottomHeight22222=" + bottomHeight);
                        holder.tagName.setVisibility(View.VISIBLE);
                        // The tag text is capped at the image width minus dp_8; before itemWidth
                        // is known the cap is applied in a runnable posted to run after layout.
                        if (itemWidth <= 0) {
                            //用于判定图片高度
                            holder.itemImage.post(() -> {
                                if (holder.itemImage != null) {
                                    //刚开始显示的时候宽是0
                                    itemWidth = holder.itemImage.getWidth();
                                }
                                holder.tagName.setMaxWidth(itemWidth - ViewLayoutUtils.getDimensionDp(R.dimen.dp_8));
                            });
                        } else {
                            holder.tagName.setMaxWidth(itemWidth - ViewLayoutUtils.getDimensionDp(R.dimen.dp_8));
                        }
                        holder.tagName.setText(StringUtils.isEmpty(bean.name));
                        bean.setGptTag(holder.tagName);
                    } else {
                        holder.tagName.setVisibility(View.GONE);
                    }
                } else {
                    holder.tagName.setVisibility(View.GONE);
                }

                // A cached height goes straight to layout and image loading; otherwise the height
                // is derived from the image's stated dimensions.
                if (blog.imageHeight > 0) {
                    //存在高度
                    setRootLayoutHeight(blog, blog.imageHeight, holder, imageUrl, bottomHeight);

                } else {
                    setFlowImageHeight(blog, holder, imageUrl, bottomHeight);
                }

                holder.itemImage.setVisibility(View.VISIBLE);
            }
        }
    }


    //设置宽高
    private void setFlowImageHeight(Blog blog, ChatGptViewHolder communityHomeHolder, String imageUrl, int bottomHeight) {
        // Both stay 0 unless image_x and image_y are both present, which makes setViewHeight use
        // its default ratio; a non-numeric value makes Float.parseFloat throw
        // NumberFormatException.
        float image_x = 0;
        float image_y = 0;
        if (!TextUtils.isEmpty(blog.image_x) && !TextUtils.isEmpty(blog.image_y)) {
            image_x = Float.parseFloat(blog.image_x);
            image_y = Float.parseFloat(blog.image_y);
        }
        if (itemWidth > 0) {
            setViewHeight(blog, image_x, image_y, communityHomeHolder, imageUrl, bottomHeight);
        } else {
            // Effectively final copies so the posted lambda can capture them.
            float finalImage_x = image_x;
            float finalImage_y = image_y;
            //用于判定图片高度
            communityHomeHolder.itemImage.post(() -> {
                if (communityHomeHolder.itemImage != null) {
                    //刚开始显示的时候宽是0
                    itemWidth = communityHomeHolder.itemImage.getWidth();
                    setViewHeight(blog, finalImage_x, finalImage_y, communityHomeHolder, imageUrl, bottomHeight);
                }
            });
        }
    }

    /**
     * 设置图片显示的view的高度
     */
    private void setViewHeight(Blog blog, float image_x, float image_y, ChatGptViewHolder communityHomeHolder, String imageUrl, int bottomHeight) {
        // The default height is 112/198 of the width, used when no dimensions are known; with both
        // dimensions the aspect-ratio height is kept between that value and 4/3 of the width. With
        // itemWidth 396 the default is 224: a 1000×500 image gives 198 and is raised to 224, a
        // 1000×1000 image keeps 396, and a 1000×2000 image gives 792 and is cut to 528.
        float imageHeight = (float) (itemWidth * 112) / 198;
        if (image_y > 0 && image_x > 0) {
            imageHeight = (float) itemWidth * image_y / image_x;
            if (imageHeight < (float) (itemWidth * 112) / 198) {
                //高度小于宽的112/198时，按照112/198的高度

                imageHeight = (float) (itemWidth * 112) / 198;
            } else {
                float height = imageHeight / (float) itemWidth;
                if (height > 4.0 / 3) {
                    // 设置4/3
                    imageHeight = (float) itemWidth * (4f / 3);
                }


            }

        }
        setRootLayoutHeight(blog, imageHeight, communityHomeHolder, imageUrl, bottomHeight);


    }

    //设置宽高
    private void setRootLayoutHeight(Blog blog, float imageHeight, ChatGptViewHolder communityHomeHolder, String imageUrl, int bottomHeight) {
        //下面控件距离+总高度
        ViewLayoutUtils.setLayoutHeight(communityHomeHolder.itemImage, imageHeight);
        // Caching the truncated height lets the next bind of this entry take the imageHeight > 0
        // path in onBindViewHolder.
        blog.imageHeight = (int) imageHeight;
        // The image is requested at the row's computed height and the shared itemWidth; the URL is
        // the base file URL followed by the path from GlideUtils.getImageUrl.
        GlideUtils.setFlowImageUrl(ApiHelper.INSTANCE.getBaseFileUrl() + (imageUrl), communityHomeHolder.itemImage, blog.imageHeight, itemWidth);
        XLog.i("bottomHeight33333=" + bottomHeight);
        // Root card height is image height plus bottomHeight, e.g. a 224 px image with a
        // bottomHeight of 142 gives 366.
        ViewLayoutUtils.setLayoutHeight(communityHomeHolder.constraintLayout, imageHeight + bottomHeight);

    }

    @Override
    public int getItemCount() {
        return communityList != null ? communityList.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        MyGptGameBean.MyChatGptBlog blog = communityList.get(position);
        if (blog != null && TextUtils.equals(blog.com_title, COM_TITLE)) {
            return VIEW_TYPE2;
        }
        return super.getItemViewType(position);
    }

    /**
     * 主页 item holder
     */
    public class ChatGptViewHolder extends RecyclerView.ViewHolder {
        public RCImageView itemImage;
        public RCImageView itemAvatar;
        public TextView itemPlayCount;
        public TextView itemLikeCount;
        public TextView itemContent;
        public TextView tagName;//标签名字
        public ConstraintLayout constraintLayout;

        /**
         * Looks up the card views once and wires two click targets. The whole row reports
         * onItemClick and the avatar reports onPortraitClick, each with the holder's current
         * adapter position, which is RecyclerView.NO_POSITION while the holder is not bound.
         * Nothing is sent when no listener is set.
         */
        public ChatGptViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemAvatar = itemView.findViewById(R.id.item_avatar);
            itemPlayCount = itemView.findViewById(R.id.item_play_count);
            itemLikeCount = itemView.findViewById(R.id.item_like_count);
            itemContent = itemView.findViewById(R.id.item_content);
            tagName = itemView.findViewById(R.id.tag_name);
            constraintLayout = itemView.findViewById(R.id.constraintLayout);
            itemView.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (onOperateListener != null) {
                        onOperateListener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });
            itemAvatar.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (onOperateListener != null) {
                        onOperateListener.onPortraitClick(getBindingAdapterPosition());
                    }
                }
            });

        }
    }

    public class ChatGptViewHolder2 extends RecyclerView.ViewHolder {
        public AppCompatImageView itemImage;
        public AppCompatTextView itemTitle;


        /**
         * Holder for the fixed COM_TITLE row; it has only an image and a title, and it reports row
         * clicks through onItemClick, the same callback as the card holder.
         */
        public ChatGptViewHolder2(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemView.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    if (onOperateListener != null) {
                        onOperateListener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
