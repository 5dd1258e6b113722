/*
 * Stand-in for the JPush (Jiguang) push SDK's alias/tag operation result, as handed to JPushMessageReceiver.
 */
package cn.jpush.android.api;

public class JPushMessage {

    public String alias = "";
    public int sequence;
    public int errorCode;

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
