// Stand-in for the aliya recycler-adapter library's item click callback (com.aliya.adapter.click).
package com.aliya.adapter.click;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
