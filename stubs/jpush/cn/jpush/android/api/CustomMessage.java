/*
 * Stand-in for the JPush (Jiguang) push SDK's custom (in-app) message, as handed to JPushMessageReceiver.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId = "";
    public String title = "";
    public String message = "";
    public String extra = "";

    @Override
    public String toString() {
        return "CustomMessage{" + "messageId=" + messageId + ", " + "title=" + title + ", " + "message=" + message + ", " + "extra=" + extra + "}";
    }
}
