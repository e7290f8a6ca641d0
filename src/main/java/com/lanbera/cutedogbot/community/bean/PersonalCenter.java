/*
 * Personal center response: a UserInfoX user_info plus a list of MyChatGptBlog posts.
 */
package com.lanbera.cutedogbot.community.bean;

import com.lanbera.cutedogbot.account.bean.UserInfoX;
import com.lanbera.cutedogbot.game.chatgpt.bean.MyGptGameBean;
import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;

public class PersonalCenter extends ResponseResult {
    public UserInfoX user_info;
    public List<MyGptGameBean.MyChatGptBlog> list;
}
