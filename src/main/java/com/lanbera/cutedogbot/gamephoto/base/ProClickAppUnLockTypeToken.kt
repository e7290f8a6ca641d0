package com.lanbera.cutedogbot.gamephoto.base

import com.google.gson.reflect.TypeToken

/**
 * 解锁状态 Map<String, Boolean> 的 Gson 类型
 *
 */
internal class ProClickAppUnLockTypeToken : TypeToken<Map<String, Boolean>>()
