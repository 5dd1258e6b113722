/*
 * Stand-in for the Taku (TopOn) ad SDK's native ad material (texts and image urls of a self-rendered ad).
 */
package com.anythink.nativead.api;

public class ATNativeMaterial {
}
