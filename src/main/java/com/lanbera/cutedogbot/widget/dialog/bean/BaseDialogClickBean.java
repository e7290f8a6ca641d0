package com.lanbera.cutedogbot.widget.dialog.bean;

/**
 * A click in a dialog, published on AppDataManager's dialog click event: the tag of the dialog
 * fragment and which control was clicked (AppDataManager's *_BUTTON_CLICK values).
 */
public class BaseDialogClickBean {
    public String fragmentTag;
    public int clickType;
}
