/*
 * Stand-in for the China Mobile one-key login SDK's token callback: a result code and the JSON answer.
 */
package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

public interface GenTokenListener {

    void onGetTokenComplete(int requestCode, JSONObject result);
}
