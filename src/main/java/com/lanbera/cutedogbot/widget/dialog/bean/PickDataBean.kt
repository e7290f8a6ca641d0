package com.lanbera.cutedogbot.widget.dialog.bean

/**
 * 时间信息
 * */
class PickDataBean(val time: Int, val desc: String)
