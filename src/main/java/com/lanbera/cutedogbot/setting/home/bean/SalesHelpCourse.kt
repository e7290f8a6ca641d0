/*
 * Bundles two lists, one of SalesHelp entries and one of SalesCourse entries, each null until set.
 */
package com.lanbera.cutedogbot.setting.home.bean

class SalesHelpCourse {
    var help_list: List<SalesHelp>? = null
    var course_list: List<SalesCourse>? = null
}
