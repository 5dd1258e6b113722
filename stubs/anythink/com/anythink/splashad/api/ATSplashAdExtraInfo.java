/*
 * Stand-in for the Taku (TopOn) ad SDK's splash dismiss info (a type the listener names; never created here).
 */
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
