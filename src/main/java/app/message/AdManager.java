/*
 * Decides whether to request in-app ads and hands them to the AdApplication layer, gated by
 * ConfigManager switches and the user's VIP state from UserManager. showNativeAd picks a container
 * by type and tells a DialogController whether an ad is wanted. It then passes an AdDisplay whose
 * callbacks forward dismiss and show back to that controller. loadSelfRenderAd wraps whichever
 * kind of loaded ad arrives into an InformationSelfRenderAdBean for the listener. showSplashAd
 * either runs the navigation callback at once or leaves it to the splash callbacks, and the class
 * keeps no ad state beyond its lazily created shared instance.
 */
package app.message;

import android.app.Activity;
import android.view.ViewGroup;

import app.main.listener.game.DialogController;
import app.main.listener.game.InformationAdListener;
import app.pay.huawei.UserManager;
import app.util.BaseUtils;

import cn.jaldenex.bean.game.InformationSelfRenderAdBean;

import com.anythink.nativead.api.NativeAd;
import com.kaijia.adsdk.bean.NativeAdResponse2;
import com.garnorio.ad.AdApplication;

import ad.mediation.AdConfigManager;
import ad.mediation.AdDisplay;
import ad.mediation.InterstitialCallback;
import ad.mediation.NativeAdCallback;

import java.util.List;

/**
 * 描述: 自渲染和开屏广告管理(单例)
 */
public class AdManager extends BaseUtils {

    /**
     * Volatile so that the double-checked locking in getInstance hands a fully built object to
     * other threads.
     */
    public static volatile AdManager instance;

    /**
     * Builds the instance on the first call only. The inner null check stops two threads that both
     * passed the outer check from each creating an object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    // 自渲染广告类型1
    public static final int TYPE_ONE = 1;

    // 自渲染广告类型2
    public static final int TYPE_TWO = 2;

    /**
     * 显示弹窗(提供给特定的回调)
     *
     * @param activity         平台的activity
     * @param topContainer     顶部弹窗容器
     * @param centerContainer  中间弹窗容器
     * @param type             广告类型 1 或 2
     * @param dialogController 弹窗显示状态回调
     */
    public void showNativeAd(Activity activity, ViewGroup topContainer, ViewGroup centerContainer, int type
            ,DialogController dialogController) {
        // 是否需要弹窗
        boolean need = false;
        // 根据type参数和广告配置选择顶部或中部容器
        ViewGroup container;
        // Type 1 always uses topContainer, and type 2 picks the top or center container from the
        // container switch. For both types the ad is wanted only when its switch is on and
        // isVipNow is false, so a current VIP with type 2 gets need false and nothing is
        // requested.
        switch (type) {
            //根据type值，选择加载顶部或中部容器
            case TYPE_ONE:
                // 如果user处于非vip状态 并且 广告可以展示
                if (ConfigManager.getInstance().isNativeAdTypeOneOn() && !UserManager.getInstance().isVipNow()) {
                    need = true;
                }
                container = topContainer;
                break;
            case TYPE_TWO:
                // 如果user处于非vip状态 并且 广告可以展示
                if (ConfigManager.getInstance().isNativeAdTypeTwoOn() && !UserManager.getInstance().isVipNow()) {
                    need = true;
                }
                boolean on = ConfigManager.getInstance().isNativeAdContainerOn();
                // on==true 使用顶部容器，否则使用中部容器
                container = on ? topContainer : centerContainer;
                break;
            default:
                // 其他类型没有容器
                need = true;
                // Any other type sets need to true without checking switches or VIP state. The
                // controller is told to become visible and the request still goes out, with a null
                // container.
                container = null;
                break;
        }
        // The controller learns the decision before any ad request, including when need is false,
        // so it can react even when no ad will come.
        if (dialogController!=null) {
            dialogController.onDialogVisibilityChanged(need);
        }
        if (need) {
            AdApplication.showFullScreenAd(activity, new AdDisplay() {

                // 开关状态获取
                @Override
                public boolean isReady() {
                    // The switch is read on each call rather than captured, so a change between
                    // the request and the display still takes effect.
                    return ConfigManager.getInstance().isSelfRenderShowOn();
                }

                // 获取容器
                @Override
                public ViewGroup getContainer() {
                    // container is assigned exactly once in each switch branch, which makes it
                    // effectively final and usable inside this anonymous class.
                    return container;
                }

                /**
                 * 类型2时返回配置的广告位名称
                 */
                @Override
                public String getPlacementName() {
                    // Type 1 and unknown types return null here, leaving placement selection to
                    // the ad layer.
                    if (type == TYPE_TWO) {
                        return  AdConfigManager.getInstance().getConfig().getGomoreConfig().selfRenderInformationAdId;
                    }
                    return null;
                }

                @Override
                public void release() {

                }

                @Override
                public void dismiss() {
                    // 提供一个关闭弹窗的回调 方便关闭
                    if (dialogController!=null) {
                        dialogController.dismiss();
                    }
                }

                @Override
                public void show() {
                    // 提供弹窗显示的回调方法,方便显示
                    if (dialogController!=null) {
                        dialogController.show();
                    }
                }

            });
        }

    }


