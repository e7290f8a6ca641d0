/*
 * Holds one guide banner's title, texts hit, hit2, hit3 and image resource.
 */
package com.lanbera.cutedogbot.guide;

public class GuideBannerBean {
    public String hit;
    public String hit2;
    public String hit3;
    public String title;
    public int imageRes;
}
