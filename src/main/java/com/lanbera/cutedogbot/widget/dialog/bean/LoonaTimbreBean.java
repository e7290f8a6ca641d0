/*
 * Parsed response of the timbre list request in LoonaSettingLists; each entry carries a title,
 * timbre type, voice path and selection flag.
 */
package com.lanbera.cutedogbot.widget.dialog.bean;

import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;

/**
 * 机器人音色列表
 */
public class LoonaTimbreBean extends ResponseResult {

    public List<ListDTO> list;

    public static class ListDTO {

        public String title;

        public String timbre_type;

        public String voice_path;

        /**
         * 1 未选中，2 选中，101 选中后正在试听
         */
        public int flag;
    }
}
