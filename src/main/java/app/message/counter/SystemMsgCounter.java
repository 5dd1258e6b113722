/*
 * Singleton counter for system messages that gives MsgCounter the system count and time keys. This
 * keeps its stored data apart from the user message counter, which shares the same preferences
 * file.
 */
package app.message.counter;

public class SystemMsgCounter extends MsgCounter {

    public static final String SYSTEM_COUNT_KEY = "system_msg_count";
    public static final String SYSTEM_TIME_KEY = "system_msg_time";

    public static volatile SystemMsgCounter instance;

    public static SystemMsgCounter getInstance() {
        if (instance == null) {
            synchronized (SystemMsgCounter.class) {
                if (instance == null) {
                    instance = new SystemMsgCounter();
                }
            }
        }
        return instance;
    }

    @Override
    public String getCountKey() {
        return SYSTEM_COUNT_KEY;
    }

    @Override
    public String getTimeKey() {
        return SYSTEM_TIME_KEY;
    }
}
