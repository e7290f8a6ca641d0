/*
 * Wraps a list of GraphicalProgram entities; setList stores the given reference as it is, and
 * getList returns null until it is set.
 */
package com.lanbera.cutedogbot.program.bean;

import com.lanbera.cutedogbot.room.program.GraphicalProgram;

import java.util.List;

public class GraphicalProgramList {

    private List<GraphicalProgram> list;

    public List<GraphicalProgram> getList() {
        return list;
    }

    public void setList(List<GraphicalProgram> list) {
        this.list = list;
    }

}
