/*
 * Creates a MyClickSpan for the given activity with the second argument fixed to false.
 */
package com.lanbera.cutedogbot.widget.dialog

import com.lanbera.cutedogbot.widget.MyClickSpan
import com.lorvinix.lib.base.activity.BaseActivity

class LocalPermissionClickSpan(activity: BaseActivity<*, *>) : MyClickSpan(activity, false)
