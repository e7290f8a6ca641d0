/*
 * Holds a list of video courses. Each course has an int id, a title, a picture path, a video path
 * and a caption, all read and written through plain getters and setters with no checks.
 */
package com.lanbera.cutedogbot.help.bean;

import java.util.List;

public class VideoTeachBean {

    /**
     * Stays null until it is set; nothing here substitutes an empty list.
     */
    private List<CourseListDTO> course_list;

    public List<CourseListDTO> getCourse_list() {
        return course_list;
    }

    public void setCourse_list(List<CourseListDTO> course_list) {
        this.course_list = course_list;
    }

    public static class CourseListDTO {
        /**
         * Reads as 0 when never set, while the four string fields stay null.
         */
        private int course_id;
        private String title;
        private String pic_path;
        private String video_path;
        private String caption;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic_path() {
            return pic_path;
        }

        public void setPic_path(String pic_path) {
            this.pic_path = pic_path;
        }

        public String getVideo_path() {
            return video_path;
        }

        public void setVideo_path(String video_path) {
            this.video_path = video_path;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }
    }
}
