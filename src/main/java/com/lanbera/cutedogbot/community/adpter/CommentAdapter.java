/*
 * Shows a list of comments in a RecyclerView with two row layouts: top-level comments, where
 * parent_id is 0, and replies, which get an "@nickname: " prefix. onBindViewHolder first runs the
 * binder for the row's type, then binBaseViewHolder fills the shared parts: optional picture,
 * avatar, name, relative time, a "more replies" label, and an author tag on comments whose user_id
 * equals the userId passed in. Every tap goes to the single OnItemClickListener set through
 * setListener. The adapter holds the caller's list by reference, and each handler looks up the
 * holder's position in that list at click time.
 */
package com.lanbera.cutedogbot.community.adpter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.MyApplication;
import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.bean.Comment;
import com.lanbera.cutedogbot.http.ApiHelper;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.utils.TimeUtils;
import com.lanbera.cutedogbot.widget.rclayout.RCImageView;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.StringUtils;
import com.lorvinix.lib.utlis.ViewColorUtils;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {
    private List<Comment> commentList;
    private OnItemClickListener mOnItemClickListener;

    int catagory;
    int userId;
    String baseFileUrl;

    public CommentAdapter(List<Comment> commentList, int userId, int catagory) {
        this.commentList = commentList;
        this.userId = userId;
        this.catagory = catagory;
        // The base URL is read once, at construction. Avatar and picture paths are appended to it,
        // so the comments carry paths relative to this base.
        baseFileUrl = ApiHelper.INSTANCE.getBaseFileUrl();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        Context context = viewGroup.getContext();
        int white = ContextCompat.getColor(context, R.color.white);
        int white_translucent_20 = ContextCompat.getColor(context, R.color.white_translucent_20);

        // Type 0 rows are top-level comments and carry a divider line. Type 1 rows are replies.
        // Both tint the author tag white.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.commlist_item1, viewGroup, false);
            CommentItem1ViewHolder holder = new CommentItem1ViewHolder(view);
            holder.line.setBackgroundColor(white_translucent_20);
            ViewColorUtils.setStore180(holder.isAuthor, white);
            return holder;

        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.commlist_item2, viewGroup, false);
            CommentItem2ViewHolder holder = new CommentItem2ViewHolder(view);
            ViewColorUtils.setStore180(holder.isAuthor, white);
            return holder;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list yields type 0. A null comment at a position yields type 1, but
        // onBindViewHolder skips binding null comments.
        if (commentList != null && (!commentList.isEmpty())) {
            Comment comment = commentList.get(position);
            if (comment != null && comment.parent_id == 0) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Comment comment = commentList.get(position);
        if (comment != null) {
            // The type is recomputed from the same rule onCreateViewHolder used, so the cast
            // matches the holder that was built for this position.
            if (getItemViewType(position) == 0) {
                bindItemViewHolder1((CommentItem1ViewHolder) holder, comment);
            } else {
                bindItemViewHolder2((CommentItem2ViewHolder) holder, comment);
            }
            // The shared fields are bound after the type-specific ones. The two steps write
            // different views, so their order does not matter.
            binBaseViewHolder((BaseCommentViewHolder) holder, comment);
        }
    }

    private void bindItemViewHolder2(CommentItem2ViewHolder commentItem2, Comment comment) {
        commentItem2.content.setText(
                getFormatCommentText(comment));
    }


    private void bindItemViewHolder1(CommentItem1ViewHolder commentItem1ViewHolder, Comment comment) {

        commentItem1ViewHolder.content.setText(StringUtils.isEmpty(comment.content));

        // The first row hides its divider so the list does not open with a separator line. Every
        // other top-level row sets the divider back to VISIBLE, because a recycled holder may
        // still have it hidden.
        if (commentItem1ViewHolder.getBindingAdapterPosition() == 0) {
            commentItem1ViewHolder.line.setVisibility(View.GONE);
        } else {
            commentItem1ViewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    private void binBaseViewHolder(BaseCommentViewHolder baseCommentViewHolder, Comment comment) {
        // The picture and its caption are shown only when com_pic_path is non-empty. Otherwise
        // both are set to GONE, so a recycled holder does not keep the previous comment's picture.
        if (!TextUtils.isEmpty(comment.com_pic_path)) {
            baseCommentViewHolder.commentImage.setVisibility(View.VISIBLE);
            baseCommentViewHolder.commentImageContent.setVisibility(View.VISIBLE);
            baseCommentViewHolder.commentImageContent.setText(
                    StringUtils.isEmpty(comment.ref_com_title));
            GlideUtils.setImageUrl(
                baseFileUrl + comment.com_pic_path,
                    baseCommentViewHolder.commentImage);
        } else {
            baseCommentViewHolder.commentImage.setVisibility(View.GONE);
            baseCommentViewHolder.commentImageContent.setVisibility(View.GONE);
        }

        GlideUtils.setPortraitImageUrl(
            baseFileUrl + comment.avatar, baseCommentViewHolder.imgPortrait
        );

        baseCommentViewHolder.authorName.setText(comment.nick_name);

        // create_time is in seconds and is converted to milliseconds. The 1000L forces long
        // arithmetic: 1,700,000,000 × 1000 = 1.7 × 10^12, far above the int limit of
        // 2,147,483,647.
        long value = comment.create_time * 1000L;
        String create_time = TimeUtils.getFriendlyTimeSpanByNow(value);
        baseCommentViewHolder.time.setText(create_time);

        // The label fills the cr_cm_openmore string with the reply count, for example 3, and is
        // shown only when the count is above 0.
        if (comment.children_count > 0) {
            baseCommentViewHolder.getChildComment.
                setText(LanguageUtils.getLanguageString(
                        R.string.cr_cm_openmore, comment.children_count));
            baseCommentViewHolder.getChildComment.setVisibility(View.VISIBLE);
        } else {
            baseCommentViewHolder.getChildComment.setVisibility(View.GONE);
        }
        if (comment.user_id == userId) {
            // The name's layout is needed to measure ellipsis, so wait for it if not laid out yet
            if (baseCommentViewHolder.authorName.getLayout() == null) {
                baseCommentViewHolder.authorName.post(
                    ()-> {
                        setLayoutParams(baseCommentViewHolder);
                    }
                );
            } else {
                setLayoutParams(baseCommentViewHolder);
            }

            baseCommentViewHolder.isAuthor.setVisibility(View.VISIBLE);
        } else {
            // For other users' rows, width 0 makes the name fill the space up to the time view.
            // This undoes any narrower layout that setLayoutParams applied while the holder showed
            // an author's comment.
            if (baseCommentViewHolder.authorName.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                        baseCommentViewHolder.authorName.getLayoutParams();
                baseCommentViewHolder.authorName.setLayoutParams(layoutParams);
                layoutParams.width = 0;
                layoutParams.endToStart = R.id.time;
                baseCommentViewHolder.authorName.setLayoutParams(layoutParams);
            }
            baseCommentViewHolder.isAuthor.setVisibility(View.GONE);
        }

        XLog.d("create_time %d time = %s curr ",
                comment.create_time, create_time);
    }

    /**
     * Checks whether the name is truncated and reflows the name and the author tag to match. It
     * needs authorName to have a non-null layout, which is why binBaseViewHolder posts this call
     * when no layout exists yet.
     */
    private void setLayoutParams(BaseCommentViewHolder baseCommentViewHolder) {
        if (baseCommentViewHolder.authorName == null) {
            return;
        }

        // getLineCount() - 1 is the index of the last line, which is 0 for a single-line name. Any
        // ellipsized characters on that line mean the name is cut off.
        int ellipsisCount =
                baseCommentViewHolder.authorName.getLayout().
                        getEllipsisCount(
                                baseCommentViewHolder.authorName.getLineCount() -1);

        if (baseCommentViewHolder.authorName.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                    baseCommentViewHolder.authorName.getLayoutParams();
            if (baseCommentViewHolder.isAuthor == null) {
                return;
            }

            ConstraintLayout.LayoutParams authorTagParams = (ConstraintLayout.LayoutParams)
                    baseCommentViewHolder.isAuthor.getLayoutParams();
            // A truncated name shrinks to leave room for the author tag before the time
            if (ellipsisCount > 0) {
                layoutParams.width = 0;
                layoutParams.endToStart = R.id.is_author;

                authorTagParams.endToStart = R.id.time;
            } else {
                // When the name fits, it wraps its content and both end constraints are cleared.
                // The tag is then placed only by its other constraints in the layout.
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET;

                authorTagParams.endToStart = ConstraintLayout.LayoutParams.UNSET;
            }

            baseCommentViewHolder.isAuthor.setLayoutParams(authorTagParams);
            baseCommentViewHolder.authorName.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return commentList == null ? 0
                : commentList.size();
    }

    public Spannable getFormatCommentText(Comment comment) {
        StringBuilder cContent = new StringBuilder("");
        if (!TextUtils.isEmpty(comment.par_nick_name)) {
            cContent.append("@");
            cContent.append(comment.par_nick_name);
            cContent.append(": ");
        }

        if (!TextUtils.isEmpty(comment.content)) {
            cContent.append(comment.content);
        }

        Spannable spannable = new SpannableString(cContent.toString());
        if (!TextUtils.isEmpty(comment.par_nick_name)) {
            spannable.
                    setSpan(new ForegroundColorSpan(MyApplication.Companion
                                    .getInstance().getResources()
                            .getColor(R.color.text_light_purple)),
                            1,
                            1 + comment.par_nick_name.length(), 0x21);
        }

        return spannable;
    }

    /**
     * Finds the views shared by both layouts and installs the click listeners once per holder.
     * Each handler reads the holder's position when the click happens, because a recycled holder
     * shows different comments over time. The bounds check drops clicks when the position is
     * RecyclerView.NO_POSITION (-1) or the list has shrunk since binding.
     */
    public class BaseCommentViewHolder extends RecyclerView.ViewHolder {
        RCImageView imgPortrait;
        TextView getChildComment;
        TextView authorName;
        TextView time;
        TextView content;
        RCImageView commentImage;
        TextView commentImageContent;

        TextView isAuthor;

        public BaseCommentViewHolder(View itemView) {
            super(itemView);
            // item 布局声明控件的地方
            imgPortrait = itemView.findViewById(R.id.img_portrait);
            authorName = itemView.findViewById(R.id.author_name);
            time = itemView.findViewById(R.id.time);
            content = itemView.findViewById(R.id.content);
            commentImage = itemView.findViewById(R.id.comment_image);
            commentImageContent = itemView.findViewById(R.id.comment_image_content);
            isAuthor = itemView.findViewById(R.id.is_author);
            getChildComment = itemView.findViewById(R.id.get_child_comment);

            itemView.setOnClickListener(
                    new MyOnClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (mOnItemClickListener != null) {
                                int position = getBindingAdapterPosition();
                                if (position >= 0 && commentList.size() > position) {
                                    mOnItemClickListener.onItemClick(
                                            position,
                                            commentList.get(position));
                                }
                            }
                        }
                    }
            );

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    if (mOnItemClickListener != null) {
                        int position = getBindingAdapterPosition();
                        if (position >= 0 && commentList.size() > position) {
                            mOnItemClickListener.onItemLongClick(getAdapterPosition(),
                                    commentList.get(position));
                        }
                    }
                    // Returning false leaves the long press unconsumed, so the row's own
                    // long-click handling also runs.
                    return false;
                }
            });

            imgPortrait.setOnClickListener(
                    new MyOnClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (mOnItemClickListener != null) {
                                int position = getBindingAdapterPosition();
                                if (position >= 0 && commentList.size() > position) {
                                    mOnItemClickListener
                                            .onImgPortraitClick(position,
                                                commentList.get(position));
                                }
                            }
                        }
                    }
            );
            commentImage.setOnClickListener(
                    new MyOnClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (mOnItemClickListener != null) {
                                int position = getAdapterPosition();
                                if (position >= 0 && commentList.size() > position) {
                                    mOnItemClickListener
                                            .onImgClick(position,
                                                commentList.get(position));
                                }
                            }
                        }
                    }
            );
            getChildComment.setOnClickListener(
                    new MyOnClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            if (mOnItemClickListener != null) {
                                int position = getBindingAdapterPosition();
                                if (position >= 0 && commentList.size() > position) {
                                    // Only the position is passed here. A listener that needs the
                                    // comment must read it from its own list.
                                    mOnItemClickListener
                                            .onGetChildCommentClick(position);
                                }
                            }
                        }
                    }
            );
        }
    }

    /**
     * Holder for top-level rows, adding the divider that bindItemViewHolder1 shows or hides by
     * position.
     */
    public class CommentItem1ViewHolder extends BaseCommentViewHolder {

        View line;

        public CommentItem1ViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Holder for reply rows. It adds no views, but its distinct type lets onBindViewHolder cast
     * each holder and pick the matching binder.
     */
    public class CommentItem2ViewHolder extends BaseCommentViewHolder {

        public CommentItem2ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for row interactions. Each method except onGetChildCommentClick receives the
     * adapter position and the comment at that position in the adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Comment comment);
        void onItemLongClick(int position, Comment comment);

        void onImgPortraitClick(int position, Comment comment);
        void onImgClick(int position, Comment comment);

        void onGetChildCommentClick(int position);
    }
}
