/*
 * Adds content-area bounds to a pager title view, reported as four edge coordinates.
 */
package com.lanbera.cutedogbot.widget.indicator.commonnavigator.abs;

/**
 * 可测量内容区域的指示器标题
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
