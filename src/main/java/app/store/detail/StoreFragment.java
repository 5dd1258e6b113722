/*
 * Lists store goods below an inflated header that shows the user's avatar, delivery address and a
 * count. Tapping an item's goods control logs an event and hands the item to the presenter for
 * exchange, and tapping the row opens that item's goods page. Choosing the header address submits
 * it to the presenter with an empty second argument. The fragment registers with three shared
 * listener sources when its content view is created and removes itself in onDestroy; their address
 * and value callbacks update the header. Toolbar state follows list scrolling.
 */
package app.store.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.gift.StoreGoodsHolder;
import app.ui.adapter.store.StoreGoodsProvider;
import app.api.callback.AddressGoodsCallback;
import app.ui.base.ListPageAdapter;
import app.core.presenter.store.GoodsExchangePage;
import app.ui.page.LinearListFragment;
import app.navigation.MiscNavigator;
import app.tracking.events.MallEvents;
import app.pay.huawei.AddressStore;
import app.pay.huawei.UserManager;
import app.emoji.ToolbarScrollHelper;
import app.listener.ListenerHub;

import cn.jaldenex.R;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.bean.user.UserAddressInfo;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

public class StoreFragment extends LinearListFragment<GoodsExchangePage, StoreGoodsItemBean>
        implements AddressGoodsCallback {

    /**
     * Created in configureRecyclerView, and onAddress, onIndexSelected and onListScrolled all use
     * it, so they rely on that method having run first.
     */
    public StoreHeaderView headerView;

    @FindView(R.id.qv)
    public TextView emptyHint;

    @Override
    public int getMenuRes() {
        return R.menu.default__2;
    }

    @Override
    public int getSpanCount() {
        return 2;
    }

    @Override
    public ListPageAdapter<StoreGoodsItemBean> createAdapter() {
        return new StoreGoodsProvider()
                .setGoodsProvider(new StoreGoodsHolder.OnGoodsClickListener() {
                    @Override
                    public void onGoodsClick(StoreGoodsItemBean bean) {
                        MallEvents.trackMallExchange();
                        // This listener handles the holder's goods click; a row event goes through
                        // onEvent and opens the goods page instead.
                        presenter.exchangeGoods(bean);
                    }
                })
                .setHeader(this);
    }

    @Override
    public void onAddress(UserAddressInfo info) {
        headerView.setAddress(info);
    }

    @Override
    public void onIndexSelected(int index) {
        // The index is shown as plain text, so 3 is displayed as "3".
        headerView.setCount(index);
    }

    @Override
    public String getPageName() {
        return "StoreFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.u6;
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);

        toolbar.reset();
        // The hint starts hidden, and INVISIBLE keeps its layout space, until onMessage receives a
        // non-empty message.
        emptyHint.setVisibility(View.INVISIBLE);
        // Each of these three registrations is matched by a removal in onDestroy.
        UserManager.getInstance().addListener(this);
        ListenerHub.getInstance().addListener(this);
        AddressStore.getInstance().addListener(this);
    }

    @Override
    public void showEmptyMessage(CharSequence message) {
        super.showEmptyMessage(message);
        // 空视图顶部留出头部的高度
        emptyContainer.setPadding(0, headerContainer.getHeight(), 0, 0);
    }

    @Override
    public void onMessage(String message) {
        // Null and empty messages both hide the hint; setText still runs afterwards, so any old
        // text is replaced.
        if (TextUtils.isEmpty(message)) {
            emptyHint.setVisibility(View.INVISIBLE);
        } else {
            emptyHint.setVisibility(View.VISIBLE);
        }
        emptyHint.setText(message);
    }

    @Override
    public void onListScrolled(RecyclerView view, int dx, int dy) {
        super.onListScrolled(view, dx, dy);

        // StoreHeaderView is passed as a value supplier. Its getValue gives the gap between the
        // tip text's bottom and the header image's bottom, and the helper uses that gap along with
        // the presenter's page title.
        ToolbarScrollHelper.updateOnScrollTop(toolbar,
                layoutManager,
                headerView,
                presenter.getPageTitle());
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);

        View headerView = LayoutInflater.from(activity).inflate(R.layout.t6, null);
        this.recyclerView.addHeaderView(headerView);
        this.recyclerView.setDecorationOffsetDp(0);
        this.recyclerView.setDividerDrawable(null);

        // The local headerView shadows the field. The field holds the helper wrapping the inflated
        // view, while headerContainer keeps the raw view for the padding in showEmptyMessage.
        this.headerView = new StoreHeaderView(this, headerView, activity);
        // The empty hint is shared with the header so that its getValue can measure against it.
        this.headerView.setTipView(emptyHint);
        this.headerView.setAddressListener(new StoreHeaderView.AddressCallback() {
            @Override
            public void onAddressSelected(UserAddressInfo info) {
                MallEvents.trackMallExchangeBase();
                presenter.submitAddress(info, "");
            }
        });
        headerContainer = headerView;
    }

    @Override
    public void onEvent(View view, int position, StoreGoodsItemBean itemInfo) {
        super.onEvent(view, position, itemInfo);

        MallEvents.trackMallProductDetail();
        // The navigator takes the item id as a string.
        MiscNavigator.openGoodsPage(activity, String.valueOf(itemInfo.id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AmApplication.instance.setTaskRecord(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        UserManager.getInstance().removeListener(this);
        ListenerHub.getInstance().removeListener(this);
        AddressStore.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is not checked, so every menu item opens the same page; returning true
        // marks the selection as handled.
        MallEvents.trackMallExchangeRecord();
        MiscNavigator.openTaskPage(activity);
        return true;
    }

    @Override
    public void onModeChanged(int value) {

    }

    @Override
    public void onValue(int value) {
        // Values from the registered source go straight to the header count through
        // onIndexSelected.
        onIndexSelected(value);
    }

    public View headerContainer;
}
