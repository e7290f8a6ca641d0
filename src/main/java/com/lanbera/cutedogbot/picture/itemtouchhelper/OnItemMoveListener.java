/*
 * Reports each item move as a from and a to position, then signals the end.
 */
package com.lanbera.cutedogbot.picture.itemtouchhelper;

public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);

    void onItemMoveEnd();
}
