/*
 * RecyclerView adapter that lists search tags by name. When the adapter is created with
 * isSelectTag, each row also shows an "add" icon and a localized hint. Tapping a row passes the
 * tag object at that row's current position to an optional OnItemClickListener.
 */
package com.lanbera.cutedogbot.community.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbera.cutedogbot.R;
import com.lanbera.cutedogbot.community.bean.CommunitySearch;
import com.lorvinix.lib.inter.MyOnClickListener;
import com.lorvinix.lib.utlis.LanguageUtils;
import com.lorvinix.lib.utlis.StringUtils;

import java.util.List;

/**
 * 博客 标签
 */
public class CommunitySearchTagAdapter extends RecyclerView.Adapter<CommunitySearchTagAdapter.BlogTagViewHolder> {

    List<CommunitySearch.MarkBean> blogTagList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Fixed at construction; it applies to every row of this adapter.
     */
    boolean isSelectTag;

    public CommunitySearchTagAdapter(List<CommunitySearch.MarkBean> mBlogTagList, boolean isSelectTag) {
        this.blogTagList = mBlogTagList;
        this.isSelectTag = isSelectTag;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BlogTagViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.community_search_tag_item, viewGroup, false);
        return new BlogTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BlogTagViewHolder blogTagViewHolder, int i) {
        CommunitySearch.MarkBean tagTwoBean = this.blogTagList.get(i);
        if (tagTwoBean != null) {
            // There is no else branch: the add views are only ever made visible, which is enough
            // because isSelectTag never changes, so recycled rows never need resetting.
            if (isSelectTag) {
                blogTagViewHolder.searchItemAddHit.setText(LanguageUtils.getLanguageString(R.string.cm_search_add_tag));
                blogTagViewHolder.searchItemAddHit.setVisibility(View.VISIBLE);
                blogTagViewHolder.searchItemAdd.setVisibility(View.VISIBLE);
            }
            // The tag name goes through StringUtils.isEmpty before it is displayed.
            blogTagViewHolder.tvTagContent.setText(StringUtils.isEmpty(tagTwoBean.name));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return blogTagList == null ? 0 : blogTagList.size();
    }

    class BlogTagViewHolder extends RecyclerView.ViewHolder {
        TextView tvTagContent;
        TextView searchItemAddHit;
        ImageView searchItemAdd;

        public BlogTagViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTagContent = itemView.findViewById(R.id.search_item_text);
            searchItemAdd = itemView.findViewById(R.id.search_item_add);
            searchItemAddHit = itemView.findViewById(R.id.search_item_add_hit);

            // One listener per holder, set at creation; the row index is looked up only when
            // clicked.
            itemView.setOnClickListener(new MyOnClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION (-1) occurs for a row being removed or not yet laid out; the
                    // check keeps blogTagList.get from receiving -1.
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onBlogTagItemClick(blogTagList.get(position));
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onBlogTagItemClick(CommunitySearch.MarkBean tagBean);
    }
}
