// Stand-in for the Rx DNS-SD library's Rx2DnssdBindable (library not served): Rx2Dnssd on the DNSSD stand-in.
package com.github.druk.rx2dnssd;

import android.content.Context;

import com.github.druk.dnssd.BrowseListener;
import com.github.druk.dnssd.DNSSD;
import com.github.druk.dnssd.DNSSDBindable;
import com.github.druk.dnssd.DNSSDException;
import com.github.druk.dnssd.DNSSDService;
import com.github.druk.dnssd.QueryListener;
import com.github.druk.dnssd.ResolveListener;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public class Rx2DnssdBindable implements Rx2Dnssd {
    private final DNSSD dnssd;

    public Rx2DnssdBindable(Context context) {
        dnssd = new DNSSDBindable(context);
    }

    @Override
    public Flowable<BonjourService> browse(String regType, String domain) {
        return Flowable.create(emitter -> {
            DNSSDService service = dnssd.browse(0, 0, regType, domain, new BrowseListener() {
                @Override
                public void serviceFound(DNSSDService browser, int flags, int ifIndex, String serviceName, String type, String d) {
                    emitter.onNext(new BonjourService.Builder(flags, ifIndex, serviceName, type, d).build());
                }

                @Override
                public void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String type, String d) {
                    emitter.onNext(new BonjourService.Builder(flags, ifIndex, serviceName, type, d).lost().build());
                }

                @Override
                public void operationFailed(DNSSDService s, int errorCode) {
                    emitter.tryOnError(new DNSSDException(errorCode, "browse failed"));
                }
            });
            emitter.setCancellable(service::stop);
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public FlowableTransformer<BonjourService, BonjourService> resolve() {
        return upstream -> upstream.flatMap(bs -> bs.isLost() ? Flowable.just(bs) : Flowable.<BonjourService>create(emitter -> {
            DNSSDService service = dnssd.resolve(bs.getFlags(), bs.getIfIndex(), bs.getServiceName(), bs.getRegType(), bs.getDomain(), new ResolveListener() {
                @Override
                public void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostname, int port, Map<String, String> txtRecord) {
                    emitter.onNext(new BonjourService.Builder(bs).hostname(hostname).port(port).dnsRecords(txtRecord).build());
                    emitter.onComplete();
                }

                @Override
                public void operationFailed(DNSSDService s, int errorCode) {
                    emitter.tryOnError(new DNSSDException(errorCode, "resolve failed"));
                }
            });
            emitter.setCancellable(service::stop);
        }, BackpressureStrategy.BUFFER));
    }

    @Override
    public FlowableTransformer<BonjourService, BonjourService> queryIPV4Records() {
        return upstream -> upstream.flatMap(bs -> bs.isLost() || bs.getHostname() == null ? Flowable.just(bs) : Flowable.<BonjourService>create(emitter -> {
            DNSSDService service = dnssd.queryRecord(0, bs.getIfIndex(), bs.getHostname(), DNSSD.T_A, 1, new QueryListener() {
                @Override
                public void queryAnswered(DNSSDService query, int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata, int ttl) {
                    try {
                        InetAddress address = InetAddress.getByAddress(rdata);
                        if (address instanceof Inet4Address) {
                            emitter.onNext(new BonjourService.Builder(bs).inet4Address((Inet4Address) address).build());
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                }

                @Override
                public void operationFailed(DNSSDService s, int errorCode) {
                    emitter.tryOnError(new DNSSDException(errorCode, "query failed"));
                }
            });
            emitter.setCancellable(service::stop);
        }, BackpressureStrategy.BUFFER));
    }
}
