/*
 * Wraps a single MyChatGptBlog under the property name list, exposed through a plain getter and
 * setter.
 */
package com.lanbera.cutedogbot.game.chatgpt.bean;

public class CopyGptGameBean {

    private MyGptGameBean.MyChatGptBlog list;

    public MyGptGameBean.MyChatGptBlog getList() {
        return list;
    }

    public void setList(MyGptGameBean.MyChatGptBlog list) {
        this.list = list;
    }
}
