// Stand-in for the contrarywind WheelView library's selection callback (com.contrarywind.listener).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
