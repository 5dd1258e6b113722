/*
 * Stand-in for the China Mobile one-key login SDK's log switch.
 */
package com.cmic.gen.sdk.auth;

public class c {

    public static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
