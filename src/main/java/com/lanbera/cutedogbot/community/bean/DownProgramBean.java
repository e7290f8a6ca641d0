/*
 * Wraps a single object named list that describes a downloadable program: its source path, owner
 * user id, gui name and com_gui_id. All four values are strings exposed through getters and
 * setters.
 */
package com.lanbera.cutedogbot.community.bean;

public class DownProgramBean {

    private ListDTO list;

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    /**
     * The fields are private, and the accessor names keep the snake_case field names. A null list
     * leaves getList returning null.
     */
    public static class ListDTO {
        private String source_path;
        private String user_id;
        private String gui_name;
        private String com_gui_id;

        public String getSource_path() {
            return source_path;
        }

        public void setSource_path(String source_path) {
            this.source_path = source_path;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getGui_name() {
            return gui_name;
        }

        public void setGui_name(String gui_name) {
            this.gui_name = gui_name;
        }

        public String getCom_gui_id() {
            return com_gui_id;
        }

        public void setCom_gui_id(String com_gui_id) {
            this.com_gui_id = com_gui_id;
        }
    }
}
