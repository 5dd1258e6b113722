/*
 * Stand-in for the Taku (TopOn) ad SDK's self-render view registry for a native ad.
 */
package com.anythink.nativead.api;

public class ATNativePrepareInfo {
}
