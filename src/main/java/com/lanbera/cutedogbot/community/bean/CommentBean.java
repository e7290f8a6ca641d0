/*
 * Comment list response: a count field plus the list of Comment items.
 */
package com.lanbera.cutedogbot.community.bean;

import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;

public class CommentBean extends ResponseResult {

    public int count;
    public List<Comment> list;

}
