/*
 * Keeps process-wide channel settings in static fields and decides whether the running build
 * counts as a market channel, which in turn gates ads, updates and buying. loadChannels fetches
 * the channel list, copies the switches of the first entry that matches the app's own channel,
 * then sets inInit. Before that, checkMarketChannel falls back to LibApplication; afterwards it
 * uses the loaded flags and passes them to CommonPreferences. isShowAd, isOpenUpdate and isShowBuy
 * read stored values only for a market channel and return fixed defaults otherwise.
 */
package app.image;

import android.text.TextUtils;

import app.message.ConfigManager;
import app.net.api.service.channel.ChannelListRequest;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.prefs.CommonPreferences;
import app.util.AppLogger;

import cn.jaldenex.bean.common.ChannelBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.settings.FilterChannelBean;
import cn.jaldenex.lib.application.LibApplication;

import java.util.ArrayList;
import java.util.List;

public class ChannelManager {

    public final static String TAG = "goto";

    public static boolean inInit = false;
    /**
     * Starts true, and loadChannels sets it false when an entry matches. After init, a market
     * channel is therefore one with a matching entry.
     */
    public static boolean marketChannelFlag = true;
    public static boolean showBuy = false;
    public static boolean openAdSwitch = true;
    public static boolean openUpdateSwitch = false;
    public static List<ChannelBean> channelList = new ArrayList();

    public static void loadChannels() {
        ApiRequest<List<ChannelBean>> channelListRequest = new ChannelListRequest();
        channelListRequest.setListener(new CallbackDispatcher<List<ChannelBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<ChannelBean>> responseBean) {
                super.onSuccess(responseBean);
                // The list is cleared before the null check, so a response with no data leaves it
                // empty. The do/while(false) only gives break a block to leave, and inInit is set
                // after it in both cases.
                getChannelList().clear();
                do {
                    if (null == responseBean.data) {
                        break;
                    }
                    getChannelList().addAll(responseBean.data);
                    String marketChannel = LibApplication.instance.getChannel();
                    // Only the first matching entry is used. With no match, the flags keep their
                    // previous values.
                    for (Object item : getChannelList()) {
                        ChannelBean bean = (ChannelBean) item;
                        if (bean.checkMarketVersion(marketChannel)) {
                            setMarketChannelFlag(false);
                            setShowBuy(bean.isShowBuy());
                            setOpenAdSwitch(bean.isOpenAdSwitch());
                            setOpenUpdateSwitch(bean.isOpenUpdateSwitch());
                            break;
                        }
                    }
                } while (false);
                setInInit(true);
            }
        });
        channelListRequest.execute();
    }

    public static boolean isChannelInMarket(String targetChannel) {
        FilterChannelBean filterChannelBean = ConfigManager.getInstance().getFilterChannel();
        // The app's own channel picks one of six filter lists. Any other channel, an empty target
        // or a missing filter config returns false.
        if (TextUtils.isEmpty(targetChannel) || filterChannelBean == null) {
            return false;
        }
        List<String> targetList = null;
        String marketChannel = LibApplication.instance.getChannel();
        switch (marketChannel) {
            case "market_huawei":
                targetList = filterChannelBean.market_huawei;
                break;
            case "market_oppo":
                targetList = filterChannelBean.market_oppo;
                break;
            case "market_vivo":
                targetList = filterChannelBean.market_vivo;
                break;
            case "market_xiaomi":
                targetList = filterChannelBean.market_xiaomi;
                break;
            case "market_baidu":
                targetList = filterChannelBean.market_baidu;
                break;
            case "market_yingyongbao":
                targetList = filterChannelBean.market_yingyongbao;
                break;
        }
        if (targetList == null) {
            return false;
        }
        for (String item : targetList) {
            AppLogger.logErrorTag("channel_filter tag=" + item);
            if (targetChannel.equals(item)) {
                return true;
            }
        }
        return false;
    }

    public static boolean setOpenAdSwitch(boolean openAdSwitch) {
        ChannelManager.openAdSwitch = openAdSwitch;
        return openAdSwitch;
    }

    public static boolean setOpenUpdateSwitch(boolean openUpdateSwitch) {
        ChannelManager.openUpdateSwitch = openUpdateSwitch;
        return openUpdateSwitch;
    }

    public static boolean setShowBuy(boolean showBuy) {
        ChannelManager.showBuy = showBuy;
        return showBuy;
    }

    public static boolean setInInit(boolean inInit) {
        ChannelManager.inInit = inInit;
        return inInit;
    }

    public static void refreshShowBuyFlag() {
        // showBuy becomes true when the stored "showBuy" string is empty or absent, and false for
        // any other value.
        showBuy = TextUtils.isEmpty(CommonPreferences.getInstance().getPrefs().getString("showBuy", ""));
    }

    public static boolean isShowAd() {
        boolean show = true;
        // checkMarketChannel runs first, so once inInit is set it has already handed the current
        // switches to setVersionChannelConfig before this read. Non-market builds always show ads.
        if (checkMarketChannel()) {
            show = CommonPreferences.getInstance().getVersionShowAd();
        }
        AppLogger.logError(TAG, "isShowAd =" + show);
        return show;
    }

    public static boolean isOpenUpdate() {
        boolean show = false;
        if (checkMarketChannel()) {
            show = CommonPreferences.getInstance().getVersionOpenUpdate();
        }
        AppLogger.logError(TAG, "isOpenUpdate =" + show);
        return show;
    }

    public static boolean isShowBuy() {
        boolean show = true;
        if (checkMarketChannel()) {
            show = CommonPreferences.getInstance().getVersionShowBuy();
        }
        AppLogger.logError(TAG, "isShowBuy =" + show);
        return show;
    }

    public static boolean checkMarketChannel() {
        // 渠道配置加载完成后以其为准，并保存到本地
        boolean isMarketChannel = inInit ? !marketChannelFlag : LibApplication.instance.isMarketChannel();
        boolean isShowBuyNew = CommonPreferences.getInstance().getVersionShowBuy();
        // After init, the loaded showBuy replaces the stored one. Before init, nothing is written.
        isShowBuyNew = inInit ? showBuy : isShowBuyNew;

        AppLogger.logInfo(TAG, "isMarketChannel=" + isMarketChannel, "inInit=" + inInit, "isShowBuy=" + isShowBuyNew, LibApplication.instance.getChannel());

        if (inInit) {
            CommonPreferences.getInstance().setVersionChannelConfig(isMarketChannel, isShowBuyNew, openAdSwitch, openUpdateSwitch);
        }
        return isMarketChannel;
    }

    /**
     * Returns the live static list, raw-typed, so callers cast each item as loadChannels does.
     */
    public static List getChannelList() {
        return channelList;
    }

    public static boolean setMarketChannelFlag(boolean marketChannelFlag) {
        ChannelManager.marketChannelFlag = marketChannelFlag;
        return marketChannelFlag;
    }

}
