/*
 * Browses the local network for one fixed DNS-SD service type with the DNSSD library, logging each
 * service found or lost and any failure. initDnssdUtil() stops a previous browse and drops its
 * DNSSD instance, then builds a new DNSSDBindable from the context and starts browsing. No results
 * reach callers; they go only to the log.
 */
package com.lanbera.cutedogbot.utils.device;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.github.druk.dnssd.BrowseListener;
import com.github.druk.dnssd.DNSSD;
import com.github.druk.dnssd.DNSSDBindable;
import com.github.druk.dnssd.DNSSDService;

public class RxDnssdUtil {

    // 实现局域网服务搜索
    private DNSSD dnssd;
    private BrowseListener browseListener;
    /**
     * Handle of the running browse; set only when browse() returned, and the object stopBrowse()
     * stops.
     */
    private DNSSDService browseService;

    /**
     * 客户端与服务器端统一的 "服务类型"
     */
    private String serviceType = "_MII._tcp.";

    /**
     * Order matters: stopBrowse() nulls dnssd, so it has to run before the new instance is
     * assigned, or the fresh instance would be cleared.
     */
    public void initDnssdUtil(Context context) {
        stopBrowse();
        dnssd = new DNSSDBindable(context);
        startBrowse();
    }


    private void startBrowse() {
        XLog.i("发现服务 startBrowse");
        // Reuses an existing listener; after stopBrowse() it is null and a new one is built.
        if (browseListener == null) {
            browseListener = new BrowseListener() {
                @Override
                public void serviceFound(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain) {

                    if (browser != null) {
                        XLog.i("BrowseListener serviceFound browser.toString(): "+browser.toString());
                    } else {
                        XLog.i("BrowseListener serviceFound browser is null");

                    }

                }

                @Override
                public void serviceLost(DNSSDService browser, int flags, int ifIndex, String serviceName, String regType, String domain) {
                    if (serviceName != null) {
                        XLog.i("BrowseListener serviceFound  serviceLost serviceName=="+serviceName);
                    } else {
                        XLog.i("BrowseListener serviceFound  serviceLost serviceName is null");
                    }
                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    XLog.e("operationFailed  error: "+errorCode);
                }
            };
        }

        try {
            // Skips browsing while a handle is still held; a failed browse is only logged and
            // leaves browseService null, so the next initDnssdUtil() starts over.
            if (browseService == null) {
                browseService = dnssd.browse(serviceType, browseListener);
            }
        } catch (Exception e) {
            XLog.e("发现服务 startBrowse error"+e.getMessage());
        }
    }

    public void stopBrowse() {
        try {
            XLog.i("发现服务 Stop stopBrowse");
            // If stop() throws, the catch skips the three assignments below, so the fields keep
            // their old values.
            if (browseService != null) {
                browseService.stop();
            }
            browseListener = null;
            browseService = null;
            dnssd = null;
        } catch (Exception e) {
            XLog.e("发现服务 stopBrowse error  " + e.getMessage());
        }
    }


}
