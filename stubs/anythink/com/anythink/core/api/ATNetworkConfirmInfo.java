/*
 * Stand-in for the Taku (TopOn) ad SDK's download-confirm info (a type the listeners name; never created here).
 */
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
