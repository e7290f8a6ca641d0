/*
 * Single callback that receives the newly detected network type.
 */
package com.lorvinix.lib.netlistener;

import com.lorvinix.lib.netlistener.util.NetworkTypeEnum;

/**
 * 网络状态变化观察者
 */
public interface NetworkStateObserver {

    void onNetworkStateChanged(NetworkTypeEnum type);
}
