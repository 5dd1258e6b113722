package cn.jaldenex.bean.game;

public class InformationSelfRenderAdBean {
    public NativeAdResponse2 nativeAdResponse2;
    public NativeAd nativeAd;
    public boolean taku;
}
