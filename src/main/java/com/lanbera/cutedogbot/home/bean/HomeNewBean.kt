/*
 * Pairs a type code with an optional single HomeHeadBean or list of them.
 */
package com.lanbera.cutedogbot.home.bean

class HomeNewBean(var type: Int = 0, var oneBean: HomeHeadBean? = null, var twoBean: MutableList<HomeHeadBean>? = null)
