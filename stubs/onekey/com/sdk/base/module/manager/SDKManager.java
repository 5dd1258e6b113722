/*
 * Stand-in for the China Unicom one-key login SDK's manager: only its log switch is used.
 */
package com.sdk.base.module.manager;

public class SDKManager {

    public static boolean debug;

    public static void setDebug(boolean debug) {
        SDKManager.debug = debug;
    }
}
