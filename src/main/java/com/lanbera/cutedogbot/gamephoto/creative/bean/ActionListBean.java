/*
 * Holds a list of FreedomAction and a list of FreedomTypeAction, each stored and returned as the
 * same list object with no copying or null checks, so both stay null until set.
 */
package com.lanbera.cutedogbot.gamephoto.creative.bean;

import com.lanbera.cutedogbot.room.control.FreedomAction;
import com.lanbera.cutedogbot.room.control.FreedomTypeAction;

import java.util.List;

public class ActionListBean {
    private List<FreedomAction> list;
    private List<FreedomTypeAction> type_list;

    public List<FreedomAction> getList() {
        return list;
    }

    public void setList(List<FreedomAction> list) {
        this.list = list;
    }

    public List<FreedomTypeAction> getType_list() {
        return type_list;
    }

    public void setType_list(List<FreedomTypeAction> type_list) {
        this.type_list = type_list;
    }
}
