/*
 * Boxes log segments. Null or empty segments are dropped, each line of the rest gets a leading
 * bar, and segments are split by a divider line. If nothing is left, the result is an empty
 * string.
 */
package com.lorvinix.lib.log

import com.elvishew.xlog.formatter.border.BorderFormatter

/**
 * 日志边框：上下横线，中间各段用分隔线隔开，每行前加竖线
 */
class MyBorderFormatter : BorderFormatter {
    override fun format(segments: Array<String?>?): String {
        if (segments.isNullOrEmpty()) return ""
        val parts = segments.filter { !it.isNullOrEmpty() }
        if (parts.isEmpty()) return ""
        val sb = StringBuilder(TOP)
        parts.forEachIndexed { index, part ->
            if (index > 0) sb.append('\n').append(DIVIDER)
            // Parts are split into lines so every line gets the bar: "a\nb" becomes "│ a" and "│
            // b".
            part!!.lines().forEach { sb.append('\n').append("│ ").append(it) }
        }
        return sb.append('\n').append(BOTTOM).toString()
    }

    companion object {
        private const val LINE = "────────────────────────────────────────────────────────"
        private const val TOP = "┌$LINE"
        private const val DIVIDER = "├$LINE"
        private const val BOTTOM = "└$LINE"
    }
}
