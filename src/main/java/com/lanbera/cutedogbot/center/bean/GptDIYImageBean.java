/*
 * Extends ResponseResult with a list of ListDTO entries, each holding an int gptcrt_id and the
 * strings gpt_aticle, gpt_img and gpt_img_thumb.
 */
package com.lanbera.cutedogbot.center.bean;

import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;

public class GptDIYImageBean extends ResponseResult {

    public List<ListDTO> list;

    public static class ListDTO {
        public int gptcrt_id;
        public String gpt_aticle;
        public String gpt_img;
        public String gpt_img_thumb;
    }
}
