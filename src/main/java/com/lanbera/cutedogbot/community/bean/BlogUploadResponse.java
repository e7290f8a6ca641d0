/*
 * Server response for a blog upload, carrying the created post's com_id.
 */
package com.lanbera.cutedogbot.community.bean;

import com.lorvinix.lib.base.response.ResponseResult;

public class BlogUploadResponse extends ResponseResult {
    public int com_id;
}
