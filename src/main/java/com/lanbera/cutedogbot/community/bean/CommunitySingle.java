/*
 * Single community post response: one MyChatGptBlog stored under the key list, plus a UserInfoX
 * user_info.
 */
package com.lanbera.cutedogbot.community.bean;

import com.lanbera.cutedogbot.account.bean.UserInfoX;
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean;
import com.lorvinix.lib.base.response.ResponseResult;

public class CommunitySingle extends ResponseResult {
    public MyGptGameBean.MyChatGptBlog list;
    public UserInfoX user_info;
}
