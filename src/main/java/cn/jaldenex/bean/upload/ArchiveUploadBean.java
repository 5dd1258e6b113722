package cn.jaldenex.bean.upload;

public class ArchiveUploadBean {
    public int archiveId;
    public int versionCode;
    public String versionName;
    public long fileSize;
    public int gameId;
    public String ext;
}
