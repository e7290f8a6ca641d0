/*
 * Backs a wheel picker with PickDataBean entries: each row's label is its desc, getItemData
 * returns its time by position, and out-of-range positions yield "" or 0.
 */
package com.lanbera.cutedogbot.widget.dialog.adpter

import com.lanbera.cutedogbot.widget.dialog.bean.PickDataBean

class ArrayDataWheelAdapter(val items: List<PickDataBean>) : ArrayWheelAdapter<PickDataBean>(items) {

    override fun getItem(index: Int): String {
        return if (index in items.indices) items[index].desc else ""
    }

    override fun getItemsCount(): Int {
        return items.size;
    }

    /**
     * Matches by equality against items, giving -1 for an object not in the list.
     */
    override fun indexOf(o: Any?): Int {
        return items.indexOf(o);
    }

    fun getItemData(index: Int): Int {
        return if (index in items.indices) items[index].time else 0;
    }
}
