// Stand-in for Agora RTM 1.x SendMessageOptions (io.agora.rtm, not served).
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableOfflineMessaging;
    public boolean enableHistoricalMessaging;
}
