package com.lanbera.cutedogbot.center.bean;

import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;

/**
 * Response bean carrying two long values plus the entry list.
 */
public class MedalBean extends ResponseResult {

    public long last_bind_time;

    public long last_active_time;

    /**
     * Not initialised here, so it is null until assigned; check before iterating.
     */
    public List<ListDTO> list;

    public static class ListDTO {

        public int category;

        public int flag;

        public String title;

        public String sub_title;

        public String tip_path;

        public String img_path;

        public String pag_link;

        public String unlock_path;

        /** The robot the medal was earned with, set when the list is read (DisplayCollector). */
        public String loonaName;
    }
}
