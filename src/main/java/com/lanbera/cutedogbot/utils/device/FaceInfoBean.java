/*
 * Holds one entry's profile data as public fields, with the liked colour kept as a nested id and
 * colour pair.
 */
package com.lanbera.cutedogbot.utils.device;

public class FaceInfoBean {
    public int index;
    public String callingName;
    public int callingNameIndex;
    public String myName;
    public LikeColorDTO likeColor;
    public String birthday;
    public String gender;
    public String luckyNum;
    public String otherInfo;

    public static class LikeColorDTO {
        public int id;
        public String color;
    }
}
