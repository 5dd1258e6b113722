package cn.jaldenex.bean.game;

import cn.jaldenex.bean.BaseBean;

import com.anythink.nativead.api.NativeAd;
import com.kaijia.adsdk.bean.NativeAdResponse2;

/**
 * A self-rendered ad row of a list: the ad of one of the two networks (taku marks the second).
 */
public class InformationSelfRenderAdBean extends BaseBean {
    public NativeAdResponse2 nativeAdResponse2;
    public NativeAd nativeAd;
    public boolean taku;
}
