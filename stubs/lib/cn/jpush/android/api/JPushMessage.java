// Stand-in for JPush's JPushMessage (cn.jpush, not served): the result of a tag/alias/mobile operation.
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "'}";
    }
}
