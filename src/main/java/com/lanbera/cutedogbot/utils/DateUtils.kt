/*
 * Date helpers: a month-length lookup, shared date formatters built on first access, and numbered
 * picker entries.
 */
package com.lanbera.cutedogbot.utils

import com.lanbera.cutedogbot.widget.dialog.bean.PickDataBean
import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtils {

    @JvmStatic
    fun getLastDayOfMonth(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        // Day 1 is set before the year and month so that today's day of the month cannot roll the
        // calendar into the next month. The month argument is 1-based, so month 2 becomes
        // Calendar's 1 and gives 28 or 29.
        cal[Calendar.DAY_OF_MONTH] = 1
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month - 1
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH)

    }

    val sdf by lazy {
        SimpleDateFormat("MM月dd日")
    }
    val sdf1 by lazy {
        SimpleDateFormat("yyyy-MM")
    }
    val sdf2 by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }
    val sdf3 by lazy {
        SimpleDateFormat("yyyy/MM/dd")
    }
    val sdf5 by lazy {
        SimpleDateFormat("yyyy-MM月")
    }

    /**
     * The range is inclusive: start 1, max 3 and label "日" give 1日, 2日 and 3日. A start above max
     * gives an empty list.
     */
    fun generateArray(start: Int = 0, max: Int, label: String): ArrayList<PickDataBean> {
        val arr = ArrayList<PickDataBean>()
        (start..max).forEach { i ->
            arr.add(PickDataBean(i, "$i$label"))
        }
        return arr
    }


}
