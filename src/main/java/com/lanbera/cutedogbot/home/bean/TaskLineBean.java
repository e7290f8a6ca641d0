/*
 * Models a two-level task list in which each top-level task carries an id, a title, content and
 * its child tasks.
 */
package com.lanbera.cutedogbot.home.bean;

import java.util.List;

public class TaskLineBean {
    public List<ListDTO> list;

    public static class ListDTO {
        public int task_id;
        public String title;
        public String content;

        /**
         * Child entries repeat the parent's fields and add is_lock and lock_id.
         */
        public List<SonListDTO> son_list;

        public static class SonListDTO {
            public int task_id;
            public String title;
            public String content;
            public int is_lock;
            public int lock_id;
        }

    }
}
