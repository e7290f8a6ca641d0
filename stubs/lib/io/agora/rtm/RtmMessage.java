// Stand-in for Agora RTM 1.x RtmMessage (io.agora.rtm, not served): a raw peer message.
package io.agora.rtm;

public class RtmMessage {
    private byte[] rawMessage;

    public byte[] getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(byte[] rawMessage) {
        this.rawMessage = rawMessage;
    }

    @Override
    public String toString() {
        return "RtmMessage{" + (rawMessage == null ? 0 : rawMessage.length) + " bytes}";
    }
}
