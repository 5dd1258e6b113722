/*
 * Holds the state of one uploaded chunk: its offset, server context, CRC32 and checksum.
 * fillFromJson fills an existing instance from a response body and rejects bodies that lack a
 * usable crc32 or context, while toString emits the fields as a JSON object.
 */
package app.response.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.storage.upload.core.base.BaseResult;

/**
 * 该类有两个职责
 * 1. 用于serialize 一个分片上传的信息
 * 2. 根据JSON填充一个ChunkCheckpoint对象
 */

public class ChunkCheckpoint extends BaseResult {

    public long chunkOffset;
    public String chunkContext;
    public long chunkCrc32;
    public String chunkChecksum;

    /**
     * A missing "ctx" or "crc32" falls back to "0" or 0, and the check below turns either into a
     * JSONException, so a caller gets both values or an exception. An empty body leaves the object
     * untouched.
     */
    public static void fillFromJson(ChunkCheckpoint chunkCheckpoint, String json) throws JSONException {
        if (!TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            chunkCheckpoint.chunkOffset = object.optLong("offset", 0);
            chunkCheckpoint.chunkContext = object.optString("ctx", "0");
            chunkCheckpoint.chunkCrc32 = object.optLong("crc32", 0);
            chunkCheckpoint.chunkChecksum = object.optString("checksum", "0");
            if (chunkCheckpoint.chunkCrc32 == 0 || "0".equals(chunkCheckpoint.chunkContext)) {
                throw new JSONException("crc32 or context not found: " + json);
            }
        }
    }

    @Override
    public String toString() {
        // putOpt drops null values, so a null context or checksum is left out of the output.
        JSONObject ret = new JSONObject();
        try {
            ret.putOpt("offset", this.chunkOffset);
            ret.putOpt("context", this.chunkContext);
            ret.putOpt("crc32", this.chunkCrc32);
            ret.putOpt("md5", this.chunkChecksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret.toString();
    }

}
