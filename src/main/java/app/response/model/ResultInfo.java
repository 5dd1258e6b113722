/*
 * Holds one parsed server reply describing a file and converts it to and from JSON text. parse
 * fills the fields from a JSON object, with a fallback for each missing key, and toString writes
 * the same seven keys back, leaving out flag.
 */
package app.response.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultInfo {

    public String name;
    public long fileSize;
    public String mimeType;
    public String hash;
    public long createDate;
    public int code;
    public String message;
    public boolean flag;

    /**
     * Null or empty input, and text that is not a JSON object, both return an instance with Java
     * defaults (null strings, zero numbers, false flag), because the JSONObject constructor throws
     * before any setter runs. For valid JSON, each absent key takes its fallback: parsing
     * {"code":200} gives code 200, the default message, mimeType unknown, fileSize 0, hash -1 and
     * createDate set to the current time.
     */
    public static ResultInfo parse(String result){
        ResultInfo data = new ResultInfo();
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                data.setCode(object.optInt("code",500));
                data.setMessage(object.optString("message","服务器内部错误"));
                data.setMimeType(object.optString("mimeType","unknown"));
                data.setName(object.optString("name","fileName"));
                data.setFileSize(object.optLong("fileSize",0L));
                data.setCreateDate(object.optLong("createDate",System.currentTimeMillis()));
                data.setHash(object.optString("hash","-1"));
            }catch (JSONException  e){
                e.printStackTrace();
            }
        }
        return data;
    }

    public String getMimetype() {
        return mimeType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getHash() {
        return hash;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
    public void setCreateDate(long key) {
        this.createDate = key;
    }

    public void setFileSize(long key) {
        this.fileSize = key;
    }
    public void setName(String data) {
        this.name = data;
    }
    public void setHash(String url) {
        this.hash = url;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public void setMimeType(String smInfo) {
        this.mimeType = smInfo;
    }
    @Override
    public String toString() {
        JSONObject jo = new JSONObject();
        // putOpt skips null values, so an instance built from empty input serializes without
        // message, mimeType, name and hash, but still carries code, fileSize and createDate as
        // zeros.
        try {
            jo.putOpt("code",this.code);
            jo.putOpt("message",this.message);
            jo.putOpt("mimeType",this.mimeType);
            jo.putOpt("name",this.name);
            jo.putOpt("fileSize",this.fileSize);
            jo.putOpt("createDate",this.createDate);
            jo.putOpt("hash",this.hash);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jo.toString();
    }

    public int getCode() {
        return code;
    }
}
