// Robot stand-in: a plain device stand-in for the home robot the app drives (no robot on these machines).
// TLS servers on the control port (9676) and the binding port (9677) speaking the app's frames:
// little-endian int length (command + body), int command, body. Replies are computed from the
// frames and from the state the app sets, which is kept for the life of the process.
package stubs.robot;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManagerFactory;

public class RobotStandIn {
    public static final int CONTROL_PORT = 9676;
    public static final int BIND_PORT = 9677;
    static final int PROGRAM = 101200;
    static final int CONTROL = 100900;
    static final int IMU = 100300;
    static final int CALIBRATION = 101900;
    static final int GUIDE = 100400;
    static final int GPT = 101800;
    static final int DANCE = 100000;
    static final int PATH_PLANNING = 102800;
    /** Games it shows as its main mode (cmd 4) while they run: bullfight 7, thug 8, laser 70, game ball 912, the photo games 913-917. */
    private static final Map<Integer, Integer> GAME_MODES = Map.of(101000, 7, 101100, 8, 100500, 70, 101400, 912,
            100800, 913, 102000, 914, 102100, 915, 102200, 916, 102500, 917);
    /** Address of the robot's own hotspot in the code it shows (12 characters, as the app expects), on loopback. */
    public static final String AP_HOST = "127.10.14.10";
    private static final String KEYSTORE = "stubs/robot/ssl/robot.p12";
    private static final char[] KEYSTORE_PASSWORD = "robotstandin".toCharArray();

    /** What the robot knows and what the app has set on it. */
    public final RobotState state = new RobotState();
    private final String host;
    private final int controlPort;
    private final String bindHost;
    private final int bindPort;
    private final List<ServerSocket> servers = new CopyOnWriteArrayList<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private volatile Consumer<RobotState> bindListener = RobotStandIn::registerWithBackend;
    private final Gson gson = new Gson();

    public RobotStandIn() {
        this("127.0.0.1", CONTROL_PORT, AP_HOST, BIND_PORT);
    }

    /** host: its address on the home network (control port); bindHost: on its own hotspot (binding port). */
    public RobotStandIn(String host, int controlPort, String bindHost, int bindPort) {
        this.host = host;
        this.controlPort = controlPort;
        this.bindHost = bindHost;
        this.bindPort = bindPort;
    }

    /**
     * Called when the app hands the robot its Wi-Fi and owner over the binding port, before the reply.
     * By default the robot reports itself to the backend the app named, with the app's bind token.
     */
    public void setBindListener(Consumer<RobotState> listener) {
        this.bindListener = listener;
    }

    public synchronized RobotStandIn start() throws Exception {
        SSLContext ssl = sslContext();
        servers.add(listen(ssl, host, controlPort, "robot control"));
        servers.add(listen(ssl, bindHost, bindPort, "robot binding"));
        return this;
    }

    public synchronized void stop() {
        for (ServerSocket s : servers) {
            closeQuietly(s);
        }
        servers.clear();
        for (Session s : sessions) {
            s.close();
        }
    }

    /** The sessions that passed auth (cmd 1) on the control port. */
    public int authedSessions() {
        int n = 0;
        for (Session s : sessions) {
            if (s.authed) {
                n++;
            }
        }
        return n;
    }

    /** Robot-side change of its main mode (charging, overheated, picked up ...): pushed as cmd 4. */
    public void changeMode(int mode) {
        state.mode = mode;
        pushToAuthed(4, ints(mode));
    }

    /** Robot-side change of its battery level: pushed as cmd 3. */
    public void changeBattery(int level) {
        state.battery = level;
        pushToAuthed(3, shortBytes(level));
    }

    /** Robot-side fault (overheated, charging fault ...): pushed as cmd 404 with its code. */
    public void reportError(int code) {
        pushToAuthed(404, ints(code));
    }

