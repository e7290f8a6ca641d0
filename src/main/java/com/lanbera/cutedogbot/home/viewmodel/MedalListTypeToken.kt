/*
 * Gson type token for a mutable list of MedalBean.ListDTO items.
 */
package com.lanbera.cutedogbot.home.viewmodel

import com.google.gson.reflect.TypeToken
import com.lanbera.cutedogbot.center.bean.MedalBean

class MedalListTypeToken : TypeToken<MutableList<MedalBean.ListDTO>>()
