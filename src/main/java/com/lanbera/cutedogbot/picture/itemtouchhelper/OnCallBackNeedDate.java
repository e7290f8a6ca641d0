/*
 * Callback that hands an untyped List to its caller on demand.
 */
package com.lanbera.cutedogbot.picture.itemtouchhelper;

import java.util.List;

public interface OnCallBackNeedDate {
    List onNeedDate();
}
