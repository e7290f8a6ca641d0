/*
 * Bundles public fields with no behavior: three strings, a double win_height, an ExtendFieldsData,
 * an Integer guiType that may be null, var_list, and a res list of ResDTO entries, each pairing
 * two strings with a connected flag.
 */
package com.lanbera.cutedogbot.program.bean;

import java.io.Serializable;
import java.util.List;

public class GraphicalJsData implements Serializable {

    public String org_lan;
    public String code_string;
    public String python_code;
    public double win_height;

    public ExtendFieldsData extend_fields;

    public Integer guiType;

    public  List<String> var_list;
    public List<ResDTO> res;

    public static class ResDTO implements Serializable {

        public String res;
        public String type;
        public boolean connected;
    }
}
