/*
 * Holds a transfer's token, url, name, total size, bytes sent and an int status, set and read
 * through accessors. parse returns a new instance with default fields, and a body that is not a
 * JSON object is caught and printed instead of thrown.
 */
package app.response.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferInfo {
    public String token;
    public String url;
    public String name;

    public long totalSize;
    public long sentBytes;
    public int status;


    public TransferInfo(){

    }

    public int getStatus() {
        return status;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSentBytes(long sentBytes) {
        this.sentBytes = sentBytes;
    }

    public long getSentBytes() {
        return sentBytes;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public static TransferInfo parse(String body) {
        TransferInfo ret = new TransferInfo();
        try {
            new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
