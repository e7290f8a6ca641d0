package com.lanbera.cutedogbot.widget.dialog.program.sounddialog;

/**
 * One message between the app and the page: jsType says what it is, data carries its payload.
 */
public class BaseJsData<T> {

    public int jsType;
    public T data;
}
