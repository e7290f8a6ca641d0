// Stand-in for the aliya banner library's page click callback (com.aliya.view.banner, not served).
package com.aliya.view.banner;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
