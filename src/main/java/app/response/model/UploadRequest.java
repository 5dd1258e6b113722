/*
 * Describes one upload request: the file's path and MD5, the target bucket and object key, and a
 * SessionMode.
 */
package app.response.model;

public class UploadRequest {

    public String fileMd5;

    public String bucketName;

    public String objectKey;


    public SessionMode mode;

    public String filePath;

    /**
     * mode starts as MODE1, so getMode returns null only after setMode(null).
     */
    public UploadRequest(){
        this.mode = SessionMode.MODE1;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public SessionMode getMode() {
        return mode;
    }

    public void setMode(SessionMode mode) {
        this.mode = mode;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getFilePath() {
        return filePath;
    }
}
