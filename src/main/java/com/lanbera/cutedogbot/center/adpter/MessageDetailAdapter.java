/*
 * Fills a RecyclerView with messages, one swipeable row each, where the title, icon, detail text
 * and reply button depend on each message's category and type. The adapter reads from the list
 * given to its constructor. Rows are inflated in onCreateViewHolder and refilled in
 * onBindViewHolder. Taps on the row, the reply label and the swipe menu go to an optional listener
 * with the row's current position, so the caller owns the list and decides what each action does.
 */
package com.lanbera.cutedogbot.center.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.bean.Message;
import com.lanbera.cutedogbot.http.ApiHelper;
import com.lanbera.cutedogbot.utils.DateUtil;
import com.lanbera.cutedogbot.utils.GlideUtils;
import com.lanbera.cutedogbot.widget.swipemenulib.SwipeMenuLayout;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.StringUtils;

import java.util.List;

/**
 * 消息详情adapter
 */
public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.MessageDetailHolder> {

    /**
     * Kept by reference, so changes the caller makes to this list appear once the adapter is
     * notified; a null list gives zero rows.
     */
    List<Message> messageListBeanList;
    OnMessageDetailItemClickListener onMessageDetailItemClickListener;
    /**
     * Read once when the adapter is built; each sender's avatar path is appended to it.
     */
    String baseFileUrl = ApiHelper.INSTANCE.getBaseFileUrl();

    public MessageDetailAdapter(List<Message> ListBeanList) {
        this.messageListBeanList = ListBeanList;
    }

    public void setOnMessageDetailItemClickListener(OnMessageDetailItemClickListener onMessageDetailItemClickListener) {
        this.onMessageDetailItemClickListener = onMessageDetailItemClickListener;
    }

    @NonNull
    @Override
    public MessageDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messages_center, parent, false);
        return new MessageDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageDetailHolder holder, int position) {

        // Swipe settings are applied on every bind because holders are recycled between rows.
        holder.slideItemView.setIos(false)
                .setLeftSwipe(true)
                .setSwipeEnable(true);
        Message messageList = messageListBeanList.get(position);
        // Only the last row hides its divider; with 5 messages only position 4 hides it, and the
        // others turn it back on in case a recycled holder had it hidden.
        if (position == messageListBeanList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        int type = messageList.getType();
        holder.detail.setText(getTitle(messageList));
        holder.time.setText(DateUtil.getDateToString(messageList.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
        // Category 2 rows show the message's own title with a fixed icon (icon_no for type 5,
        // icon_massage for other types); every other category shows the sender's nick name and
        // avatar.
        if (messageList.getCategory() != 2) {
            holder.title.setText(StringUtils.isEmpty(messageList.getNick_name()));
            GlideUtils.setPortraitImageUrl(baseFileUrl + messageList.getAvatar(), holder.imageIcon);
        } else if (messageList.getCategory() == 2) {
            holder.title.setText(StringUtils.isEmpty(messageList.getTitle()));
            if (messageList.getType() == 5) {
                holder.imageIcon.setImageResource(R.drawable.icon_no);
            } else {
                holder.imageIcon.setImageResource(R.drawable.icon_massage);
            }
        }
        holder.lookDetail.setText(LanguageUtils.getLanguageString(R.string.cr_cm_replay));
        // Only comment messages can be replied to
        if (messageList.getType() == 2) {
            holder.lookDetail.setVisibility(View.VISIBLE);
        } else {
            holder.lookDetail.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return messageListBeanList == null ? 0 : messageListBeanList.size();
    }

    /**
     * Looks up the row's views once and attaches the click handlers a single time; the handlers
     * call getBindingAdapterPosition when tapped, so they report where the row is now rather than
     * where it was when bound.
     */
    class MessageDetailHolder extends RecyclerView.ViewHolder {
        SwipeMenuLayout slideItemView;
        ImageView imageIcon;
        TextView title, time, detail, lookDetail;
        View line;
        ConstraintLayout item_container;
        LinearLayout slide_father;

        public MessageDetailHolder(View itemView) {
            super(itemView);
            slideItemView = itemView.findViewById(R.id.slide_itemView);
            item_container = itemView.findViewById(R.id.item_container);
            imageIcon = itemView.findViewById(R.id.image_icon);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            detail = itemView.findViewById(R.id.detail);
            lookDetail = itemView.findViewById(R.id.look_detail);
            slide_father = itemView.findViewById(R.id.slide_father);
            line = itemView.findViewById(R.id.line);

            imageIcon.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                }
            });

            item_container.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Taps made before a listener is set are ignored.
                    if (onMessageDetailItemClickListener != null) {
                        onMessageDetailItemClickListener.onJumpClick(getBindingAdapterPosition());
                    }
                }
            });

            lookDetail.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onMessageDetailItemClickListener != null) {
                        onMessageDetailItemClickListener.onReplyClick(getBindingAdapterPosition());
                    }
                }
            });

            // slide_father is the area exposed by swiping, and a tap on it is reported as a
            // delete.
            slide_father.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (onMessageDetailItemClickListener != null) {
                        onMessageDetailItemClickListener.onDeleteClick(getBindingAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Each callback gets an adapter position, which can be RecyclerView.NO_POSITION (-1) if the
     * row is being removed when tapped.
     */
    public interface OnMessageDetailItemClickListener {
        void onJumpClick(int pos);

        void onReplyClick(int pos);

        void onDeleteClick(int pos);
    }

    /**
     * Maps the message type to the detail line, e.g. types 3 and 10 both give the collect title
     * and type 11 the game-play title; comments (type 2) and any unlisted type show the message
     * content.
     */
    private String getTitle(Message messageBean) {
        int type = messageBean.getType();

        switch (type) {
            case 3:
            case 10:
                return LanguageUtils.getLanguageString(R.string.mes_collect_title);
            case 1:
                return LanguageUtils.getLanguageString(R.string.mes_like_title);
            case 2: //评论
                return StringUtils.isEmpty(messageBean.getContent());
            case 7:
                return LanguageUtils.getLanguageString(R.string.mes_share_title);
            case 4:
                return LanguageUtils.getLanguageString(R.string.mes_quote_title);
            case 11:
                return LanguageUtils.getLanguageString(R.string.mes_chat_game_play_title);
            default:
                return StringUtils.isEmpty(messageBean.getContent());
        }
    }

}