    /** Robot-side: it heard voice command {@code id} (an id of the backend's voice file, 1-3) and carries it out: pushed as cmd 101300, 1 + id. */
    public void hearVoiceCommand(int id) {
        pushToAuthed(101300, ints(1, id));
    }

    /** Sends any frame to the app sessions that passed auth. */
    public void pushToAuthed(int command, byte[] body) {
        for (Session s : sessions) {
            if (s.authed) {
                s.send(command, body);
            }
        }
    }

    private ServerSocket listen(SSLContext ssl, String address, int port, String name) throws IOException {
        SSLServerSocket server = (SSLServerSocket) ssl.getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getByName(address));
        server.setNeedClientAuth(true);
        Thread t = new Thread(() -> accept(server, port == bindPort), name);
        t.setDaemon(true);
        t.start();
        return server;
    }

    private void accept(ServerSocket server, boolean binding) {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Session session = new Session(socket, binding);
                sessions.add(session);
                Thread t = new Thread(session::run, "robot session " + socket.getRemoteSocketAddress());
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("robot.keystore", KEYSTORE))) {
            ks.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return ctx;
    }

    /** One app connection. */
    private class Session {
        final Socket socket;
        final boolean binding;
        volatile boolean authed;
        String authHost = "";

        Session(Socket socket, boolean binding) {
            this.socket = socket;
            this.binding = binding;
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[4];
                while (true) {
                    in.readFully(head);
                    int length = le(head, 0);
                    if (length < 4 || length > 100 * 1024 * 1024) {
                        throw new IOException("bad frame length " + length);
                    }
                    byte[] frame = new byte[length];
                    in.readFully(frame);
                    byte[] body = new byte[length - 4];
                    System.arraycopy(frame, 4, body, 0, body.length);
                    handle(le(frame, 0), body);
                }
            } catch (IOException e) {
                // the app closed the connection, or it broke
            } finally {
                close();
            }
        }

        synchronized void send(int command, byte[] body) {
            ByteBuffer b = ByteBuffer.allocate(8 + body.length).order(ByteOrder.LITTLE_ENDIAN);
            b.putInt(4 + body.length).putInt(command).put(body);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(b.array());
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            closeQuietly(socket);
        }

        void handle(int command, byte[] body) {
            switch (command) {
                case 2: // heartbeat: answered, so the app sees traffic
                    send(2, new byte[0]);
                    return;
                case 1:
                    auth(body);
                    return;
                case 7:
                    bind(body);
                    return;
                default:
                    if (binding) {
                        return;
                    }
                    break;
            }
            if (!authed) {
                return;
            }
            switch (command) {
                case 3:
                    send(3, shortBytes(state.battery));
                    break;
                case 4:
                    send(4, ints(state.mode));
                    break;
                case 8:
                    JsonObject v = new JsonObject();
                    v.addProperty("pre_host", authHost);
                    v.addProperty("local_version", state.version);
                    v.addProperty("face", !"0".equals(state.settings.get("face").getAsString()));
                    send(8, utf8(v.toString()));
                    break;
                case 9: // firmware update
                    if (state.updateTo != null) {
                        state.version = state.updateTo;
                        state.updateTo = null;
                    }
                    send(9, ints(0));
                    break;
                case 13: // pair with another robot
                    JsonObject pair = parse(body, 0);
                    state.pairGroup = pair.has("bind_id") && !pair.get("bind_id").isJsonNull() ? pair.get("bind_id").getAsString() : null;
                    send(13, ints(0));
                    break;
                case 100600:
                    setting(body);
                    break;
                case 10: // its logs: log type 1, then the archive
                    send(10, concat(ints(1), logArchive()));
                    break;
                case GUIDE: // novice guide step: kept; the new guide's steps (2-8, and 10, its envelope) answer 0 = done
                    state.guideSteps.add(body.length >= 8 ? le(body, 0) + "," + le(body, 4) : body.length >= 4 ? String.valueOf(le(body, 0)) : "");
                    if (body.length >= 4 && le(body, 0) < 100) {
                        send(GUIDE, ints(le(body, 0), 0));
                    }
                    break;
                case 405: // switch its cloud server: keeps the host, answers 0 = switched
                    state.serverHost = str(parse(body, 0), "host");
                    send(405, ints(0));
                    break;
                case 101300: // sub-command 2: a voice command to carry out, answered 0 = done
                    if (body.length >= 4 && le(body, 0) == 2) {
                        state.voiceIntents.add(new String(body, 4, body.length - 4, StandardCharsets.UTF_8));
                        send(101300, ints(2, 0));
                    }
                    break;
                case 111300:
                    break;
                default:
                    modeCommand(command, body);
                    break;
            }
        }

        void auth(byte[] body) {
            JsonObject req = parse(body, 0);
            String id = req.has("id") ? req.get("id").getAsString() : null;
            authHost = req.has("host") ? req.get("host").getAsString() : "";
            authed = !binding && state.ownerId != null && state.ownerId.equals(id);
            JsonObject res = new JsonObject();
            res.addProperty("res", authed ? "true" : "false");
            res.addProperty("SN", state.sn);
            res.addProperty("model", state.model);
            send(1, utf8(res.toString()));
            if (authed) {
                send(4, ints(state.mode));
                send(3, shortBytes(state.battery));
            }
        }

        void bind(byte[] body) {
            JsonObject req = parse(body, 0);
            String ssid = str(req, "ssid");
            String token = str(req, "token");
            if (ssid.isEmpty() || token.isEmpty() || str(req, "id").isEmpty()) {
                send(7, shortBytes(1));
                return;
            }
            synchronized (state) {
                state.ownerId = str(req, "id");
                state.wifiSsid = ssid;
                state.wifiPassword = str(req, "password");
                state.bindToken = token;
                state.bindTimestamp = str(req, "timestamp");
                state.serverHost = str(req, "host");
                state.country = str(req, "country");
                state.localIp = host;
            }
            Consumer<RobotState> l = bindListener;
            if (l != null) {
                l.accept(state);
            }
            send(7, shortBytes(0));
        }

        void setting(byte[] body) {
            if (body.length < 4) {
                return;
            }
            int type = le(body, 0);
            JsonObject s = state.settings;
            switch (type) {
                case 1: // factory reset: forgets its owner and settings
                    synchronized (state) {
                        state.ownerId = null;
                        state.settings = RobotState.defaults();
                    }
                    send(100600, concat(ints(1), shortBytes(0)));
                    break;
                case 2:
                case 3:
                    if (body.length >= 6) {
                        int value = body.length >= 8 ? le(body, 4) : (short) ((body[4] & 0xFF) | (body[5] << 8));
                        s.addProperty(type == 2 ? "brightness" : "volume", String.valueOf(value));
                    }
                    send(100600, concat(ints(type), shortBytes(0)));
                    break;
                case 4:
                    s.addProperty("battery", String.valueOf(state.battery));
                    send(100600, concat(ints(4), utf8(gson.toJson(s))));
                    break;
                case 8: // voice language
                case 15: { // voice timbre
                    JsonObject req = parse(body, 4);
                    JsonObject voice = s.getAsJsonObject("voice");
                    if (req.has("locale")) {
                        voice.addProperty("locale", req.get("locale").getAsString());
                    }
                    if (type == 15 && req.has("voice") && !req.get("voice").isJsonNull()) {
                        voice.addProperty("voice", req.get("voice").getAsString());
                    }
                    send(100600, ints(type, 0));
                    break;
                }
                case 9: // recharge settings
                case 11: // time zone
                case 18: // vision: image_text, image_text_chat
                    for (Map.Entry<String, com.google.gson.JsonElement> e : parse(body, 4).entrySet()) {
                        s.add(e.getKey(), e.getValue());
                    }
                    send(100600, ints(type, 0));
                    break;
                case 10: // names of the faces it knows
                    s.add("face_names", parse(body, 4));
                    send(100600, ints(type, 0));
                    break;
                case 12:
                case 13:
                case 14:
                case 16:
                    if (body.length >= 8) {
                        s.addProperty(type == 12 ? "listen_actively" : type == 13 ? "behavior_settings"
                                : type == 14 ? "auto_gpt" : "image_text", le(body, 4));
                    }
                    send(100600, ints(type, 0));
                    break;
                default:
                    send(100600, ints(type, 0));
                    break;
            }
        }

        /** Games, modes and guide steps: body starts with the sub-command; 1 enters, 2 exits. */
        void modeCommand(int command, byte[] body) {
            if (body.length < 4) {
                return;
            }
            int sub = le(body, 0);
            if (command == PROGRAM && sub == 3) {
                String url = str(parse(body, 4), "url");
                new Thread(() -> send(command, ints(sub, download(url) ? 0 : 1)), "robot program download").start();
                return;
            }
            if (command == CONTROL && (sub == 3 || sub == 5)) {
                video(sub, parse(body, 4));
                return;
            }
            if (command == CONTROL && sub >= 100) { // driving: kept, not answered
                int[] drive = new int[body.length / 4];
                for (int i = 0; i < drive.length; i++) {
                    drive[i] = le(body, 4 * i);
                }
                state.drives.add(drive);
                return;
            }
            if (command == PATH_PLANNING && sub >= 3) {
                state.pathPlanning = sub;
            }
            if ((command == IMU || command == CALIBRATION) && (sub == 1 || sub == 2)) {
                // entering calibration: refused on the charger (1) or below 30 % battery (2), else its calibration mode
                int refused = sub == 2 ? 0 : state.mode == 18000 ? 1 : state.battery < 30 ? 2 : 0;
                if (refused == 0) {
                    changeMode(sub == 2 ? 3 : command == IMU ? 4000 : 5000);
                }
                send(command, ints(sub, refused));
                return;
            }
            if (command == GPT) {
                gpt(sub, body);
                return;
            }
            if (command == DANCE) { // 1 enters, 3 leaves, 2 stops what plays, any other starts it (101 dance, 201 song, 301 show, a song's index)
                if (sub == 1 || sub == 3) {
                    state.game = sub == 1 ? DANCE : 0;
                }
                state.dance = sub == 1 || sub == 2 || sub == 3 ? 0 : sub;
                send(command, ints(sub, 0));
                return;
            }
            if (sub == 1) {
                state.game = command;
            } else if (sub == 2 && state.game == command) {
                state.game = 0;
            }
            send(command, ints(sub, 0));
            if (GAME_MODES.containsKey(command) && (sub == 1 || sub == 2)) {
                changeMode(sub == 1 ? GAME_MODES.get(command) : 3);
            }
        }

        /** GPT play: 1 enters, 3 starts a chat, 2 and 5 give it a role (a game's, the quiz's) and it asks; 4 answers with 1, 2 or 3. */
        void gpt(int sub, byte[] body) {
            if (sub == 4) {
                int answer = body.length >= 8 ? le(body, 4) : 0;
                state.gptAnswers.add(answer);
                ask("You chose " + answer + ". Next question: 1, 2 or 3?");
                return;
            }
            if (sub == 1 || sub == 3) {
                state.game = GPT;
            }
            if (sub == 2 || sub == 5) {
                state.gptRole = new String(body, 4, body.length - 4, StandardCharsets.UTF_8);
            }
            send(GPT, ints(sub, 0));
            if (sub == 2 || sub == 5) {
                changeMode(8000);
                ask("First question: 1, 2 or 3?");
            }
        }

        /** Shows a question (cmd 11, 0 + text), then, once it has said it, the answer buttons (cmd 11, 2). */
        void ask(String question) {
            send(11, concat(ints(0), utf8(question)));
            new Thread(() -> {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
                send(11, ints(2));
            }, "robot gpt question").start();
        }

        /** LAN video: 3 = session request (answered with type + 1, accepted); 5 = signaling, an offer is answered with its own SDP. */
        void video(int sub, JsonObject req) {
            JsonObject res = new JsonObject();
            if (sub == 3) {
                res.addProperty("session_id", str(req, "session_id"));
                res.addProperty("session_type", req.has("session_type") ? req.get("session_type").getAsInt() + 1 : 1);
                res.addProperty("result", true);
            } else if ("SDP_OFFER".equalsIgnoreCase(str(req, "action"))) {
                JsonObject sdp = new JsonObject();
                sdp.addProperty("type", "answer");
                sdp.addProperty("sdp", str(parse(utf8(str(req, "messagePayload")), 0), "sdp"));
                res.addProperty("action", "SDP_ANSWER");
                res.addProperty("recipientClientId", str(req, "senderClientId"));
                res.addProperty("senderClientId", state.sn);
                res.addProperty("messagePayload", sdp.toString());
            } else {
                return;
            }
            send(CONTROL, concat(ints(sub), utf8(res.toString())));
        }
    }

    /** POSTs api/v1/robot/bindbytoken to the backend the app gave (its base URL without "https://"), if on this machine. */
    public static void registerWithBackend(RobotState state) {
        String host = state.serverHost == null ? "" : state.serverHost;
        if (host.isEmpty()) {
            return;
        }
        String base = (host.startsWith("http://") || host.startsWith("https://") ? host : "https://" + host);
        String h = java.net.URI.create(base).getHost();
        if (h == null || !(h.equals("localhost") || h.startsWith("127."))) {
            return; // only the backend stand-in on this machine
        }
        JsonObject p = new JsonObject();
        p.addProperty("bind_token", state.bindToken);
        p.addProperty("sn", state.sn);
        p.addProperty("ip", state.localIp);
        p.addProperty("version", state.version);
        p.addProperty("timestamp", state.bindTimestamp);
        p.addProperty("ssid", state.wifiSsid);
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    (base.endsWith("/") ? base : base + "/") + "api/v1/robot/bindbytoken").openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("param=" + java.net.URLEncoder.encode(p.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                in.readAllBytes();
            }
        } catch (IOException e) {
            System.out.println("robot stand-in: backend not reached: " + e);
        }
    }

    /** Fetches a program the app serves; kept as the robot's last program. */
    private boolean download(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                state.program = in.readAllBytes();
            }
            return c.getResponseCode() / 100 == 2;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Its log files as the gzip archive it uploads through the app. */
    private byte[] logArchive() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gz = new java.util.zip.GZIPOutputStream(out)) {
            gz.write(utf8("robot " + state.sn + " version " + state.version + " mode " + state.mode + " battery " + state.battery + "\n"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject parse(byte[] body, int offset) {
        try {
            String text = new String(body, offset, Math.max(0, body.length - offset), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int le(byte[] b, int off) {
        return ByteBuffer.wrap(b, off, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    static byte[] shortBytes(int value) {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort((short) value).array();
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static byte[] concat(byte[] a, byte[] b) {
        byte[] c = new byte[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /** Runs the robot alone: {@code [owner user id]}; -Drobot.sn, -Drobot.host, -Drobot.ap set its serial and addresses. */
    public static void main(String[] args) throws Exception {
        RobotStandIn robot = new RobotStandIn(System.getProperty("robot.host", "127.0.0.1"), CONTROL_PORT,
                System.getProperty("robot.ap", AP_HOST), BIND_PORT);
        robot.state.sn = System.getProperty("robot.sn", robot.state.sn);
        if (args.length > 0) {
            robot.state.ownerId = args[0];
        }
        robot.start();
        System.out.println("robot stand-in: SN " + robot.state.sn + " on " + robot.host + ":" + CONTROL_PORT
                + ", binding on " + robot.bindHost + ":" + BIND_PORT);
        Thread.currentThread().join();
    }
}
