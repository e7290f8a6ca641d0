/*
 * Wraps a nullable list of StopServerBean entries with data-class value equality.
 */
package com.lanbera.cutedogbot.home.bean

data class SplashAlertBean(
    var list: ArrayList<StopServerBean>?)
