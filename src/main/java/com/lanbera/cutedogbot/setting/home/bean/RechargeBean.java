/*
 * Holds one recharge option's amount as text and whether it is selected.
 */
package com.lanbera.cutedogbot.setting.home.bean;

public class RechargeBean {

    public String num;
    public boolean select;

}
