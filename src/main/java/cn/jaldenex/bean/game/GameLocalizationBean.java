package cn.jaldenex.bean.game;

public class GameLocalizationBean {
    public int sinicizationFlag;
    public int limitPackageFlag;
    public String limitPackage;
    public int garenaAccountFlag;
    public int fistAccountFlag;
    public int googleAccountFlag;
}
