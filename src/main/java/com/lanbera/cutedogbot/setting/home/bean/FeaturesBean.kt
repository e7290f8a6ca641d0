/*
 * Pairs a feature string with an integer type that defaults to 0.
 */
package com.lanbera.cutedogbot.setting.home.bean

class FeaturesBean {
    var feature: String = ""
    var featureType: Int = 0
}
