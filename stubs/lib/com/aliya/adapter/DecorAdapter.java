// Stand-in for the aliya recycler-adapter library's DecorAdapter (com.aliya.adapter, not served):
// wraps a data adapter and adds header views, an empty view shown while the data adapter has no
// rows, a load-more footer (PageItem) after the data rows, and an item click listener.
package com.aliya.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aliya.adapter.click.OnItemClickListener;
import com.aliya.adapter.page.PageItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DecorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CompatAdapter {
    private static final int TYPE_HEADER = -0x10000;
    private static final int TYPE_EMPTY = -0x20000;
    private static final int TYPE_FOOTER = -0x20001;

    private final RecyclerView.Adapter adapter;
    private final List<View> headers = new ArrayList<>();
    private View emptyView;
    private PageItem footer;
    private OnItemClickListener onItemClickListener;

    public DecorAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + getHeaderCount(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + getHeaderCount(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setFooterLoadMore(PageItem item) {
        footer = item;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private int dataCount() {
        return adapter.getItemCount();
    }

    private boolean showEmpty() {
        return emptyView != null && dataCount() == 0;
    }

    private boolean showFooter() {
        return footer != null && dataCount() > 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + (showEmpty() ? 1 : dataCount()) + (showFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        int p = position - headers.size();
        if (p >= dataCount()) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(p);
    }

    @Override
    public boolean isInnerPosition(int position) {
        int p = position - headers.size();
        return p < 0 || showEmpty() || p >= dataCount();
    }

    @Override
    public int cleanPosition(int position) {
        return position - headers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inner = null;
        if (viewType == TYPE_EMPTY) {
            inner = emptyView;
        } else if (viewType == TYPE_FOOTER) {
            inner = footer.onCreateView(parent);
        } else if (viewType <= TYPE_HEADER && viewType > TYPE_HEADER - headers.size()) {
            inner = headers.get(TYPE_HEADER - viewType);
        }
        if (inner == null) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        if (inner.getParent() instanceof ViewGroup) {
            ((ViewGroup) inner.getParent()).removeView(inner);
        }
        return new InnerHolder(inner);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder instanceof InnerHolder) {
            return;
        }
        adapter.onBindViewHolder(holder, position - headers.size(), payloads);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, p);
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof InnerHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof InnerHolder)) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof InnerHolder)) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        adapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isInnerPosition(position) ? grid.getSpanCount() : old.getSpanSize(cleanPosition(position));
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        adapter.onDetachedFromRecyclerView(recyclerView);
    }

    static class InnerHolder extends RecyclerView.ViewHolder {
        InnerHolder(View itemView) {
            super(itemView);
        }
    }
}
