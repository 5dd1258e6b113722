/*
 * Describes a resumable upload session: its key, offset, CRC32, upload id, and two parallel lists
 * of chunk contexts and their indices. The getters for key, uploadId, contexts and indices return
 * an empty value in place of null, which SessionCache relies on when matching keys and checking
 * lists. equals and hashCode are not overridden, so sets compare instances by identity.
 */
package app.response.model;

import java.util.ArrayList;

public class ResponseInfo2 {

    public String key;
    public long offset;
    public long crc32;
    public ArrayList<String> contexts;
    public ArrayList<Integer> indices;
    public String uploadId;

    public void setContexts(ArrayList<String> contexts) {
        this.contexts = contexts;
    }

    /**
     * When indices is unset, the method returns a fresh empty list, so adding to that list does
     * not change this object.
     */
    public ArrayList<Integer> getIndices() {
        if (indices == null) {
            return new ArrayList<>();
        }
        return indices;
    }

    public void setCrc32(long crc32) {
        this.crc32 = crc32;
    }

    public void setIndices(ArrayList<Integer> indices) {
        this.indices = indices;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        if (key == null) {
            return "";
        }

        return key;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getOffset() {
        return offset;
    }

    public ArrayList<String> getContexts() {
        if (contexts == null) {
            return new ArrayList<>();
        }
        return contexts;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        if (uploadId == null) {
            return "";
        }

        return uploadId;
    }

    @Override
    public String toString() {
        // Example: key "k", contexts [a, b] and indices [0, 1] give "k; context \ta\tb;; index
        // \t0\t1;". A null key prints as "null" because the field is read directly here, not
        // through getKey.
        String msg = key + "; context ";
        for (String ctx : getContexts()) {
            msg += "\t" + ctx;
        }
        msg += ";";
        msg += "; index ";
        for (Integer n : getIndices()) {
            msg += "\t" + n;
        }
        msg += ";";

        return msg;
    }

    public long getCrc32() {
        return crc32;
    }
}
