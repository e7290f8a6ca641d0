package com.lanbera.cutedogbot.center.bean;

import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;
import java.util.Map;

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

    /** The user's own medals (medal wall). */
    public List<ListDTO> user_list;

    /** By robot name, the medals earned with that robot (medal wall). */
    public Map<String, List<ListDTO>> robot_list;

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

        /** Medal wall row: MedalAdapter.TYPE_OVERLAY for a group's header, 0 for a medal. */
        public int viewType;

        /** A medal's place in its group, header left out; it picks the column. */
        public int index;

        /** A header's count of medals in its group. */
        public int lockNumber;

        /** -1 for headers, which get no item offsets. */
        public int decorationGroupId;
    }
}
