/*
 * Drives the store list header. It loads the avatar when the view is attached, shows a shortened
 * address name and a count, and opens login from the avatar when no user is logged in. An address
 * click passes the stored address to the AddressCallback. As a ValueSupplier, it gives the scroll
 * helper the gap between the tip text and the bottom of the header image.
 */
package app.store.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.page.FragmentHelper;
import app.ui.page.PageViewHelper;
import app.image.ImageLoader;
import app.navigation.LoginNavigator;
import app.pay.huawei.UserManager;
import app.common.listener.ValueSupplier;

import cn.jaldenex.R;
import cn.jaldenex.bean.user.UserAddressInfo;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class StoreHeaderView extends PageViewHelper implements ValueSupplier {

    /**
     * StoreFragment sets this to its empty hint, and getValue reads it, so it must be set before
     * getValue is first called.
     */
    public TextView tipView;

    @FindView(R.id.lo)
    public ImageView headerImage;

    /**
     * 头像
     */
    @FindView(R.id.mo)
    public ImageView headIconView;

    /**
     * 地址
     */
    @FindView(R.id.ko)
    public TextView userNameView;

    @FindView(R.id.no)
    public TextView countView;

    public AddressCallback addressListener;

    public void setTipView(TextView tipView) {
        this.tipView = tipView;
    }

    public void setAddressListener(AddressCallback addressListener) {
        this.addressListener = addressListener;
    }

    public void setCount(int count) {
        countView.setText(String.valueOf(count));
    }

    // 地址设置
    public void setAddress(UserAddressInfo info) {
        bindAddress(info);
    }

    private void bindAddress(UserAddressInfo address) {
        // The address is stored even when null, so a later address click hands null to the
        // callback; a null address leaves the previous name on screen.
        this.address = address;
        if (address != null) {
            String name = address.name;
            // Names longer than five characters are cut to five, so "Greenwood" is shown as
            // "Green".
            if (name.length() > 5) {
                name = name.substring(0, 5);
            }
            userNameView.setText(name);
        }
    }

    @ViewClick(R.id.ko)
    public void onAddressClick() {
        // Reading the field once means the null check and the call use the same listener.
        AddressCallback listener = addressListener;
        if (listener != null) {
            listener.onAddressSelected(address);
        }
    }

    @Override
    public void onViewAttached(View view) {
        super.onViewAttached(view);

        // 头像加载
        ImageLoader.loadCircle(headIconView, UserManager.getInstance().getUserInfo().headIcon);
    }

    // 点击登陆
    @ViewClick(R.id.mo)
    public void onLoginClick() {
        // When a user is already logged in, tapping the avatar does nothing.
        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.openLoginDefault(context);
        }
    }

    // 头部背景高度减去提示文字底部的位置
    @Override
    public int getValue() {
        // For example, an image 400 tall with the tip's top at 250 and a tip height of 50 gives
        // 400 - 250 - 50 = 100; the result is negative when the tip's bottom sits below the image
        // height.
        return headerImage.getHeight() - tipView.getTop() - tipView.getHeight();
    }

    public UserAddressInfo address;

    public interface AddressCallback {
        void onAddressSelected(UserAddressInfo info);
    }

    public StoreHeaderView(FragmentHelper helper, View view, Context context) {
        super(helper, view, context);
    }
}
