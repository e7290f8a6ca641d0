/*
 * Response that wraps a list of community Blog posts.
 */
package com.lanbera.cutedogbot.community.bean;

import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;

public class Community extends ResponseResult {
    public List<Blog> list;
}
