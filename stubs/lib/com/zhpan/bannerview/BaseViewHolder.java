// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview, not served): the holder of
// one banner page.
package com.zhpan.bannerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}
