/*
 * Plain data holder for version information with no logic beyond getters and setters. One nested
 * object describes robot-side versions: current and newest version, upgrade flags, lowest iOS and
 * Google values, creation time and a full flag. The other describes app versions: current and
 * newest version, upgrade flags, descriptions and download address. Number and flag fields are
 * primitives, so a value that is never set reads as 0 or false, while String fields stay null.
 */
package com.lanbera.cutedogbot.setting.account.bean;

public class RobotVersionInfoBean {

    /**
     * Despite its name this is a single ListDTO object, not a collection; it carries the
     * robot-side version data.
     */
    private ListDTO list;
    /**
     * Holds app-side version data; null until setApp is called.
     */
    private AppDTO app;

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    public AppDTO getApp() {
        return app;
    }

    public void setApp(AppDTO app) {
        this.app = app;
    }

    @Override
    public String toString() {
        // Output relies on the nested toString methods, so a missing part prints as null.
        return "RobotVersionInfoBean{" +
                "list=" + list +
                ", app=" + app +
                '\'' +
                '}';
    }


    /**
     * App version record that keeps current and newest values side by side, each with its own
     * force and description field.
     */
    public static class AppDTO {

        private String version_type;


        private String robot_version;

        private String app_version;
        /**
         * Stored as an int, not a boolean; an absent value stays 0 and cannot be told apart from
         * an explicit 0.
         */
        private int force;           //是否强制升级
        private String app_desc;
        private String newest_app_desc;
        /**
         * Same int rule as force, for the newest app version.
         */
        private int newest_force;
        private String app_url;//APP下载地址

        private String newest_app_version;

        public String getNewest_app_desc() {
            return newest_app_desc;
        }

        public void setNewest_app_desc(String newest_app_desc) {
            this.newest_app_desc = newest_app_desc;
        }

        public int getNewest_force() {
            return newest_force;
        }

        public void setNewest_force(int newest_force) {
            this.newest_force = newest_force;
        }

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public String getNewest_app_version() {
            return newest_app_version;
        }

        public void setNewest_app_version(String newest_app_version) {
            this.newest_app_version = newest_app_version;
        }

        public String getVersion_type() {
            return version_type;
        }

        public void setVersion_type(String version_type) {
            this.version_type = version_type;
        }

        public String getRobot_version() {
            return robot_version;
        }

        public void setRobot_version(String robot_version) {
            this.robot_version = robot_version;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public int getForce() {
            return force;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public String getApp_desc() {
            return app_desc;
        }

        public void setApp_desc(String app_desc) {
            this.app_desc = app_desc;
        }

        @Override
        public String toString() {
            // Only the first five fields are printed; the newest_* values and app_url never appear
            // in this text.
            return "AppDTO{" +
                    "version_type='" + version_type + '\'' +
                    ", robot_version='" + robot_version + '\'' +
                    ", app_version='" + app_version + '\'' +
                    ", force=" + force +
                    ", app_desc='" + app_desc + '\'' +
                    '}';
        }
    }

    /**
     * Robot-side version record whose newest_* fields pair with robot_version, robot_desc and
     * force in the same way as the app record.
     */
    public static class ListDTO {
        private String newest_robot_version;
        private int newest_robot_force;
        private String newest_robot_desc;
        /**
         * Kept as an int, so an unset value reads 0.
         */
        private int newest_robot_is_alive;
        private String robot_version;
        /**
         * Kept as strings; no parsing or comparison happens in this class.
         */
        private String low_ios;
        private String low_google;
        /**
         * A long with no unit stated in this class; 0 when never set.
         */
        private long create_time;
        private String robot_desc;
        private int force;
        private boolean is_full;

        /**
         * The getter is named isIs_full because the JavaBeans boolean rule prefixes "is" to the
         * field name is_full.
         */
        public boolean isIs_full() {
            return is_full;
        }

        public void setIs_full(boolean is_full) {
            this.is_full = is_full;
        }

        public int getNewest_robot_is_alive() {
            return newest_robot_is_alive;
        }

        public void setNewest_robot_is_alive(int newest_robot_is_alive) {
            this.newest_robot_is_alive = newest_robot_is_alive;
        }

        public int getNewest_robot_force() {
            return newest_robot_force;
        }

        public void setNewest_robot_force(int newest_robot_force) {
            this.newest_robot_force = newest_robot_force;
        }

        public String getNewest_robot_version() {
            return newest_robot_version;
        }

        public void setNewest_robot_version(String newest_robot_version) {
            this.newest_robot_version = newest_robot_version;
        }

        public String getNewest_robot_desc() {
            return newest_robot_desc;
        }

        public void setNewest_robot_desc(String newest_robot_desc) {
            this.newest_robot_desc = newest_robot_desc;
        }

        public String getRobot_version() {
            return robot_version;
        }

        public void setRobot_version(String robot_version) {
            this.robot_version = robot_version;
        }

        public String getLow_ios() {
            return low_ios;
        }

        public void setLow_ios(String low_ios) {
            this.low_ios = low_ios;
        }

        public String getLow_google() {
            return low_google;
        }

        public void setLow_google(String low_google) {
            this.low_google = low_google;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getRobot_desc() {
            return robot_desc;
        }

        public void setRobot_desc(String robot_desc) {
            this.robot_desc = robot_desc;
        }

        public int getForce() {
            return force;
        }

        public void setForce(int force) {
            this.force = force;
        }

        @Override
        public String toString() {
            // Prints only the current-version fields; the newest_* values and is_full are left
            // out.
            return "ListDTO{" +
                    "robot_version='" + robot_version + '\'' +
                    ", low_ios='" + low_ios + '\'' +
                    ", low_google='" + low_google + '\'' +
                    ", create_time=" + create_time +
                    ", robot_desc='" + robot_desc + '\'' +
                    ", force=" + force +
                    '}';
        }
    }
}
