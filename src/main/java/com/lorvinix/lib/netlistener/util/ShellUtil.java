/*
 * Checks whether a host answers by running the system ping once. It falls back to an InetAddress
 * probe when the command cannot be started.
 */
package com.lorvinix.lib.netlistener.util;

import java.io.IOException;
import java.net.InetAddress;

/**
 * shell 命令工具
 */
public class ShellUtil {

    /**
     * ping 一次目标地址，1秒超时；没有 ping 命令时用 InetAddress 探测
     */
    public static boolean isAvailableByPing(String ip) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "1", ip});
            // Exit code 0 means a reply came back; any other code returns false.
            return process.waitFor() == 0;
        } catch (IOException e) {
            return isReachable(ip);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, as set by exitPing, so callers further up can still
            // see it.
            Thread.currentThread().interrupt();
            return false;
        } finally {
            // destroy runs on every path, ending a ping process left running after an interrupt.
            if (process != null) process.destroy();
        }
    }

    private static boolean isReachable(String ip) {
        try {
            return InetAddress.getByName(ip).isReachable(1000);
        } catch (IOException e) {
            return false;
        }
    }
}