    /**
     * 加载信息自渲染广告
     * @param activity 当前activity
     * @param informationAdListener 广告加载完成的回调
     */
    public void loadSelfRenderAd(Activity activity, InformationAdListener informationAdListener) {
        // 判断是否开启了信息流自渲染
        boolean is = ConfigManager.getInstance().isSelfRenderInfoOn() && !UserManager.getInstance().isVipNow();
        if (is) {
            // Nothing is requested when the information-flow switch is off or the user is
            // currently a VIP, and the listener is then never called.
            AdApplication.showAdView(activity, new NativeAdCallback() {

                @Override
                public void onNativeAdsLoaded(List<NativeAdResponse2> nativeAdResponse2s) {
                    // 因为显示只有一条，所以拿第一条
                    NativeAdResponse2 nativeAdResponse2 = nativeAdResponse2s.get(0);
                    InformationSelfRenderAdBean adBean = new InformationSelfRenderAdBean();
                    adBean.nativeAdResponse2 = nativeAdResponse2;
                    // 标记不是taku的自渲染
                    adBean.taku = false;
                    if (informationAdListener != null) {
                        // Both load paths report the finished bean through onAdClicked. The taku
                        // flag tells the receiver which of the bean's two ad fields is filled.
                        informationAdListener.onAdClicked(adBean);
                    }
                }

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    InformationSelfRenderAdBean adBean = new InformationSelfRenderAdBean();
                    adBean.nativeAd = nativeAd;
                    // 标记是taku的自渲染
                    adBean.taku = true;
                    // Only the NativeAd path calls build before handing the bean over.
                    adBean.build();
                    if (informationAdListener != null) {
                        informationAdListener.onAdClicked(adBean);
                    }
                }

            });
        }

    }

    /**
     * 显示开屏广告
     *
     * @param navigationCallback 关闭开屏页面 获取跳转的回调
     * @param activity 当前activity
     */
    public void showSplashAd(Activity activity, Runnable navigationCallback) {
        // Stays true unless an ad is actually requested, so the final check runs navigation when
        // the switch is off or the user passes the VIP check.
        boolean needNavigation = true;
        // 预判开关是否开启,开关关闭直接跳转
        if (ConfigManager.getInstance().isSplashAdOn()) {
            // 根据配置选择判断是否是会员还是是否是期内会员
            boolean checkVip = ConfigManager.getInstance().isSplashVipCheckEnabled() ? UserManager.getInstance().isVip() : UserManager.getInstance().isVipNow();
            if (!checkVip) {
                // 如果不是会员 需要展示广告
                needNavigation = false;
                // Once the ad is requested, navigation is left to this callback. Both dismiss and
                // onLoadFailed run navigationCallback, so a failed load still moves the user on.
                AdApplication.showSplashAd(activity, new InterstitialCallback() {

                    @Override
                    public boolean canShow() {
                        return true;
                    }

                    @Override
                    public boolean isReady() {
                        return false;
                    }

                    @Override
                    public void onShow() {}

                    @Override
                    public void dismiss() {
                        // 关闭当前页面的时候 走activity跳转回调
                        if (navigationCallback != null) {
                            navigationCallback.run();
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        if (navigationCallback != null) {
                            navigationCallback.run();
                        }
                    }

                });
            }
        }
        // 不需要广告，直接跳转
        if (needNavigation && navigationCallback != null) {
            navigationCallback.run();
        }
    }

}
