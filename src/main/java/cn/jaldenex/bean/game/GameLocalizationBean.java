package cn.jaldenex.bean.game;

import cn.jaldenex.bean.game.speed.GameSpeedCCBean;

/**
 * 汉化所需账号；标志默认为 1，为 2 时需要(与 GameSpeedCCBean 相同)。
 */
public class GameLocalizationBean {
    public int sinicizationFlag;
    public int limitPackageFlag;
    public String limitPackage;
    public int garenaAccountFlag;
    public int fistAccountFlag;
    public int googleAccountFlag;

    public boolean isNeedGoogleAccount() {
        return googleAccountFlag == 2;
    }

    public boolean isNeedFistAccount() {
        return fistAccountFlag == 2;
    }

    public boolean isNeedGarenaAccount() {
        return garenaAccountFlag == 2;
    }

    public static GameLocalizationBean getGameLocalizationBean(GameInfo gameInfo) {
        GameLocalizationBean bean = new GameLocalizationBean();
        bean.sinicizationFlag = gameInfo.sinicizationFlag;
        bean.limitPackageFlag = gameInfo.limitPackageFlag;
        bean.limitPackage = gameInfo.limitPackage;
        bean.garenaAccountFlag = gameInfo.garenaAccountFlag;
        bean.fistAccountFlag = gameInfo.fistAccountFlag;
        bean.googleAccountFlag = gameInfo.googleAccountFlag;
        return bean;
    }

    public static GameLocalizationBean getGameLocalizationBean(GameSpeedCCBean speedBean) {
        GameLocalizationBean bean = new GameLocalizationBean();
        bean.sinicizationFlag = speedBean.sinicizationFlag;
        bean.limitPackageFlag = speedBean.limitPackageFlag;
        bean.limitPackage = speedBean.limitPackage;
        bean.garenaAccountFlag = speedBean.garenaAccountFlag;
        bean.fistAccountFlag = speedBean.fistAccountFlag;
        bean.googleAccountFlag = speedBean.googleAccountFlag;
        return bean;
    }
}
