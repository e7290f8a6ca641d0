/*
 * Finds services of one fixed DNS-SD type in the "local." domain in two separate ways, and hands
 * each result to a `BonjourInfoCallBack` as an `NsdServiceInfo`. The Rx path (`initRxDnssdUtil` /
 * `stopRxBrowse`) chains browse, resolve and IPv4 lookup in one stream and keeps only its
 * `Disposable`. The listener path (`initDnssdUtil` / `stopBrowse`) does the same steps by hand:
 * each found service starts a resolve, each resolved service starts an A-record query, and the
 * pending handles sit in `subServices` so stop can end them. Both paths report through the shared
 * `callBack`. Failures carry a fixed service name and an error code in the service type.
 */
package com.lanbera.cutedogbot.debug;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;

import com.elvishew.xlog.XLog;
import com.github.druk.dnssd.BrowseListener;
import com.github.druk.dnssd.DNSSD;
import com.github.druk.dnssd.DNSSDBindable;
import com.github.druk.dnssd.DNSSDService;
import com.github.druk.dnssd.QueryListener;
import com.github.druk.dnssd.ResolveListener;
import com.github.druk.rx2dnssd.BonjourService;
import com.github.druk.rx2dnssd.Rx2Dnssd;
import com.github.druk.rx2dnssd.Rx2DnssdBindable;
import com.lanbera.cutedogbot.utils.device.BonjourInfoCallBack;
import com.lorvinix.lib.utlis.JsonTricks;

