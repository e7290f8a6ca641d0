/*
 * Carries two string lists, svg_arr and record_arr; the setters store the given list references as
 * they are, so later changes the caller makes to a list show through the getters.
 */
package com.lanbera.cutedogbot.program.bean;

import java.util.List;

public class CopyJsData {

    private List<String> svg_arr;
    private List<String> record_arr;

    public List<String> getSvg_arr() {
        return svg_arr;
    }

    public void setSvg_arr(List<String> svg_arr) {
        this.svg_arr = svg_arr;
    }

    public List<String> getRecord_arr() {
        return record_arr;
    }

    public void setRecord_arr(List<String> record_arr) {
        this.record_arr = record_arr;
    }
}
