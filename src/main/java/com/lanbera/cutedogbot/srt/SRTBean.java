/*
 * A plain holder that SRTParserUtils fills and searchSubTitle matches against a playback position;
 * times are whole milliseconds in an int.
 */
package com.lanbera.cutedogbot.srt;

/**
 * 一条字幕: 开始、结束时间 (毫秒) 和文字
 */
public class SRTBean {

    private int beginTime;
    private int endTime;
    /**
     * Holds the joined cue text lines, not a language code.
     */
    private String language;

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
