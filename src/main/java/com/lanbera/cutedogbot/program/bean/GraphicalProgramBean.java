/*
 * Extends ResponseResult with a single ListDTO payload describing one record: two ids, a gui_name,
 * a source_path, two long time values, a status and come_user_id. The accessors only store and
 * return values, with no checks or copies.
 */
package com.lanbera.cutedogbot.program.bean;

import com.lorvinix.lib.base.response.ResponseResult;

public class GraphicalProgramBean extends ResponseResult {

    /**
     * Despite its name, this holds one ListDTO, not a collection; getList returns null until
     * setList is called.
     */
    private ListDTO list;


    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    /**
     * The numeric fields are primitives, so an unset one reads as 0 rather than null; only
     * gui_name and source_path can be null.
     */
    public static class ListDTO {

        private int gui_id;
        private int user_id;
        private String gui_name;
        private String source_path;
        /**
         * The two time fields are long while the ids are int, so they can hold values beyond the
         * int range.
         */
        private long gui_create_time;
        private long gui_update_time;
        private int status;
        private int come_user_id;

        public int getGui_id() {
            return gui_id;
        }

        public void setGui_id(int gui_id) {
            this.gui_id = gui_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getGui_name() {
            return gui_name;
        }

        public void setGui_name(String gui_name) {
            this.gui_name = gui_name;
        }

        public String getSource_path() {
            return source_path;
        }

        public void setSource_path(String source_path) {
            this.source_path = source_path;
        }

        public long getGui_create_time() {
            return gui_create_time;
        }

        public void setGui_create_time(long gui_create_time) {
            this.gui_create_time = gui_create_time;
        }

        public long getGui_update_time() {
            return gui_update_time;
        }

        public void setGui_update_time(long gui_update_time) {
            this.gui_update_time = gui_update_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCome_user_id() {
            return come_user_id;
        }

        public void setCome_user_id(int come_user_id) {
            this.come_user_id = come_user_id;
        }
    }
}
