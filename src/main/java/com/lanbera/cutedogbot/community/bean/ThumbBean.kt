/*
 * Response carrying a single boolean flag passed in through the constructor.
 */
package com.lanbera.cutedogbot.community.bean

import com.lorvinix.lib.base.response.ResponseResult

class ThumbBean(var flag:Boolean):ResponseResult()
