/*
 * Holds the help and support data: a contact string plus a list of help entries. Each entry has an
 * int id, a title and a link, and every field is reached through plain getters and setters with no
 * checks.
 */
package com.lanbera.cutedogbot.help.bean;

import java.util.List;

public class HelpSupportBean {

    private String contact_us;
    private List<HelpListDTO> help_list;

    public String getContact_us() {
        return contact_us;
    }

    public void setContact_us(String contact_us) {
        this.contact_us = contact_us;
    }

    public List<HelpListDTO> getHelp_list() {
        return help_list;
    }

    public void setHelp_list(List<HelpListDTO> help_list) {
        this.help_list = help_list;
    }

    /**
     * An unset pro_id reads as 0, while unset strings and the list stay null.
     */
    public static class HelpListDTO {
        private int pro_id;
        private String title;
        private String link;

        public int getPro_id() {
            return pro_id;
        }

        public void setPro_id(int pro_id) {
            this.pro_id = pro_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
