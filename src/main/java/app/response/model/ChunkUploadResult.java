/*
 * Parses a chunk upload response body into code, message, hash and key. fromJson builds a new
 * result and fillFromJson writes the same fields into an existing one. Both set only the fields
 * whose keys are present and catch parse errors, so a caller gets an unfilled result instead of an
 * exception. The code goes through setCode, inherited from BaseResult.
 */
package app.response.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.upload.core.base.BaseResult;

public class ChunkUploadResult extends BaseResult {

    /**
     * Holds the body's "message" value.
     */
    public String message2;
    public String hash;
    public String key;


    public static ChunkUploadResult fromJson(String body) {
        ChunkUploadResult ret = new ChunkUploadResult();
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                // Checking has() first means an absent key leaves the field as it was instead of
                // overwriting it with the optX default.
                if (json.has("code")) {
                    ret.setCode(json.optInt("code", 0));
                }

                if (json.has("message")) {
                    ret.message2 = json.optString("message", "");
                }

                if (json.has("hash")) {
                    ret.hash = json.optString("hash", "");
                }

                if (json.has("key")) {
                    ret.key = json.optString("key", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Applies the same mapping as fromJson to the caller's instance, and an empty body changes
     * nothing.
     */
    public static void fillFromJson(ChunkUploadResult chunkUploadResult, String body) {
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONObject json = new JSONObject(body);
                if (json.has("code")) {
                    chunkUploadResult.setCode(json.optInt("code", 0));
                }

                if (json.has("message")) {
                    chunkUploadResult.message2 = json.optString("message", "");
                }

                if (json.has("hash")) {
                    chunkUploadResult.hash = json.optString("hash", "");
                }

                if (json.has("key")) {
                    chunkUploadResult.key = json.optString("key", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
