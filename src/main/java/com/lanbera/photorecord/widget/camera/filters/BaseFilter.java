package com.lanbera.photorecord.widget.camera.filters;

import android.content.res.Resources;

/**
 * Base of the filters that draw the final frame to the screen.
 */
public abstract class BaseFilter extends AFilter {

    public BaseFilter(Resources res) {
        super(res);
    }
}
