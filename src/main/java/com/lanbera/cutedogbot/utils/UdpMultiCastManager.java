package com.lanbera.cutedogbot.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.elvishew.xlog.XLog;
import com.lanbera.cutedogbot.device.bean.DeviceInfo;
import com.lanbera.cutedogbot.socket.bean.SendDataBean;
import com.lorvinix.lib.mmkv.MmkvManager;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/**
 * desc: 广播发生指令给Loona
 */
public class UdpMultiCastManager {

    private MulticastSocket multicastSocket;
    private InetAddress inetAddress;
    public int PORT = 9688;//端口
    private String IP = "239.168.1.16";//地址
    private UdpMultiSend udpMultiSend;
    private UdpMultiReceive udpMultiReceive;
    /**
     * Loop condition for both threads; set by startMultiCast, and cleared by stopMultiCast or by
     * the receiver on its first match.
     */
    private boolean isSearching;
    SearchTestHostListener searchTestHostListener;
    SearchLoonaHostListener searchLoonaHostListener;
    /**
     * Read in initUdp and hashed into the outgoing packet when the sender is constructed.
     */
    String loonaSn = "";

    public void setSearchTestHostListener(SearchTestHostListener searchTestHostListener) {
        this.searchTestHostListener = searchTestHostListener;
    }

    public void setSearchLoonaHostListener(SearchLoonaHostListener searchLoonaHost) {
        searchLoonaHostListener = searchLoonaHost;
    }

    public interface SearchLoonaHostListener {
        void findLoona(DeviceInfo targetDeviceBean);
    }

    public interface SearchTestHostListener {
        void findHost(DeviceInfo targetDeviceBean);
    }

    /**
     * 1、初始化UDP广播
     */
    public void initUdp() {
        XLog.i("initUdp:    isSearching==" + isSearching);
        // Ignored while a search runs, so the socket both threads are using is not replaced.
        if (isSearching) {
            return;
        }
        try {
            loonaSn = MmkvManager.INSTANCE.getApSN();
            multicastSocket = new MulticastSocket(PORT);//创建接收广播
            inetAddress = InetAddress.getByName(IP);
            multicastSocket.joinGroup(inetAddress);//加入该组
        } catch (Exception e) {
            XLog.e("UdpMultiReceive: " + e.getMessage());
        }
    }

    /**
     * 发送指令，接收到包含Loona主机IP的数据
     */
    public void startMultiCast() {
        XLog.i("startMultiCast:    isSearching==" + isSearching);
        isSearching = true;
        // Threads are created at most once per search; stopMultiCast nulls them, so the next start
        // builds new ones.
        if (udpMultiSend == null) {
            udpMultiSend = new UdpMultiSend();
            udpMultiSend.start();
        }
        if (udpMultiReceive == null) {
            udpMultiReceive = new UdpMultiReceive();
            udpMultiReceive.start();
        }
    }

    public void stopMultiCast() {
        XLog.i("stopMultiCast:    isSearching==" + isSearching);
        // Clearing the flag ends both loops at their next check; interrupt wakes the sender from
        // its sleep, and closing the socket makes a receiver blocked in receive throw and exit.
        isSearching = false;
        if (udpMultiSend != null && udpMultiSend.isAlive()) {
            udpMultiSend.interrupt();
        }
        udpMultiSend = null;
        if (udpMultiReceive != null && udpMultiReceive.isAlive()) {
            udpMultiReceive.interrupt();
        }
        udpMultiReceive = null;

        if (multicastSocket != null) {
            try {
                // leaveGroup may fail, so closing is done in finally.
                multicastSocket.leaveGroup(inetAddress);// 退出组播
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                multicastSocket.close();// 释放资源
                multicastSocket = null;
            }
        }
    }

    /**
     * The packet is built once, at construction, from loonaSn and inetAddress, so initUdp must
     * already have run; it is then resent every 2 seconds while searching.
     */
    class UdpMultiSend extends Thread {
        SendDataBean sendDataBean;
        byte[] bytesToSend;
        DatagramPacket sendPacket;

        UdpMultiSend() {
            sendDataBean = new SendDataBean(888, EncryptUtils.encryptSHA256ToString(loonaSn));
            bytesToSend = sendDataBean.parse();
            sendPacket = new DatagramPacket(bytesToSend, bytesToSend.length, inetAddress, PORT);
        }

        @Override
        public void run() {
            try {
                while (isSearching) {
                    XLog.i("ip：" + IP + ":" + PORT + "     byte" + bytesToSend);
                    /*广播发送数据包*/
                    if (multicastSocket != null && !multicastSocket.isClosed()) {
                        multicastSocket.send(sendPacket);
                    }
                    //发送间隔
                    Thread.sleep(2000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e("e.getMessage()==" + e);
            }
        }
    }

    /**
     * Blocks in receive on the shared socket and checks each datagram's command; the first
     * acceptable reply ends the search.
     */
    class UdpMultiReceive extends Thread {

        @Override
        public void run() {
            try {
                while (isSearching) {
                    // Datagrams longer than 1024 bytes are truncated to fit the buffer.
                    byte[] receiveMsg = new byte[1024];
                    if (multicastSocket != null && !multicastSocket.isClosed()) {
                        DatagramPacket receivePack = new DatagramPacket(receiveMsg, receiveMsg.length);
                        //实现接收数据（阻塞直到收到数据）
                        multicastSocket.receive(receivePack);
                        // getData returns the whole buffer, not only the bytes received.
                        byte[] result = receivePack.getData();
                        //解析获取命令
                        int command = ByteUtils.bytesToInt(result, 4);
                        // 获取到目标ip地址
                        String hostAddress = receivePack.getAddress().getHostAddress();
                        // Replies from this device's own Wi-Fi IP, or arriving while no Wi-Fi IP
                        // is known, are skipped.
                        final String localIp = NetworkUtils.getWifiIp();
                        XLog.i("我是Ip== " + hostAddress + "   localIp==" + localIp + "   command==" + command);
                        //快速测试版本
                        if (searchTestHostListener != null) {
                            if (command != 889 || TextUtils.isEmpty(localIp) || TextUtils.equals(hostAddress, localIp)) {
                                continue;
                            }
                            //停止搜索，返回找到的主机
                            isSearching = false;
                            DeviceInfo targetDeviceBean = new DeviceInfo();
                            targetDeviceBean.setServiceHost(hostAddress);
                            // 固定端口
                            targetDeviceBean.setServicePort("9676");
                            searchTestHostListener.findHost(targetDeviceBean);
                            return;
                        }
                        // Without a test listener, a match is reported to the Loona listener on
                        // the UI thread, and the loop ends because isSearching is now false.
                        if (command == 889 && !TextUtils.isEmpty(localIp) && !TextUtils.equals(hostAddress, localIp)) {

                            isSearching = false;
                            ThreadUtils.runOnUiThread(() -> {
                                DeviceInfo targetDeviceBean = new DeviceInfo();
                                targetDeviceBean.setServiceHost(hostAddress);
                                // 固定端口
                                targetDeviceBean.setServicePort("9676");
                                if (searchLoonaHostListener != null) {
                                    searchLoonaHostListener.findLoona(targetDeviceBean);
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e("e.getMessage()" + e.getMessage());
            }
        }
    }
}
