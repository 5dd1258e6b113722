/*
 * Maps an upload response JSON object onto code, message, file name, bucket name and original file
 * name, and toString writes them back out as JSON. Every string field starts as "unknown", so a
 * field missing from the response reads as that marker instead of null.
 */
package app.response.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据响应的数据生成一个Bean类型的类
 */

public class UploadResponse {

    public final static String UNKNOWN = "unknown";
    public int code;
    public String fileName;
    public String bucketName;
    public String originalFileName;
    public String message;

    public UploadResponse() {
        this.bucketName = UNKNOWN;
        this.fileName = UNKNOWN;
        this.originalFileName = UNKNOWN;
        this.message = UNKNOWN;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public static UploadResponse fromJson(JSONObject json) {
        UploadResponse ret = new UploadResponse();
        // A response without "code" gives -1. Example: {"code":0,"fileName":"a.txt"} gives code 0,
        // fileName "a.txt", and "unknown" in the other three strings.
        ret.code = json.optInt("code", -1);
        ret.message = json.optString("message", UNKNOWN);
        ret.fileName = json.optString("fileName", UNKNOWN);
        ret.bucketName = json.optString("bucketName", UNKNOWN);
        ret.originalFileName = json.optString("originFileName", UNKNOWN);
        return ret;
    }

    //getters and setters

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFileName() {
        return fileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getMessage() {
        return message;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    @Override
    public String toString() {
        // putOpt skips null values, so a string set to null through a setter is left out, while
        // code is always written.
        JSONObject r = new JSONObject();
        try {
            r.putOpt("code", this.code);
            r.putOpt("message", this.message);
            r.putOpt("originalFileName", this.originalFileName);
            r.putOpt("fileName", this.fileName);
            r.putOpt("bucketName", this.bucketName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return r.toString();
    }

    public String getBucketName() {
        return bucketName;
    }
}
