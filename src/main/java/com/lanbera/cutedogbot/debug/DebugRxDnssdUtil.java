/*
 * Browses the local network for one fixed DNS-SD service type with the dns-sd library's bindable
 * `DNSSD`, and only logs what it finds, loses or fails on. `initDnssdUtil` tears down any earlier
 * browse, builds a fresh `DNSSD` from the context and starts browsing. `stopBrowse` stops the
 * running browse and drops the listener, handle and `DNSSD`, so the next init starts from scratch.
 * `browseService` being non-null is what keeps `startBrowse` from opening a second browse.
 */
package com.lanbera.cutedogbot.debug;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.github.druk.dnssd.BrowseListener;
import com.github.druk.dnssd.DNSSD;
import com.github.druk.dnssd.DNSSDBindable;
import com.github.druk.dnssd.DNSSDException;
import com.github.druk.dnssd.DNSSDService;

public class DebugRxDnssdUtil {

    /**
     * Service type passed to the browse; only services registered under this type are reported.
     */
    private String serviceType = "_MII._tcp.";

    private DNSSD dnssd;
    private BrowseListener browseListener;
    private DNSSDService browseService;

    public void initDnssdUtil(Context context) {
        // Stopping first means calling init again replaces the old browse instead of leaving it
        // running beside the new one.
        stopBrowse();
        dnssd = new DNSSDBindable(context);
        startBrowse();
    }


    /**
     * Needs `dnssd` already set, so it is only reached through `initDnssdUtil`.
     */
    private void startBrowse() {
        XLog.i("发现服务 startBrowse");
        // The listener is reused while it exists; after `stopBrowse` clears it, a new one is built
        // here.
        if (browseListener == null) {
            browseListener = new BrowseListener() {
                @Override
                public void serviceFound(DNSSDService browser, int flags, int ifIndex,
                                         String serviceName, String regType, String domain) {
                    if (browser != null) {
                        XLog.i("BrowseListener serviceFound browser.toString(): " + browser.toString());
                    } else {
                        XLog.i("BrowseListener serviceFound browser is null");
                    }
                }

                @Override
                public void serviceLost(DNSSDService browser, int flags, int ifIndex,
                                        String serviceName, String regType, String domain) {
                    if (serviceName != null) {
                        XLog.i("BrowseListener  serviceLost serviceName==" + serviceName);
                    } else {
                        XLog.i("BrowseListener  serviceLost serviceName is null");
                    }
                }

                @Override
                public void operationFailed(DNSSDService service, int errorCode) {
                    XLog.e("operationFailed  error: " + errorCode);
                }
            };
        }
        try {
            if (browseService == null) {
                browseService = dnssd.browse(serviceType, browseListener);
            }
        } catch (DNSSDException e) {
            XLog.e("发现服务 startBrowse error" + e.getMessage());
        }
    }

    public void stopBrowse() {
        try {
            XLog.i("发现服务 Stop stopBrowse");
            if (browseService != null) {
                browseService.stop();
            }
            browseListener = null;
            browseService = null;
            dnssd = null;
        } catch (Exception e) {
            XLog.e("发现服务 stopBrowse error  "+e.getMessage());
        }

    }

}
