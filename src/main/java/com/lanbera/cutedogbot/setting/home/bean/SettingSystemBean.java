/*
 * Response model for the system settings list, adding one ListDTO payload to the shared
 * ResponseResult fields. ListDTO holds OS version and tip fields in two parallel sets, a conname
 * version and name, and three nested sections for the app, Blockly and the robot, each with its
 * own int force value. Every member is a private field with a plain getter and setter and no logic
 * of its own, so all interpretation happens in the code that reads it.
 */
package com.lanbera.cutedogbot.setting.home.bean;

import com.lorvinix.lib.base.response.ResponseResult;

/**
 * 系统设置列表
 */
public class SettingSystemBean extends ResponseResult {

    /**
     * Stays null until set or filled in, so getList can return null and callers reading nested
     * sections must allow for that.
     */
    private ListDTO list;

    public ListDTO getList() {
        return list;
    }

    public void setList(ListDTO list) {
        this.list = list;
    }

    /**
     * Fields start at Java's defaults, so an unset long reads 0 and an unset String or section
     * reads null.
     */
    public static class ListDTO {

        /**
         * Top-level versions are long numbers, while the app, Blockly and robot sections keep
         * their versions as strings, so comparisons work differently between them.
         */
        private long os_version;
        private String ostip;
        private long conname_version;
        private String conname;
        /**
         * Each section getter returns the field as stored, which is null when the section was
         * never set.
         */
        private AppDTO app;
        private BlocklyDTO blockly;
        private RobotDTO robot;
        /**
         * A second OS version and tip pair stored alongside os_version and ostip; this class links
         * the two pairs in no way.
         */
        private long os_version_v2;
        private String ostip_v2;

        /**
         * None of these accessors validates or defaults anything: a missing number reads 0 and a
         * missing string null.
         */
        public long getOs_version_v2() {
            return os_version_v2;
        }

        public void setOs_version_v2(long os_version_v2) {
            this.os_version_v2 = os_version_v2;
        }

        public String getOstip_v2() {
            return ostip_v2;
        }

        public void setOstip_v2(String ostip_v2) {
            this.ostip_v2 = ostip_v2;
        }

        public long getOs_version() {
            return os_version;
        }

        public void setOs_version(long os_version) {
            this.os_version = os_version;
        }

        public long getConname_version() {
            return conname_version;
        }

        public void setConname_version(long conname_version) {
            this.conname_version = conname_version;
        }

        public AppDTO getApp() {
            return app;
        }

        public void setApp(AppDTO app) {
            this.app = app;
        }

        public BlocklyDTO getBlockly() {
            return blockly;
        }

        public void setBlockly(BlocklyDTO blockly) {
            this.blockly = blockly;
        }

        public RobotDTO getRobot() {
            return robot;
        }

        public void setRobot(RobotDTO robot) {
            this.robot = robot;
        }

        public String getOstip() {
            return ostip;
        }

        public void setOstip(String ostip) {
            this.ostip = ostip;
        }

        public String getConname() {
            return conname;
        }

        public void setConname(String conname) {
            this.conname = conname;
        }

        /**
         * Robot section: newest version, description, creation time as a string, separate
         * low_google and low_ios strings, and a force value.
         */
        public static class RobotDTO {
            private String newest_version;
            private String robot_desc;
            private String low_google;
            private String low_ios;
            /**
             * Kept as a raw string; this class does no date parsing.
             */
            private String create_time;
            /**
             * An int rather than a boolean, and this class never reads it, so what each value
             * means is decided by callers.
             */
            private int force;

            public String getNewest_version() {
                return newest_version;
            }

            public void setNewest_version(String newest_version) {
                this.newest_version = newest_version;
            }

            public String getRobot_desc() {
                return robot_desc;
            }

            public void setRobot_desc(String robot_desc) {
                this.robot_desc = robot_desc;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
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

            public int getForce() {
                return force;
            }

            public void setForce(int force) {
                this.force = force;
            }
        }



        /**
         * Blockly section: a version string, a force value, a URL, and separate iOS, Android and
         * brain strings.
         */
        public static class BlocklyDTO {
            private String blockly_version;
            /**
             * Same int form as the other force fields, with the meaning of each value left to
             * callers.
             */
            private int force;
            private String blockly_url;
            private String blockly_ios;
            private String blockly_android;
            private String blockly_brain;

            public String getBlockly_version() {
                return blockly_version;
            }

            public void setBlockly_version(String blockly_version) {
                this.blockly_version = blockly_version;
            }

            public int getForce() {
                return force;
            }

            public void setForce(int force) {
                this.force = force;
            }

            public String getBlockly_url() {
                return blockly_url;
            }

            public void setBlockly_url(String blockly_url) {
                this.blockly_url = blockly_url;
            }

            public String getBlockly_ios() {
                return blockly_ios;
            }

            public void setBlockly_ios(String blockly_ios) {
                this.blockly_ios = blockly_ios;
            }

            public String getBlockly_android() {
                return blockly_android;
            }

            public void setBlockly_android(String blockly_android) {
                this.blockly_android = blockly_android;
            }

            public String getBlockly_brain() {
                return blockly_brain;
            }

            public void setBlockly_brain(String blockly_brain) {
                this.blockly_brain = blockly_brain;
            }
        }

        /**
         * App section: URL, version, description, a robot_version string, a force value, and
         * version_type and version_num strings.
         */
        public static class AppDTO {
            private String app_url;
            private String app_version;
            private String app_desc;
            private String robot_version;
            private int force;
            /**
             * version_type and version_num are strings held apart from app_version; this class
             * does not relate them.
             */
            private String version_type;
            private String version_num;

            public String getApp_url() {
                return app_url;
            }

            public void setApp_url(String app_url) {
                this.app_url = app_url;
            }
            public String getVersion_type() {
                return version_type;
            }

            public void setVersion_type(String version_type) {
                this.version_type = version_type;
            }

            public String getVersion_num() {
                return version_num;
            }

            public void setVersion_num(String version_num) {
                this.version_num = version_num;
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
        }
    }
}
