/*
 * Declares the callbacks a pager navigator receives: the three scroll events relayed from a
 * ViewPager listener, attach and detach notices from the indicator container, and a refresh call
 * when its data changes.
 */
package com.lanbera.cutedogbot.widget.indicator.abs;

public interface IPagerNavigator {

    // 在ViewPager滚动过程中回调ViewPager.OnPageChangeListener#onPageScrolled()
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    // 在ViewPager选中某项后回调ViewPager.OnPageChangeListener#onPageSelected()
    void onPageSelected(int position);

    // 在ViewPager滚动状态改变时回调ViewPager.OnPageChangeListener#onPageScrollStateChanged()
    void onPageScrollStateChanged(int state);

    // 需要与MagicIndicator绑定
    void onAttachToMagicIndicator();

    // 需要与MagicIndicator解绑
    void onDetachFromMagicIndicator();

    // 数据变化时刷新
    void notifyDataSetChanged();

}
