/*
 * Declares an indicator that is fed the three ViewPager scroll callbacks and, through
 * onPositionDataProvide, a list of PositionData entries.
 */
package com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs;

import com.lanbera.cutedogbot.widget.indicator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
