package cn.jaldenex.bean.game;

import cn.jaldenex.bean.PraiseBean;
import java.util.List;

public class GameInfo extends PraiseBean {
    public VersionInfo versionInfo;
    public int id;
    public String packageName;
    public String name;
    public String realPackageName;
    public String isAzq;
    public String isBoosterGame;
    public String isSupportVa;
    public String isDomestic;
    public String noVersionNumberFlag;
    public String detailPageLink;
    public String ageGroup;
    public String thirdWebsite;
    public String speedSpecialTip;
    public int speedSpecialTipFlag;
    public List<RegionInfo> regions;
    public String serverRegion;
    public boolean hasLimitFreeGpm;
    public String ext;
    public String banner;
    public int mGameType;
    public String video;
    public int fakeSpeedFlag;
    public String devRecommend;
    public String coverImage;
    public String commentCount;
}
