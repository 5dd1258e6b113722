package app.core.presenter;

import android.os.Bundle;

import app.net.request.home.LastActivityIconRequest;
import app.net.request.home.NoticePopupRequest;
import app.request.user.OpenAppUnreadCoupon;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.prefs.CommonPreferences;
import app.core.presenter.common.FragmentPager;
import app.message.ConfigManager;
import app.navigation.WebPageNavigator;
import app.pay.huawei.HuaweiUtils;
import app.tracking.events.SplashMemberEvents;
import app.view.base.PageListView;

import cn.jaldenex.bean.coupons.DiscountCouponsResultBean;
import cn.jaldenex.bean.data.AnnouncementNoticeBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.request.EntityResponseBean;

import java.util.List;

/**
 * Presenter for the member recommendation page. It issues three independent one-shot requests,
 * each reporting to a callback supplied by the caller. The coupon request is skipped with a null
 * result when the coupon feature is off. The helper icon is reported only on success. The first
 * announcement is compared with the last stored id to flag it as newest. restoreState logs a
 * splash member event and opens a web page when the bundle asks for the member center, and
 * loadData adds Huawei app initialization when that payment channel is on.
 */
public class MemberRecommendPage extends FragmentPager<PageListView> {

    public interface GameHelperCallback {
        void onGameHelperLoaded(GameHelperItemBean bean);
    }

    public interface AnnouncementCallback {
        void onAnnouncementLoaded(AnnouncementNoticeBean bean, boolean newest);
    }

    public interface CouponCallback {
        void onCouponsLoaded(DiscountCouponsResultBean coupons);
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // bundle must be non-null here. getBoolean returns false for a missing key, so only an
        // explicit true opens the page.
        if (bundle.getBoolean("go_member_center")) {
            SplashMemberEvents.trackSplashMember();
            WebPageNavigator.openEmptyWebPage(activity);
        }
    }

    public void loadCoupons(final CouponCallback callback) {
        // With the feature off, the callback gets null at once and no request is sent. That is the
        // same value a failed request produces, so callers treat null as no coupons.
        if (!ConfigManager.getInstance().isCouponFunctionOn()) {
            if (callback != null) {
                callback.onCouponsLoaded(null);
            }
            return;
        }
        // The listener is attached before execute, so the response always finds it.
        ApiRequest<DiscountCouponsResultBean> apiRequest = new OpenAppUnreadCoupon();
        apiRequest.setListener(new CallbackDispatcher<DiscountCouponsResultBean>() {
            @Override
            public void onSuccess(EntityResponseBean<DiscountCouponsResultBean> response) {
                super.onSuccess(response);
                if (callback != null) {
                    callback.onCouponsLoaded(response.data);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<DiscountCouponsResultBean> response) {
                super.onFailure(response);
                // A failure reports null, matching the feature-off path.
                if (callback != null) {
                    callback.onCouponsLoaded(null);
                }
            }
        });
        apiRequest.execute();
    }

    /**
     * callback must be non-null, because it is called without a check. It runs only on success
     * with non-null data; a failure or empty data calls nothing.
     */
    public void loadGameHelper(final GameHelperCallback callback) {
        ApiRequest<GameHelperItemBean> apiRequest = new LastActivityIconRequest();
        apiRequest.setListener(new CallbackDispatcher<GameHelperItemBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameHelperItemBean> response) {
                super.onSuccess(response);
                if (response.data != null) {
                    callback.onGameHelperLoaded(response.data);
                }
            }
        });
        apiRequest.execute();
    }

    public void loadAnnouncements(final AnnouncementCallback callback) {
        ApiRequest<List<AnnouncementNoticeBean>> apiRequest = new NoticePopupRequest();
        apiRequest.setListener(new CallbackDispatcher<List<AnnouncementNoticeBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<AnnouncementNoticeBean>> response) {
                super.onSuccess(response);
                AnnouncementNoticeBean bean = null;
                boolean newest = false;
                if (response.data != null && response.data.size() > 0) {
                    // Only the first notice counts. For example, with stored id 7 and a first
                    // notice with id 9, newest is true and 9 is stored; the next load with id 9
                    // passes the same bean with newest false.
                    int lastNoticeId = CommonPreferences.getInstance().getAnnouncementNoticeId();
                    bean = response.data.get(0);
                    // A null first element leaves bean null and newest false, and the stored id is
                    // untouched.
                    if (bean != null && bean.id != lastNoticeId) {
                        newest = true;
                        CommonPreferences.getInstance().setAnnouncementNoticeId(bean.id);
                    }
                }
                if (callback != null) {
                    callback.onAnnouncementLoaded(bean, newest);
                }
            }

            @Override
            public void onFailure(EntityResponseBean<List<AnnouncementNoticeBean>> response) {
                super.onFailure(response);
                if (callback != null) {
                    // A failure reports no bean and not newest, so callers see the same result as
                    // an empty response.
                    callback.onAnnouncementLoaded(null, false);
                }
            }
        });
        apiRequest.execute();
    }

    @Override
    public void loadData() {
        // The base loading runs first, then the Huawei step.
        super.loadData();
        // Huawei app init runs on every load while that payment channel is on.
        if (ConfigManager.getInstance().isHuaweiChannelPaymentOn()) {
            HuaweiUtils.getInstance().initJosApps(activity);
        }
    }
}
