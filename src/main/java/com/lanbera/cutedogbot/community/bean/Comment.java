package com.lanbera.cutedogbot.community.bean;

import com.lorvinix.lib.base.response.ResponseResult;

/**
 * A single comment or reply. flag tells parent from child, and parent_id, par_user_id and
 * par_nick_name describe the parent node.
 */
public class Comment extends ResponseResult {

    public int com_id;
    public int cot_id;
    public int ref_com_id; // 引用社区id
    public String ref_com_title; // 引用社区title
    public long create_time; // 评论或检举日期
    public long update_time; // 评论或检举日期
    public int flag; // 父类0或者子类1
    public int level_id; // 程度id
    public String create_ip; // 创建者ip
    public String update_ip; // 更新者ip
    public int order_by; // 排序用
    public int parent_id; // 父节点id
    public int user_type; // 用户组
    public int model_id; // 所属模型id
    public String content; // 回复主题
    public int count;
    public int children_count;
    public int build_id; // 所属编程构建id
    public int course_id; // 所属课程id
    public int user_id; // 用户或平台ID
    public String par_nick_name; // 父元素的昵称
    public int par_user_id;  // 父元素所属的用户ID
    public String nick_name; // 用户昵称
    public String com_pic_path; // 社区图
    public String avatar; // 头像
}
