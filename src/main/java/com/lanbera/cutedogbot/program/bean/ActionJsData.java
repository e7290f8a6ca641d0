/*
 * Holds one public int, type, which defaults to 0; no behavior.
 */
package com.lanbera.cutedogbot.program.bean;

public class ActionJsData {

    public int type;
}
