/*
 * Stand-in for the China Unicom account SDK: only its log switch is used.
 */
package com.unikuwei.mianmi.account.shield;

public class UniAccountHelper {

    private static final UniAccountHelper instance = new UniAccountHelper();

    public boolean logEnable;

    public static UniAccountHelper getInstance() {
        return instance;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }
}
