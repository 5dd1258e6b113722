package cn.jaldenex.bean.game;

import cn.jaldenex.bean.BaseBean;

import com.anythink.nativead.api.NativeAd;
import com.kaijia.adsdk.bean.NativeAdResponse2;

/**
 * 搜索结果中的自渲染信息流广告：非 taku 的由 AdViewHolder (类型 7) 显示，taku 的由 NativeAdHolder (类型 8) 显示
 */
public class InformationSelfRenderAdBean extends BaseBean {
    public NativeAdResponse2 nativeAdResponse2;
    public NativeAd nativeAd;
    public boolean taku;

    public InformationSelfRenderAdBean() {
        super(7);
    }

    public void build() {
        setViewType(taku ? 8 : 7);
    }
}
