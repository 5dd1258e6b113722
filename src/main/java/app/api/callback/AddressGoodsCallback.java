package app.api.callback;

import app.common.listener.ModeListener;
import app.view.base.ListDataView;

import cn.jaldenex.bean.store.StoreGoodsItemBean;

import score.AddressListener;
import score.IntValueListener;

/**
 * Points mall page: the goods list, the login mode, the score and the saved address, plus the
 * count and the hint shown in its header.
 */
public interface AddressGoodsCallback extends ListDataView<StoreGoodsItemBean>, ModeListener, IntValueListener, AddressListener {
    void onIndexSelected(int index);

    void onMessage(String message);
}
