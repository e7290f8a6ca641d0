/*
 * Declares per-title callbacks: onEnter and onLeave carry a progress fraction and scroll direction
 * during a swipe, while onSelected and onDeselected mark the settled state.
 */
package com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs;

/**
 * 负责CommonNavigator中的每个title位置，
 * 实现onSelected和onDeselected方法制作选中、未选中状态切换的动画效果。
 */
public interface IPagerTitleView {
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
