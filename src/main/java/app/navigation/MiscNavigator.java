/*
 * Opens store, welfare and gift screens. openTaskPage and openTaskListPage do not open anything
 * directly: they hand a ClickDispatcher to the application instance, and the page starts only when
 * onAlternate is called back. The other methods start their fragment at once. openDefaultWebPage
 * delegates to WebPageNavigator with a URL read from ConfigManager.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.common.listener.ClickDispatcher;
import app.message.ConfigManager;
import app.store.detail.StoreDetailFragment;
import app.store.detail.StoreExchangeRecordDetailFragment;
import app.store.detail.StoreFragment;

import case_.try_.while_.welfare.ConsumptionDetailFragment;
import case_.try_.while_.welfare.GiftInfoDetailFragment;
import case_.try_.while_.welfare.WelfareFragment;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

public class MiscNavigator extends ActivityLauncher {
    public static void openTaskPage(final Context context) {
        // The Intent is built inside the callback, so no screen opens until dispatch invokes
        // onAlternate. The captured context must still be usable when that callback runs.
        BoxApplication.instance.dispatch(new ClickDispatcher() {

            @Override
            public void onAlternate() {
                Intent intent = new Intent();
                startActivity(context, StoreExchangeRecordDetailFragment.class, getAppString(R.string.Ff), intent);
            }
        });

    }

    public static void openPageWithId(final Context context, final int id) {
        Intent intent = new Intent();
        // These flags and the int id are all the gift detail fragment receives; the two false
        // values switch off its title bar and loading display.
        intent.putExtra("f_translucent", 1);
        intent.putExtra("id", id);
        intent.putExtra("has_title", false);
        intent.putExtra("has_loading", false);
        startActivity(context, GiftInfoDetailFragment.class, getAppString(R.string.Zh), intent);
    }

    public static void openGoodsListPage(final Context context) {
        Intent intent = new Intent();
        startActivity(context, ConsumptionDetailFragment.class, getAppString(R.string.Dl), intent);
    }

    public static void openDefaultWebPage(final Context context) {
        // The final false hides the title bar; openUrlWithTitle then sets expandTitleBar to true
        // and hasRewardVideo to false.
        WebPageNavigator.openUrlWithTitle(context, ConfigManager.getInstance().getUserScoreFreeUrl(), getAppString(R.string.xj), false);
    }

    public static void openTaskListPage(final Context context) {
        BoxApplication.instance.dispatch(new ClickDispatcher() {

            @Override
            public void onAlternate() {
                Intent intent = new Intent();
                startActivity(context, StoreFragment.class, getAppString(R.string.wm), intent);
            }
        });

    }

    public static void openTaskDetailPage(final Context context) {
        Intent intent = new Intent();
        startActivity(context, WelfareFragment.class, getAppString(R.string.Mo), intent);
    }

    public static void openGoodsPage(final Context context, final String goodsId) {
        Intent intent = new Intent();
        intent.putExtra("goods_id", goodsId);
        startActivity(context, StoreDetailFragment.class, getAppString(R.string.xm), intent);
    }
}
