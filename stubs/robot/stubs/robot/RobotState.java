// Part of the robot stand-in: what the robot knows about itself and what the app has set on it.
package stubs.robot;

import com.google.gson.JsonObject;

public class RobotState {
    public volatile String sn = "LN0000000001";
    public volatile String model = "standin";
    public volatile String version = "1.2.0";
    /** Version the next firmware update (cmd 9) installs; null: the update changes nothing. */
    public volatile String updateTo;
    /** The user id that bound this robot (cmd 7); only this user passes auth (cmd 1). */
    public volatile String ownerId;
    public volatile int battery = 80;
    /** Main mode reported by cmd 4; 3 is idle. */
    public volatile int mode = 3;
    /** Game or mode command entered last (sub-command 1) and not yet left. */
    public volatile int game;
    public volatile String pairGroup;
    /** The last program the app had it download (program mode, sub-command 3). */
    public volatile byte[] program;
    public volatile String wifiSsid;
    public volatile String wifiPassword;
    public volatile String bindToken;
    public volatile String bindTimestamp;
    public volatile String serverHost;
    public volatile String country;
    public volatile String localIp;
    /** Novice guide steps the app sent (cmd 100400), in order: "type" or "type,tips". */
    public final java.util.List<String> guideSteps = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The dance, song or show playing (cmd 100000); 0: none. */
    public volatile int dance;
    /** The role the app gave its GPT play (cmd 101800, 2 or 5) and the answers given to its questions (4). */
    public volatile String gptRole;
    public final java.util.List<Integer> gptAnswers = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Drive commands the app sent (cmd 100900, sub-command 100 and up: wheels, ears, legs, actions), as their ints. */
    public final java.util.List<int[]> drives = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The last route command (cmd 102800): 3 runs the route, 4 stops it, 5 deletes it. */
    public volatile int pathPlanning;
    /** Voice commands the app had it carry out (cmd 101300, sub-command 2), as sent. */
    public final java.util.List<String> voiceIntents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Answer to the settings query (cmd 100600, type 4); the setters write into it. */
    public volatile JsonObject settings = defaults();

    static JsonObject defaults() {
        JsonObject s = new JsonObject();
        s.addProperty("battery", "80");
        s.addProperty("volume", "5");
        s.addProperty("brightness", "60");
        s.addProperty("face", "1");
        JsonObject voice = new JsonObject();
        voice.addProperty("locale", "en_US");
        voice.addProperty("voice", "");
        s.add("voice", voice);
        s.addProperty("face_call", 1);
        s.addProperty("image_text", 0);
        s.addProperty("behavior_settings", 1);
        s.addProperty("recharge_battery", 20);
        s.addProperty("is_auto_recharge", 1);
        s.addProperty("recharge_minutes", 45);
        s.addProperty("auto_exit_charge_max_battery", 100);
        s.addProperty("hello_exit_charge_max_battery", 70);
        s.addProperty("recharge_priority", 1);
        s.addProperty("listen_actively", 1);
        s.addProperty("auto_gpt", 1);
        s.addProperty("is_no_inter_auto_recharge", 1);
        return s;
    }
}
