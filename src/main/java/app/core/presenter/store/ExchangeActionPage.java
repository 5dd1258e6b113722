/*
 * Runs the goods exchange flow for the store pages. exchange either collects an address first or
 * places the order; a placed order is confirmed in a dialog and then paid by redeemGoods, and a
 * paid order refreshes the user's score. Requests go through executeRequest, with progress text
 * set in onStart and onError called in onFinish. OrderInfoCache tracks each order id from
 * placement until the order is paid or the dialog is cancelled. The finishOnDismiss flag set by
 * exchange is read later, when the success dialog of redeemGoods closes.
 */
package app.core.presenter.store;

import android.content.DialogInterface;
import android.view.View;

import app.dialog.BaseDialog;
import app.dialog.MessageDialog3;
import app.common.listener.ViewBinder;
import app.emoji.DialogManager;
import app.listener.ListenerHub;
import app.navigation.LoginNavigator;
import app.message.OrderInfoCache;
import app.pay.huawei.AddressStore;
import case_.try_.static_.goto_.store.PayOrderRequest;
import case_.try_.static_.goto_.store.PlaceOrderRequest;
import case_.try_.static_.goto_.store.ScoreRequest;
import app.net.request.ApiRequest;
import app.net.request.callback.CallbackDispatcher;
import app.core.presenter.base.MediaPickPresenter;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.store.GoodsOrderBean;
import cn.jaldenex.bean.user.UserAddressInfo;

import app.util.ToastUtils;

public class ExchangeActionPage extends MediaPickPresenter {

    /**
     * Set by each call to exchange; when true, dismissing the redeem success dialog finishes the
     * activity.
     */
    public boolean finishOnDismiss;

    public void submitGoodsOrder(String goodsId) {
        PlaceOrderRequest httpCall = new PlaceOrderRequest();
        httpCall.setGoodsId(goodsId);
        executeRequest(httpCall, new CallbackDispatcher<GoodsOrderBean>() {

            @Override
            public void onStart() {
                super.onStart();

                setProgress(R.string.t3);
            }

            @Override
            public void onFinish(EntityResponseBean<GoodsOrderBean> responseBean) {
                super.onFinish(responseBean);

                onError();
            }

            @Override
            public void onSuccess(EntityResponseBean<GoodsOrderBean> responseBean) {
                super.onSuccess(responseBean);
                // The order id is marked in OrderInfoCache as soon as the order exists. A later
                // successful redeem removes it, and cancelling the dialog hands it to
                // handleReturnMessage.
                OrderInfoCache.getInstance().markReturned(String.valueOf(responseBean.data.id));
                // The confirmation text formats the order's score into string Y4.
                DialogManager.getInstance().showDialogFor(new MessageDialog3(activity)
                        .setContent(getResources().getString(R.string.Y4, String.valueOf(responseBean.data.score)))
                        .setRightListener(new ViewBinder() {
                            @Override
                            public void onViewBound(View view, BaseDialog dialog) {
                                redeemGoods(responseBean.data.id);
                            }
                        }).setCancelListener(new ViewBinder() {
                            @Override
                            public void onViewBound(View view, BaseDialog dialog) {
                                OrderInfoCache.getInstance().handleReturnMessage(String.valueOf(responseBean.data.id));
                            }
                        })
                        .withCancelable(false));
            }

            @Override
            public void onFailure(EntityResponseBean<GoodsOrderBean> responseBean) {
                super.onFailure(responseBean);

                // Negative codes only toast the message, and other codes go to showExchangeResult.
                // For example, code -1 shows a toast, while code 200007 opens the settings dialog.
                if (responseBean.code < 0) {
                    ToastUtils.getInstance().showLongImmediate(responseBean.msg);
                } else {
                    showExchangeResult(responseBean);
                }
            }
        });
    }

    private void showExchangeResult(EntityResponseBean result) {
        // This code gets a dialog whose right button opens the account settings
        if (200007 == result.code) {
            DialogManager.getInstance().showDialogFor(new MessageDialog3(activity)
                    .setContent(result.msg)
                    .setRightListener(new ViewBinder() {
                        @Override
                        public void onViewBound(View view, BaseDialog dialog) {
                            LoginNavigator.openAccountSettings(activity);
                        }
                    }).setRightText(getStringById(R.string.k2)));
        } else {
            // Any code other than 200007 gets a plain message dialog with no dismiss action.
            DialogManager.getInstance().showMessageDismissDialog(activity, result.msg, null);
        }
    }

    public void submitAddress(UserAddressInfo addressInfo, String goodsId) {
        DialogManager.getInstance().showAddressDialog(activity, addressInfo,
                new AddressSaveListener(this, goodsId));
    }

    /**
     * With a stored address the order is placed at once. Otherwise the address dialog opens with
     * no prefilled data, and AddressSaveListener or AddressSaveCallback continues to
     * submitGoodsOrder once saving is done.
     */
    public void exchange(String goodsId, boolean finishOnDismiss) {
        this.finishOnDismiss = finishOnDismiss;
        if (AddressStore.getInstance().hasAddress()) {
            submitGoodsOrder(goodsId);
        } else {
            submitAddress(null, goodsId);
        }
    }

    // Called after an address has been saved; subclasses hook in here
    public void onExchangeDone() {
    }

    public void redeemGoods(final int orderId) {
        PayOrderRequest httpCall = new PayOrderRequest();
        httpCall.setOrderId(String.valueOf(orderId));
        executeRequest(httpCall, new CallbackDispatcher<String>() {

            @Override
            public void onFinish(EntityResponseBean<String> responseBean) {
                super.onFinish(responseBean);

                onError();
            }

            @Override
            public void onStart() {
                super.onStart();

                setProgress(R.string.u3);
            }

            @Override
            public void onSuccess(EntityResponseBean<String> responseBean) {
                super.onSuccess(responseBean);
                DialogManager.getInstance().showMessageDismissDialog(activity, responseBean.msg, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // finishOnDismiss is read when the dialog closes, not when the request
                        // started, so a later exchange call changes what happens here.
                        if (finishOnDismiss) {
                            activity.finish();
                        }
                    }
                });
                // Clears the order's cached state, then fetches the score so listeners receive the
                // value after the payment.
                OrderInfoCache.getInstance().removeState(String.valueOf(orderId));
                updateCount();
            }

            @Override
            public void onFailure(EntityResponseBean<String> responseBean) {
                super.onFailure(responseBean);

                // Unlike submitGoodsOrder, every failure here, including a negative code, goes to
                // showExchangeResult.
                showExchangeResult(responseBean);
            }

        });
    }

    public void updateCount() {
        // The score request runs with its own listener and execute rather than executeRequest, and
        // only success is handled; the new value is pushed to ListenerHub.
        ApiRequest<Integer> httpCall = new ScoreRequest();
        httpCall.setListener(new CallbackDispatcher<Integer>() {
            @Override
            public void onSuccess(EntityResponseBean<Integer> responseBean) {
                ListenerHub.getInstance().onValue(responseBean.data.intValue());
            }
        });
        httpCall.execute();
    }
}
