/*
 * Receives each NsdServiceInfo that FindBonjourTool has successfully resolved.
 */
package com.lanbera.cutedogbot.utils.device;

import android.net.nsd.NsdServiceInfo;

public interface BonjourInfoCallBack {
    void msgCallback(NsdServiceInfo nsdServiceInfo);
}
