/*
 * Receives the result of the address save request started from the address dialog and drives the
 * exchange flow from it. On start it shows progress text. On success it tells the page the address
 * step is done, records the entered address through AddressStore, and then either places the goods
 * order or toasts the server message. On failure it toasts the message, and on finish it dismisses
 * the dialog and calls the page's onError.
 */
package app.core.presenter.store;

import android.app.Dialog;
import android.text.TextUtils;

import app.pay.huawei.AddressStore;
import app.net.request.callback.CallbackDispatcher;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserAddressInfo;

import app.util.ToastUtils;

public class AddressSaveCallback extends CallbackDispatcher<String> {

    /**
     * Copies of the values entered in the dialog, kept so they can be stored once the server
     * accepts them.
     */
    public final String address, name, phone, qq;
    public final Dialog dialog;

    public final AddressSaveListener listener;


    public AddressSaveCallback(AddressSaveListener listener, String address, String phone, String name, String qq, Dialog dialog) {
        this.listener = listener;
        this.address = address;
        this.phone = phone;
        this.name = name;
        this.qq = qq;
        this.dialog = dialog;
    }

    @Override
    public void onFinish(EntityResponseBean<String> responseBean) {
        super.onFinish(responseBean);

        dialog.dismiss();
        listener.page.onError();
    }

    @Override
    public void onSuccess(EntityResponseBean<String> responseBean) {
        super.onSuccess(responseBean);

        listener.page.onExchangeDone();
        UserAddressInfo addressInfo = new UserAddressInfo();
        addressInfo.address = address;
        addressInfo.phone = phone;
        addressInfo.name = name;
        addressInfo.qq = qq;
        AddressStore.getInstance().onAddress(addressInfo);

        // An empty or null goodsId means no item is waiting to be ordered, so only the server
        // message is shown.
        if (!TextUtils.isEmpty(listener.goodsId)) {
            listener.page.submitGoodsOrder(listener.goodsId);
        } else {
            ToastUtils.getInstance().
                    showLongImmediate(responseBean.msg);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        listener.page.setProgress(R.string.v3);
    }

    @Override
    public void onFailure(EntityResponseBean<String> responseBean) {
        super.onFailure(responseBean);

        ToastUtils.getInstance().
                showLongImmediate(responseBean.msg);
    }
}
