package com.lanbera.cutedogbot.community.bean;

import java.util.List;

/**
 * 上传的Blog
 */
public class BlogUploadRequest {

    /**
     * Same names as Blog, but image_x, image_y and com_type are ints here, and marks and pictures
     * are lists rather than JSON strings.
     */
    public int build_id; // 所属编程构建id
    public int photo_id; // 首图位置索引
    public String com_title; // 社区标题
    public String description; // 描述
    public List<String> offical_mark;
    public List<String> com_mark; // 社区所属标签
    public String other_content; // 其他规则
    public String com_video; // 视频播放地址(上传输入源视频路径)
    public String video_time; // 播放时长
    public String video_pic;
    public int image_x; // 图片原宽
    public int image_y; // 图片原高
    public int com_type; // 社区类型
    public List<String> com_pic; // 社区图
    public List<Gui> gui_list; // 脚本信息

    // 机器人信息
    public Robot robot;

    /**
     * Info about the user's own script and robot.
     */
    public static class Robot {
        public String com_xml_path; // 自己的脚本上传的文本
        public String com_xml_pic; // 自己的脚本的图片
        public String model_name; // 自己需要的模型名称
        public String x_number; // 自己的脚本的机器人分类
    }

    public static class Gui {
        public String gui_name; // 图标名称
        public String source_path; // 图标路径
    }
}