import io.reactivex.disposables.Disposable;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DebugRxDnssdUtil2 {

    private String serviceType = "_MII._tcp.";
    /**
     * Browse domain shared by both paths; the listener path passes it explicitly to `browse`.
     */
    String domain = "local.";

    private Rx2Dnssd rxDnssd;
    private Disposable browseDisposable;
    private BonjourInfoCallBack callBack;

    /**
     * Stops any running Rx browse before storing the callback and a new `Rx2DnssdBindable`, so
     * repeated calls never leave two streams open.
     */
    public void initRxDnssdUtil(Context context, BonjourInfoCallBack bonjourInfoCallBack) {
        stopRxBrowse();
        this.callBack=bonjourInfoCallBack;
        rxDnssd = new Rx2DnssdBindable(context);
        startRxBrowse();
    }

    private void startRxBrowse() {
        XLog.i("DebugRxDnssdUtil2  start browse   domain==" + domain);
        // Each browse event passes through resolve and then the IPv4 query, so the subscriber gets
        // services with port, TXT records and IPv4 address filled in. Lost services also come
        // through this chain, flagged by `isLost()`.
        browseDisposable = rxDnssd.browse(serviceType, domain)
                .compose(rxDnssd.resolve())
                .compose(rxDnssd.queryIPV4Records())
                .subscribe(bonjourService -> {
                    XLog.i("DebugRxDnssdUtil2    bonjourService.toString()==" + bonjourService.toString());

                    Map<String, String> txtRecords = bonjourService.getTxtRecords();
                    NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
                    nsdServiceInfo.setServiceName(bonjourService.getServiceName());
                    nsdServiceInfo.setHost(bonjourService.getInet4Address());
                    nsdServiceInfo.setPort(bonjourService.getPort());
                    // A lost service is told apart only by its service type, which is replaced
                    // with fixed text instead of the registration type.
                    if (bonjourService.isLost()) {
                        nsdServiceInfo.setServiceType("服务被关闭了");
                    } else {
                        nsdServiceInfo.setServiceType(bonjourService.getRegType());
                    }
                    // TXT entries are copied one by one as attributes; an empty map copies nothing
                    // and skips the log.
                    if (txtRecords.size() > 0) {
                        for (String k : txtRecords.keySet()) {
                            nsdServiceInfo.setAttribute(k, txtRecords.get(k));
                        }
                        XLog.i("DebugRxDnssdUtil2 getTxtRecordsJson : " + JsonTricks.getSimpleString(bonjourService.getTxtRecords()));
                    }
                    callBack.msgCallback(nsdServiceInfo);

                }, throwable -> {
                    XLog.e("DebugRxDnssdUtil2  解析失败" + throwable.getMessage());
                    NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
                    nsdServiceInfo.setServiceName("服务启动或者解析失败");
                    // Each failure site in this class reports its own fixed code, so the caller
                    // can tell which step failed.
                    nsdServiceInfo.setServiceType("解析失败    errorCode==" + 10008);
                    callBack.msgCallback(nsdServiceInfo);
                });

    }

    public void stopRxBrowse() {
        try {
            XLog.i("DebugRxDnssdUtil2 Stop browsing");
            // Disposing the subscription cancels the whole browse/resolve/query chain.
            if (browseDisposable != null) {
                browseDisposable.dispose();
            }
            browseDisposable = null;
            // The `Rx2Dnssd` is dropped, so a later start needs a new one from `initRxDnssdUtil`.
            rxDnssd = null;
        } catch (Exception e) {
            XLog.e("DebugRxDnssdUtil2  stopBrowse error", e);
        }
    }


    private DNSSD dnssd;
    private BrowseListener browseListener;
    private DNSSDService browseService;
    /**
     * Holds the resolve and query handles still running for found services. It is copy-on-write,
     * so `stopBrowse` can iterate it while resolve callbacks remove entries, without a
     * ConcurrentModificationException.
     */
    private final List<DNSSDService> subServices = new CopyOnWriteArrayList<>();


    /**
     * The callback is stored before `stopBrowse` and `startBrowse`, so a browse failure inside
     * `startBrowse` can already be reported.
     */
    public void initDnssdUtil(Context context, BonjourInfoCallBack bonjourInfoCallBack) {
        this.callBack = bonjourInfoCallBack;
        stopBrowse();
        dnssd = new DNSSDBindable(context);
        startBrowse();
    }


    private void startBrowse() {
        XLog.i("发现服务 startBrowse");
        if (browseListener == null) {
            browseListener = new BrowseListener() {
                @Override
                public void serviceFound(DNSSDService browser, int flags, int ifIndex,
                                         String serviceName, String regType, String domain) {
                    XLog.i("BrowseListener  serviceLost serviceName==" + serviceName);
                    // Resolves with the flags and interface index from the browse event, so the
                    // resolve runs on the interface where the service was seen.
                    startResolve(flags, ifIndex, serviceName, regType, domain);
                }

                @Override
                public void serviceLost(DNSSDService browser, int flags, int ifIndex,
                                        String serviceName, String regType, String domain) {
                    XLog.i("BrowseListener  serviceLost serviceName==" + serviceName);
                    // Lost services are not resolved. Only the name and a fixed type text are
                    // reported, with no host or port.
                    NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
                    nsdServiceInfo.setServiceName(serviceName);
                    nsdServiceInfo.setServiceType("服务被关闭了");
                    callBack.msgCallback(nsdServiceInfo);
                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    XLog.e("operationFailed  error: " + errorCode);
                    NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
                    nsdServiceInfo.setServiceName("服务搜索失败");
                    nsdServiceInfo.setServiceType("解析失败    errorCode==" + errorCode);
                    callBack.msgCallback(nsdServiceInfo);
                }
            };
        }
        try {
            if (browseService == null) {
                // Flags 0 and interface index 0 mean a browse on all interfaces under DNS-SD
                // conventions.
                browseService = dnssd.browse(0, 0, serviceType, domain, browseListener);
            }
        } catch (Exception e) {
            // Browse start failure is reported with code 10003; `browseService` stays null.
            XLog.e("发现服务 startBrowse error" + e.getMessage());
            NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
            nsdServiceInfo.setServiceName("服务启动失败");
            nsdServiceInfo.setServiceType("解析失败    errorCode==" + 10003);
            callBack.msgCallback(nsdServiceInfo);
        }
    }

    private void startResolve(int flags, int ifIndex, final String serviceName, final String regType, final String domain) {
        try {
            subServices.add(dnssd.resolve(flags, ifIndex, serviceName, regType, domain, new ResolveListener() {
                @Override
                public void serviceResolved(DNSSDService resolver, int flags, int ifIndex, String fullName, String hostname, int port, Map<String, String> txtRecord) {
                    // The resolver is stopped and taken out of `subServices` once the first result
                    // arrives, so later results are not handled and `stopBrowse` does not stop it
                    // again.
                    resolver.stop();
                    subServices.remove(resolver);
                    startQueryRecords(ifIndex, serviceName, regType, domain, hostname, port, txtRecord);

                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
                    nsdServiceInfo.setServiceName(serviceName);
                    nsdServiceInfo.setServiceType("解析失败    errorCode==" + errorCode);
                    callBack.msgCallback(nsdServiceInfo);
                    XLog.e("发现服务 startResolve errorCode==" + errorCode);

                }
            }));

        } catch (Exception e) {
            e.printStackTrace();
            NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();
            nsdServiceInfo.setServiceName(serviceName);
            nsdServiceInfo.setServiceType("解析失败    errorCode==" + 10002);
            callBack.msgCallback(nsdServiceInfo);
            XLog.e("发现服务 startBrowse error" + e.getMessage());
        }
    }

    private void startQueryRecords(int ifIndex, final String serviceName, final String regType, final String domain, final String hostname, final int port,final Map<String, String> txtRecord) {
        // One `NsdServiceInfo` is shared by every answer and failure of this query, so each
        // callback gets the same object with its fields overwritten.
        final NsdServiceInfo nsdServiceInfo = new NsdServiceInfo();

        XLog.i("TAG  Query address serviceName==" + serviceName + "    txtRecord==" + txtRecord + "    hostName==" + hostname);
        try {
            QueryListener queryListener = new QueryListener() {
                @Override
                public void queryAnswered(DNSSDService query, int flags, int ifIndex, String fullName, int rrtype, int rrclass, byte[] rdata, int ttl) {
                    // Name, type, domain, port, hostname and TXT records come from the browse and
                    // resolve steps; only the address comes from this answer.
                    BonjourService.Builder builder = new BonjourService.Builder(flags, ifIndex,
                            serviceName, regType, domain)
                            .dnsRecords(txtRecord)
                            .port(port)
                            .hostname(hostname);

                    try {
                        // The address comes from the length of `rdata`: 4 bytes give an
                        // `Inet4Address`, 16 give an `Inet6Address`, and any other length throws.
                        // That exception is caught, so the service is still reported without an
                        // address.
                        InetAddress inet = InetAddress.getByAddress(rdata);
                        if (inet instanceof Inet4Address) {
                            builder.inet4Address((Inet4Address) inet);
                        } else if (inet instanceof Inet6Address) {
                            builder.inet6Address((Inet6Address) inet);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("DebugRxDnssdUtil2 startQueryRecords  Exception1111 : " + e.getMessage());
                    }

                    BonjourService bonjourService = builder.build();
                    Map<String, String> txtRecords = bonjourService.getTxtRecords();
                    nsdServiceInfo.setServiceName(bonjourService.getServiceName());
                    // Only the IPv4 address is copied to the host; an IPv6 answer does not set it.
                    nsdServiceInfo.setHost(bonjourService.getInet4Address());
                    nsdServiceInfo.setPort(bonjourService.getPort());
                    nsdServiceInfo.setServiceType(bonjourService.getRegType());
                    if (txtRecords.size() > 0) {
                        for (String k : txtRecords.keySet()) {
                            nsdServiceInfo.setAttribute(k, txtRecords.get(k));
                        }
                        XLog.i("DebugRxDnssdUtil2 getTxtRecordsJson : " + JsonTricks.getSimpleString(bonjourService.getTxtRecords()));
                    }


                    // The query is not stopped after answering, so each further answer calls back
                    // again with the same object.
                    callBack.msgCallback(nsdServiceInfo);
                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    nsdServiceInfo.setServiceName(serviceName);
                    nsdServiceInfo.setServiceType("解析失败    errorCode==" + errorCode);
                    callBack.msgCallback(nsdServiceInfo);
                }
            };
            // rrtype 1 = A record, rrclass 1 = IN
            subServices.add(dnssd.queryRecord(0, ifIndex, hostname, 1, 1, queryListener));
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i("DebugRxDnssdUtil2 startQueryRecords  Exception : " + e.getMessage());
            nsdServiceInfo.setServiceName(serviceName);
            // Query start failure uses code 10001, separate from the browse and resolve failure
            // codes.
            nsdServiceInfo.setServiceType("解析失败    errorCode==" + 10001);
            callBack.msgCallback(nsdServiceInfo);
        }
    }

    /**
     * Stops the browse together with the resolves and record queries started from it.
     */
    public void stopBrowse() {
        try {
            XLog.i("发现服务 Stop stopBrowse");
            if (browseService != null) {
                browseService.stop();
            }
            // Each sub-service is stopped in its own try, so one failing stop does not keep the
            // others running.
            for (DNSSDService service : subServices) {
                try {
                    service.stop();
                } catch (Exception e) {
                    XLog.e("发现服务 stopBrowse error  " + e.getMessage());
                }
            }
            subServices.clear();
            browseListener = null;
            browseService = null;
            // The `DNSSD` is dropped, so browsing again requires `initDnssdUtil` to build a new
            // one.
            dnssd = null;
        } catch (Exception e) {
            XLog.e("发现服务 stopBrowse error  " + e.getMessage());
        }

    }
}
