/*
 * Wraps a single TakeHomeBean.ListDTO, stored and returned by reference with no copy.
 */
package com.lanbera.cutedogbot.gamephoto.photo.bean;

public class TakeTemplateBean {

    private TakeHomeBean.ListDTO list;

    public TakeHomeBean.ListDTO getList() {
        return list;
    }

    public void setList(TakeHomeBean.ListDTO list) {
        this.list = list;
    }

}
