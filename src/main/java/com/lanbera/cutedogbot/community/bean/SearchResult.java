/*
 * Search response that wraps a list of MyChatGptBlog posts in the field list.
 */
package com.lanbera.cutedogbot.community.bean;

import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean;
import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;

public class SearchResult extends ResponseResult {
    public List<MyGptGameBean.MyChatGptBlog> list;
}
