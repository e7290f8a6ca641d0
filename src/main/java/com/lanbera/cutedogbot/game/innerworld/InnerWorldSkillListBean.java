/*
 * Holds an int res, an int typeId and a name, all filled by its one constructor.
 */
package com.lanbera.cutedogbot.game.innerworld;

public class InnerWorldSkillListBean {
    public int res;
    public int typeId;
    public String name;

    public InnerWorldSkillListBean(int res, int typeId, String name) {
        this.res = res;
        this.typeId = typeId;
        this.name = name;
    }
}
