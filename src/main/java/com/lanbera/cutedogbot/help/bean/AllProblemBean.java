/*
 * Holds a help-page payload made of two lists: categories, each with an integer ser_id and a name,
 * and help entries whose type comes from HelpSupportBean. Getters and setters only store and
 * return the lists as given.
 */
package com.lanbera.cutedogbot.help.bean;

import java.util.List;

public class AllProblemBean {

    private List<CatagoryListDTO> catagory_list;
    private List<HelpSupportBean.HelpListDTO> help_list;

    public List<CatagoryListDTO> getCatagory_list() {
        return catagory_list;
    }

    public void setCatagory_list(List<CatagoryListDTO> catagory_list) {
        this.catagory_list = catagory_list;
    }

    public List<HelpSupportBean.HelpListDTO> getHelp_list() {
        return help_list;
    }

    public void setHelp_list(List<HelpSupportBean.HelpListDTO> help_list) {
        this.help_list = help_list;
    }

    /**
     * One category entry; ser_id reads 0 and name reads null until they are set.
     */
    public static class CatagoryListDTO {
        private int ser_id;
        private String name;

        public int getSer_id() {
            return ser_id;
        }

        public void setSer_id(int ser_id) {
            this.ser_id = ser_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
