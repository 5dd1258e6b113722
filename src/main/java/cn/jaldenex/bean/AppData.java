package cn.jaldenex.bean;

/**
 * An app's download state as the icon layout shows it: status 0 normal, 1 starting, 2 installing,
 * any other value downloading with progress of total bytes.
 */
public class AppData {
    public int status;
    public long progress;
    public long total;

    public boolean isStatusNormal() {
        return status == 0;
    }

    public boolean isStatusStart() {
        return status == 1;
    }

    public boolean isStatusInstall() {
        return status == 2;
    }
}
