/*
 * Holds angle and txt strings plus the int bounds range_min and range_max.
 */
package com.lanbera.cutedogbot.program.bean;

public class TurnAngleInfo {

    public String angle;
    public String txt;
    public int range_min;
    public int range_max;
}
