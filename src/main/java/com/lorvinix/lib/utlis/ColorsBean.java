/*
 * Plain holder pairing a start index and an end index with a color int; nothing checks the range.
 */
package com.lorvinix.lib.utlis;

public class ColorsBean {

    public int startIndex;

    public int endIndex;

    public int colorInt;
}
