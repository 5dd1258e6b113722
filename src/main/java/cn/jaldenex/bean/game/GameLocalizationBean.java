package cn.jaldenex.bean.game;

public class GameLocalizationBean {
    public int sinicizationFlag;
    public int limitPackageFlag;
    public String limitPackage;
    public int garenaAccountFlag;
    public int fistAccountFlag;
    public int googleAccountFlag;

    public boolean isNeedGoogleAccount() {
        return googleAccountFlag == 1;
    }

    public boolean isNeedFistAccount() {
        return fistAccountFlag == 1;
    }

    public boolean isNeedGarenaAccount() {
        return garenaAccountFlag == 1;
    }
}
