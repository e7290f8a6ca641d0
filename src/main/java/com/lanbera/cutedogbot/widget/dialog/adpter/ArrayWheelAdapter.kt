package com.lanbera.cutedogbot.widget.dialog.adpter

import com.contrarywind.adapter.WheelAdapter

/**
 * Wheel items from a list; an index outside the list shows an empty label.
 */
open class ArrayWheelAdapter<T>(private val list: List<T>) : WheelAdapter<Any?> {

    override fun getItemsCount(): Int = list.size

    override fun getItem(index: Int): Any? = if (index in list.indices) list[index] else ""

    override fun indexOf(o: Any?): Int = list.indexOf(o)
}
