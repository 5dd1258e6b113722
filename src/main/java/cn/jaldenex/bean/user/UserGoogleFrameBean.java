package cn.jaldenex.bean.user;

import cn.jaldenex.bean.game.VersionInfo;

public class UserGoogleFrameBean {
    public String icon;
    public String gameName;
    public VersionInfo gameVersion;
    public String gamePackageName;
    public int gameId;
}
