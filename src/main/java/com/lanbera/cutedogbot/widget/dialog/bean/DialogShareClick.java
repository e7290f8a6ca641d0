package com.lanbera.cutedogbot.widget.dialog.bean;

/**
 * A click in a share dialog: shareClickType is one of AppDataManager's *_SHAR_CLICK values or
 * CLOSE_BUTTON_CLICK.
 */
public class DialogShareClick extends BaseDialogClickBean {
    public int shareClickType;
}
