/*
 * Public-field holder that pairs a category menu (id, image path, titles and a select flag) with a
 * list of items carrying a control order, text content, intent, titles and an item type.
 */
package com.lanbera.cutedogbot.home.bean;

import java.util.List;

public class SkillDataBean {

    public List<MenuListBean> category;
    public List<ListBean> list;

    public static class MenuListBean {

        public String skill_id;
        public String img_path;
        public String title;
        public String bottom_title;
        public boolean select;
    }

    public static class ListBean {
        public int loona_control_order;
        public List<String> content;
        public String intent;
        public String title;
        public String sub_title;
        public int item_type;
    }
}
