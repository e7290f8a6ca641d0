/*
 * Holds one guide line: a type, float points and an isShow flag that starts true.
 */
package com.lanbera.cutedogbot.home.bean;

import java.util.List;

public class HomeGuideLineBean {
    public boolean isShow = true;

    public int type;

    public List<Float> points;

    public HomeGuideLineBean(){

    }
}
