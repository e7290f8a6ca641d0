/*
 * Called by ColorPickerBar and SVBar with each color picked by touch.
 */
package com.lanbera.cutedogbot.widget.dialog.program.colorpicker;

/**
 * 颜色选择回调
 */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
