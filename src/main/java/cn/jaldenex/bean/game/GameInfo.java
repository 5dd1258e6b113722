package cn.jaldenex.bean.game;

import cn.jaldenex.bean.PraiseBean;
import java.util.List;

public class GameInfo extends PraiseBean {
    public VersionInfo versionInfo;
    public int id;
    public String packageName;
    public String name;
    public String realPackageName;
    public int isAzq;
    public int isBoosterGame;
    public int isSupportVa;
    public int isDomestic;
    public int noVersionNumberFlag;
    public String detailPageLink;
    public int ageGroup;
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
    public int sinicizationFlag = 1;
    public int limitPackageFlag = 1;
    public String limitPackage;
    public int garenaAccountFlag = 1;
    public int fistAccountFlag = 1;
    public int googleAccountFlag = 1;

    public boolean isAzq() {
        return isAzq == 2;
    }

    public boolean isBoosterGame() {
        return isBoosterGame == 2;
    }

    public boolean isFakeSpeed() {
        return fakeSpeedFlag == 2;
    }
}
