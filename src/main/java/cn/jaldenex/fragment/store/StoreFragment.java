/*
 * Shows a two-column grid of store goods under an address header. onRecyclerViewCreated inflates
 * the header, adds it to the recycler and builds the AddressPopup attached to hintText. Address
 * picks go to presenter.submitAddress, and updates come back through onAddressUpdated. Tapping a
 * card opens its detail page, while the card's buy action tracks a click and asks the presenter to
 * exchange the goods. The account, session and network listeners added in initView are removed in
 * onDestroy, and each scroll reports exposure data for tracking.
 */
package cn.jaldenex.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.adapter.gift.StoreGoodsAdapter;
import cn.jaldenex.adapter.holder.gift.StoreGoodsItemHolder;
import cn.jaldenex.application.AmApplication;
import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.bean.user.UserAddressInfo;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

import core.app.helper.stat.StatHelper;
import core.app.helper.account.AccountManager;
import core.app.helper.account.NetworkMonitor;
import core.app.helper.route.GiftCenterLauncher;
import core.app.helper.track.ExposureTracker;
import core.app.helper.track.session.Session;
import core.app.view.store.StoreView;
import core.app.presenter.store.StorePresenter;
import core.app.widget.address.AddressPopup;

public class StoreFragment extends RecycleFragment<StorePresenter, StoreGoodsItemBean> implements StoreView {

    @FindView(R.id.TF)
    public TextView hintText;

    /**
     * Created in onRecyclerViewCreated. selectTab, onAddressUpdated and onScrolled dereference it,
     * so they rely on that call having happened first.
     */
    public AddressPopup addressPopup;

    /**
     * Holds the inflated address header. Its height is used as top padding in showEmptyState.
     */
    public View headerView;

    @Override
    public int getSpanCount() {
        // Two spans, so the goods are laid out two per row.
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.instance.registerListener(this);
    }

    @Override
    public int getMenuResId() {
        return R.menu.default__2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountManager.getInstance().removeListener(this);
        Session.getInstance().removeListener(this);
        NetworkMonitor.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not inspected: any menu selection opens the exchange record page and returns
        // true to mark the selection as consumed.
        StatHelper.trackExchangeRecordClick();
        GiftCenterLauncher.openExchangeRecord(activity);
        return true;
    }

    @Override
    public BaseViewAdapter<StoreGoodsItemBean> createAdapter() {
        // Buy clicks on a card go to presenter.exchangeGoods. This is separate from onItemClick
        // below, which opens the detail page.
        return new StoreGoodsAdapter().setListener(new StoreGoodsItemHolder.ItemClickListener() {
            @Override
            public void onItemClick(StoreGoodsItemBean bean) {
                StatHelper.trackBuyClick();
                presenter.exchangeGoods(bean);
            }
        }).setFragment(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar.showEmpty();
        // INVISIBLE keeps the hint's space in the layout until setHintText receives non-empty
        // text.
        hintText.setVisibility(View.INVISIBLE);
        // These three registrations are paired with the three removals in onDestroy.
        AccountManager.getInstance().addListener(this);
        Session.getInstance().addListener(this);
        NetworkMonitor.getInstance().addListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.C5;
    }

    @Override
    public void onItemClick(View view, int position, StoreGoodsItemBean item) {
        super.onItemClick(view, position, item);
        StatHelper.trackItemClick();
        // The numeric goods id is converted to a String for the launcher; for example, id 42 opens
        // detail "42".
        GiftCenterLauncher.openGoodsDetail(activity, String.valueOf(item.id));
    }

    @Override
    public void onTabSelected(int index) {
        selectTab(index);
    }

    @Override
    public void onTabUnselected(int index) {

    }

    @Override
    public void selectTab(int type) {
        addressPopup.setCurrentItem(type);
    }

    @Override
    public void showEmptyState(CharSequence message) {
        super.showEmptyState(message);
        // Top padding equal to the header height keeps the empty-state content below the address
        // header. If the header has not been laid out yet, getHeight() returns 0 and no padding is
        // added.
        contentContainer.setPadding(0, headerView.getHeight(), 0, 0);
    }

    @Override
    public void setHintText(String hint) {
        // TextUtils.isEmpty treats both null and "" as empty and hides the hint. The text is set
        // in either case, so an empty hint also replaces the old text.
        if (TextUtils.isEmpty(hint)) {
            hintText.setVisibility(View.INVISIBLE);
        } else {
            hintText.setVisibility(View.VISIBLE);
        }
        hintText.setText(hint);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);

        // The header is inflated with a null parent, so it gets no layout params from a parent at
        // this point.
        View addressView = LayoutInflater.from(activity).inflate(R.layout.B5, null);

        this.recyclerView.addHeaderView(addressView);

        this.recyclerView.setHeaderElevation(0.0f);

        this.recyclerView.setHeaderClickListener(null);

        addressPopup = new AddressPopup(this, addressView, activity);

        addressPopup.attachTo(hintText);

        addressPopup.setListener(new AddressPopup.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(UserAddressInfo addressInfo) {
                StatHelper.trackAddressSelect();
                presenter.submitAddress(addressInfo, "");
            }
        });

        this.headerView = addressView;
    }

    @Override
    public void onAddressUpdated(UserAddressInfo addressInfo) {
        addressPopup.updateAddress(addressInfo);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Exposure is recomputed on every scroll event from the toolbar, layout manager, popup and
        // the presenter's exposure data.
        ExposureTracker.track(toolbar, layoutManager, addressPopup, presenter.getExposureData());
    }

    @Override
    public String getFragmentName() {
        return "StoreFragment";
    }
}
