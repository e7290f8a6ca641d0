/*
 * Feedback upload body: text content plus a media string, with VideoPicInfo holding picture, video
 * and two image values.
 */
package com.lanbera.cutedogbot.setting.home.bean;

public class FeedBackUploadRequest {

    public String content;

    public String video_pic_info;


    public static class VideoPicInfo{
        public String pic_path;
        public String video_path;
        public int image_x;
        public int image_y;
    }

}
