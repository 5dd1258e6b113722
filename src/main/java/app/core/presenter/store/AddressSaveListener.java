/*
 * Handles the save action of the address edit dialog. A valid entry is sent to the server through
 * AddressStore with an AddressSaveCallback. An invalid one closes the dialog and, if an item is
 * pending, goes straight to ordering it.
 */
package app.core.presenter.store;

import android.app.Dialog;
import android.text.TextUtils;

import app.dialog.AddressEditDialog;
import app.pay.huawei.AddressStore;

public class AddressSaveListener implements AddressEditDialog.OnSaveListener {

    public final ExchangeActionPage page;
    public final String goodsId;

    public AddressSaveListener(ExchangeActionPage page, String goodsId) {
        this.page = page;
        this.goodsId = goodsId;
    }

    @Override
    public void onSave(Dialog dialog, String address, String name, String phone, String qq, boolean valid) {
        if (valid) {
            // onSave receives name before phone, but requestOrder and the callback take phone
            // before name, so the arguments are reordered here.
            AddressStore.getInstance().requestOrder(address
                    , phone
                    , name
                    , qq
                    , new AddressSaveCallback(this, address, phone, name, qq, dialog));
        } else {
            dialog.dismiss();
            if (!TextUtils.isEmpty(goodsId)) {
                page.submitGoodsOrder(goodsId);
            }
        }
    }
}
