// Stand-in for JPush's CmdMessage (cn.jpush, not served): the result of an SDK command.
package cn.jpush.android.api;

public class CmdMessage {
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{msg='" + msg + "'}";
    }
}
