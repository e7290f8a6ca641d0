/*
 * Help list response: ResponseResult plus a public list of UsingHelpBean entries.
 */
package com.lanbera.cutedogbot.setting.home.bean;

import com.lorvinix.lib.base.response.ResponseResult;

import java.util.List;

public class UsingHelpListBean extends ResponseResult {

    public List<UsingHelpBean> list;


}
