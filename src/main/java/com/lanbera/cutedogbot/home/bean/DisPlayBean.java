/*
 * Holds public fields for a display entry: a url, three int codes, a path string, a medal count, a
 * keyed map of medal lists and the user's medal list.
 */
package com.lanbera.cutedogbot.home.bean;

import com.lanbera.cutedogbot.center.bean.MedalBean;

import java.util.HashMap;
import java.util.List;

public class DisPlayBean {
    public String url;
    public int flag;
    public int type;
    public int status;
    public String rive_path;
    public int medal_count;
    public HashMap<String, List<MedalBean.ListDTO>> robot_list;
    public List<MedalBean.ListDTO> user_list;//用户勋章
}
