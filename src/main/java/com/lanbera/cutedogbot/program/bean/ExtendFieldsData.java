/*
 * Holds an int compatible and a String oth behind plain accessors; being Serializable lets the
 * Serializable GraphicalJsData embed it as extend_fields.
 */
package com.lanbera.cutedogbot.program.bean;

import java.io.Serializable;

public class ExtendFieldsData implements Serializable {

    private int compatible;
    private String oth;

    public int getCompatible() {
        return compatible;
    }

    public void setCompatible(int compatible) {
        this.compatible = compatible;
    }

    public String getOth() {
        return oth;
    }

    public void setOth(String oth) {
        this.oth = oth;
    }
}
