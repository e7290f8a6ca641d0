// Part of the DNS-SD stand-in (library not served): a small multicast DNS client. Each operation has its own
// socket and thread; it asks its questions every second and hands every answer record to its handler.
package com.github.druk.dnssd;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

/**
 * Has no match in the library's public API, where the daemon does the network work that this class
 * does with its own UDP socket.
 */
class Mdns implements DNSSDService {
    static final int PORT = 5353;
    static final String GROUP = "224.0.0.251";

    static class Record {
        String name;
        int type;
        int rrclass;
        int ttl;
        int rdataOffset;
        int rdataLength;
    }

    interface Handler {
        void onRecord(DNSSDService service, Record record, byte[] message);
    }

    private final DatagramSocket socket;
    private volatile boolean running = true;

    private Mdns(DatagramSocket socket) {
        this.socket = socket;
    }

    static DNSSDService start(BaseListener listener, String[] names, int[] types, Handler handler) throws DNSSDException {
        DatagramSocket socket;
        try {
            socket = new DatagramSocket();
            socket.setSoTimeout(1000);
        } catch (Exception e) {
            throw new DNSSDException(-65537, e.getMessage());
        }
        Mdns service = new Mdns(socket);
        byte[] query = query(names, types);
        Thread t = new Thread(() -> service.run(listener, query, handler), "dnssd " + names[0]);
        t.setDaemon(true);
        t.start();
        return service;
    }

    private void run(BaseListener listener, byte[] query, Handler handler) {
        byte[] buf = new byte[9000];
        long nextQuery = 0;
        try {
            InetAddress group = InetAddress.getByName(GROUP);
            while (running) {
                if (System.currentTimeMillis() >= nextQuery) {
                    socket.send(new DatagramPacket(query, query.length, group, PORT));
                    nextQuery = System.currentTimeMillis() + 1000;
                }
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                byte[] message = java.util.Arrays.copyOf(packet.getData(), packet.getLength());
                try {
                    parse(message, handler);
                } catch (RuntimeException ignored) {
                    // a malformed packet is skipped
                }
            }
        } catch (Exception e) {
            if (running) {
                running = false;
                socket.close();
                listener.operationFailed(this, -65537);
            }
        }
    }

    private void parse(byte[] m, Handler handler) {
        int qd = u16(m, 4);
        int rr = u16(m, 6) + u16(m, 8) + u16(m, 10);
        int[] pos = {12};
        for (int i = 0; i < qd; i++) {
            skipName(m, pos);
            pos[0] += 4;
        }
        for (int i = 0; i < rr && running; i++) {
            Record r = new Record();
            r.name = readName(m, pos);
            r.type = u16(m, pos[0]);
            r.rrclass = u16(m, pos[0] + 2) & 0x7FFF;
            r.ttl = (u16(m, pos[0] + 4) << 16) | u16(m, pos[0] + 6);
            r.rdataLength = u16(m, pos[0] + 8);
            r.rdataOffset = pos[0] + 10;
            pos[0] = r.rdataOffset + r.rdataLength;
            handler.onRecord(this, r, m);
        }
    }

    @Override
    public void stop() {
        running = false;
        socket.close();
    }

    static byte[] query(String[] names, int[] types) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] header = {0, 0, 0, 0, 0, (byte) names.length, 0, 0, 0, 0, 0, 0};
        out.write(header, 0, header.length);
        for (int i = 0; i < names.length; i++) {
            for (String label : names[i].split("\\.")) {
                if (label.isEmpty()) {
                    continue;
                }
                byte[] b = label.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                out.write(b.length);
                out.write(b, 0, b.length);
            }
            out.write(0);
            out.write(types[i] >> 8);
            out.write(types[i] & 0xFF);
            out.write(0);
            out.write(1);
        }
        return out.toByteArray();
    }

    static int u16(byte[] m, int off) {
        return ((m[off] & 0xFF) << 8) | (m[off + 1] & 0xFF);
    }

    static String readName(byte[] m, int offset) {
        return readName(m, new int[]{offset});
    }

    static String readName(byte[] m, int[] pos) {
        StringBuilder sb = new StringBuilder();
        int p = pos[0];
        boolean jumped = false;
        for (int guard = 0; guard < 128; guard++) {
            int len = m[p] & 0xFF;
            if (len == 0) {
                p++;
                break;
            }
            if ((len & 0xC0) == 0xC0) {
                if (!jumped) {
                    pos[0] = p + 2;
                }
                jumped = true;
                p = ((len & 0x3F) << 8) | (m[p + 1] & 0xFF);
                continue;
            }
            sb.append(new String(m, p + 1, len, java.nio.charset.StandardCharsets.UTF_8)).append('.');
            p += len + 1;
        }
        if (!jumped) {
            pos[0] = p;
        }
        return sb.toString();
    }

    static void skipName(byte[] m, int[] pos) {
        readName(m, pos);
    }

    static Map<String, String> readTxt(byte[] m, int offset, int length) {
        Map<String, String> txt = new HashMap<>();
        int p = offset;
        while (p < offset + length) {
            int len = m[p] & 0xFF;
            String entry = new String(m, p + 1, len, java.nio.charset.StandardCharsets.UTF_8);
            int eq = entry.indexOf('=');
            if (!entry.isEmpty()) {
                txt.put(eq < 0 ? entry : entry.substring(0, eq), eq < 0 ? "" : entry.substring(eq + 1));
            }
            p += len + 1;
        }
        return txt;
    }
}
