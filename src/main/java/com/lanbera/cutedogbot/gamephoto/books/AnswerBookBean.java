/*
 * Mutable holder for an int index and a long time, both public.
 */
package com.lanbera.cutedogbot.gamephoto.books;

public class AnswerBookBean {
    public int index;
    public long time;
}
