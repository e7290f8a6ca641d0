// Stand-in for the Rx DNS-SD library's Rx2Dnssd (library not served): DNS-SD as RxJava 2 streams.
package com.github.druk.rx2dnssd;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public interface Rx2Dnssd {
    Flowable<BonjourService> browse(String regType, String domain);

    FlowableTransformer<BonjourService, BonjourService> resolve();

    FlowableTransformer<BonjourService, BonjourService> queryIPV4Records();
}
