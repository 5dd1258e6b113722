/*
 * Stand-in for the China Unicom one-key login SDK's tools: clearing its token cache. This stand-in never
 * obtains a token, so there is nothing cached to clear.
 */
package com.sdk.base.api;

import android.content.Context;

public class ToolUtils {

    public static void clearCache(Context context) {
    }
}
