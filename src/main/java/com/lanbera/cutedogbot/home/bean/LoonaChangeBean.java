/*
 * Public-field holder for a titled group with display and flag integers, plus a list of entries
 * that each carry task text, schedule, flag and layout integers.
 */
package com.lanbera.cutedogbot.home.bean;

import java.util.List;

public class LoonaChangeBean {
    public String title;

    public int is_display;

    public int all_flag;

    public int type;

    public List<ListDTO> list;

    public static class ListDTO {
        public String listTitle;
        public String task_title;
        public String task_content;
        public int schedule;
        public int flag;

        /**
         * task_id starts at -1 rather than 0 until it is assigned.
         */
        public int task_id = -1;

        public boolean isZheDie;

        public int listTitleIcon;
        public int listTitleColor;
        public int itemType;
        public int listType;
    }
}
