/*
 * Plain holder for a share type, video path, image paths and package name.
 */
package com.lanbera.cutedogbot.community.bean;

import java.util.List;

public class CommunitySharBean {
    public int shareType;
    public String videoPath;
    public List<String> imagePaths;
    public String packageName;
}
