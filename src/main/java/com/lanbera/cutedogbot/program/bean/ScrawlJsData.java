/*
 * Holds one public String, pic_path, which is null until assigned.
 */
package com.lanbera.cutedogbot.program.bean;

public class ScrawlJsData {

    public String pic_path;
}
