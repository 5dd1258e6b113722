/*
 * Singleton counter for user messages that gives MsgCounter the user count and time keys. This
 * keeps its stored data apart from the system message counter in the shared preferences file.
 */
package app.message.counter;

public class UserMsgCounter extends MsgCounter {
    public static final String USER_COUNT_KEY = "user_msg_count";
    public static final String USER_TIME_KEY = "user_msg_time";

    public static volatile UserMsgCounter instance;

    public static UserMsgCounter getInstance() {
        if (instance == null) {
            synchronized (UserMsgCounter.class) {
                if (instance == null) {
                    instance = new UserMsgCounter();
                }
            }
        }
        return instance;
    }

    @Override
    public String getCountKey() {
        return USER_COUNT_KEY;
    }

    @Override
    public String getTimeKey() {
        return USER_TIME_KEY;
    }
}
