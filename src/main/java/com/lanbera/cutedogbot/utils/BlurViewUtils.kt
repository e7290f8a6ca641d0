package com.lanbera.cutedogbot.utils

/**
 * 模糊视图工具类
 */
object BlurViewUtils
