package cn.jaldenex.bean.game.speed;

public class GameResourceBean {
    public int gameId;
    public String downloadUrl;
    public String realPackageName;
    public String dir;
    public int id;
    public long fileSize;
    public int versionCode;
    public String versionName;
}
