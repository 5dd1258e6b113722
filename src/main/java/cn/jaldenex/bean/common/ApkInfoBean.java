package cn.jaldenex.bean.common;

import android.content.pm.PackageInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

public class ApkInfoBean {
    public GameInfoAndTagBean mTagBean;
    public PackageInfo packageInfo;
    public int mType;
    public int position;
    public CharSequence mSequence;
    public String letter;
    public String signature;
    public long mFileLength;
}
