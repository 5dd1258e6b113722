/*
 * Runs gift claiming and buying, starting from dispatchGiftAction. That method routes by gift
 * status to the order dialog, a claim or a TaoGiftRequest. A gift with a positive score first gets
 * a CreateOrderRequest. The result dialog then leads to a PayOrderRequest, with OrderInfoCache
 * tracking the order id. ReceiveCallback writes each claim result back into the shared
 * GiftItemBean, notifies GiftItemManager and picks how errors are shown. Static helpers bind a
 * gift to a button and text views. Callbacks read activity and model, so these must be set before
 * any request is posted.
 */
package app.gift.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.image.AppShareHelper;
import app.dialog.MessageDialog2;
import case_.try_.final_.dialogs.ConfirmDialog.ConfirmListener;
import case_.try_.final_.dialogs.GiftDetailDialog.OnUseListener;
import case_.try_.final_.dialogs.QuantityDialog.QuantityListener;
import app.emoji.DialogManager;
import app.emoji.GiftItemManager;
import app.core.presenter.base.MediaPickPresenter;
import app.message.OrderInfoCache;
import app.navigation.MiscNavigator;
import app.net.request.callback.CallbackDispatcher;
import app.net.request.gift.CreateOrderRequest;
import app.net.request.gift.PayOrderRequest;
import app.net.request.gift.ReceiveGiftRequest;
import app.net.request.gift.TaoGiftRequest;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.GiftGetResult;
import cn.jaldenex.bean.gift.GiftItemBean;
import cn.jaldenex.bean.gift.GiftOrderBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.widget.text.GiftBtn;

public class GiftItemController extends MediaPickPresenter {

    /**
     * Every claim request uses this callback, and onSuccess mutates the GiftItemBean passed in, so
     * listeners holding the same object see the change. The mode only decides how onFailure shows
     * the error.
     */
    public class ReceiveCallback extends CallbackDispatcher<GiftGetResult> {

        public static final int MODE_SILENT = 0;
        public static final int MODE_SHOW_DIALOG = 1;
        public static final int MODE_SHOW_ERROR = 2;

        /**
         * Values in use: 0 for a free claim in onGiftClick, 1 for payment in
         * createOrderAndExchange, 2 for receiveGift.
         */
        public int mode = MODE_SILENT;
        public GiftItemBean gift;

        public ReceiveCallback(GiftItemBean gift) {
            this.gift = gift;
        }

        public ReceiveCallback setMode(int mode) {
            this.mode = mode;
            return this;
        }

        @Override
        public void onFinish(EntityResponseBean<GiftGetResult> bean) {
            // This runs on both success and failure and dismisses every open MessageDialog2 of the
            // activity.
            DialogManager.getInstance().dismissDialogsOfClass(GiftItemController.this.activity, MessageDialog2.class);
        }

        @Override
        public void onSuccess(EntityResponseBean<GiftGetResult> bean) {
            gift.code = bean.data.code;
            // Result status 0 or 2 marks the gift as status 2 and counts one more receipt. That
            // count is capped at giftCount; for example, giftCount 5 and receiveCount 5 become 6,
            // then 5 again.
            if (bean.data.status == 0 || 2 == bean.data.status) {
                gift.status = 2;
                gift.giftInfo.receiveCount++;
                if (gift.giftInfo.receiveCount > gift.giftInfo.giftCount) {
                    gift.giftInfo.receiveCount = gift.giftInfo.giftCount;
                }
                GiftItemManager.getInstance().onGiftChanged(this.gift);
            } else {
                // A washStatus of 0 is copied into the gift before the manager is notified. Any
                // other washStatus sets gift status 3 and notifies no one.
                if (bean.data.washStatus == 0) {
                    gift.giftInfo.washStatus = 0;
                    if (bean.data.status == 0) {
                        GiftItemManager.getInstance().onGiftChanged(this.gift);
                    } else {
                        GiftItemManager.getInstance().onGiftRefreshed(this.gift);
                    }
                } else {
                    gift.status = 3;
                }
            }
            // The gift dialog opens on every success, whichever branch ran.
            DialogManager.getInstance().showGiftDialog(GiftItemController.this.activity, this.gift);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Status 0 shows progress text o3, status 2 shows none, and any other status shows p3.
            if (gift.status == 0) {
                GiftItemController.this.model.setProgress(R.string.o3);
            } else if (2 != gift.status) {
                GiftItemController.this.model.setProgress(R.string.p3);
            }
        }

        @Override
        public void onFailure(EntityResponseBean<GiftGetResult> bean) {
            // Code 200006 copies the returned score into the gift and notifies listeners. The
            // catch covers a response whose data or giftInfo can't be read, so the dialog below
            // still opens.
            if (200006 == bean.code) {
                try {
                    gift.giftInfo.score = bean.data.score;
                    GiftItemManager.getInstance().onGiftItemClick(gift);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            switch (this.mode) {
                // Mode 0 and mode 2 both show the message through showInputDialog; only mode 1
                // differs.
                case MODE_SILENT:
                    DialogManager.getInstance().showInputDialog(GiftItemController.this.activity, bean.msg);
                    return;
                case MODE_SHOW_DIALOG:
                    // The flag passed is true only for code 200006. Confirming opens the default
                    // web page.
                    DialogManager.getInstance().showCheckDialog(
                            GiftItemController.this.activity, 200006 == bean.code, bean.msg, new ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    MiscNavigator.openDefaultWebPage(GiftItemController.this.activity);
                                }
                            });
                    return;
                case MODE_SHOW_ERROR:
                    DialogManager.getInstance().showInputDialog(GiftItemController.this.activity, bean.msg);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * This listener links the order result dialog back to payment. A quantity change pays the
     * order, and a confirm forwards the sell-off id to OrderInfoCache.
     */
    private class PurchaseConfirmedListener
            implements QuantityListener {

        private final GiftOrderBean mOrderInfo;
        private final GiftItemBean mGift;

        public PurchaseConfirmedListener(GiftItemBean gift, GiftOrderBean orderInfo) {
            this.mGift = gift;
            this.mOrderInfo = orderInfo;
        }

        @Override
        public void onQuantityChanged(int balance, int unitPrice, int originalValue) {
            GiftItemController.this.createOrderAndExchange(this.mGift, this.mOrderInfo);
        }

        @Override
        public void onQuantityConfirm(int sellOffId) {
            OrderInfoCache.getInstance().handlePublicMessage(String.valueOf(sellOffId));
        }
    }

    /**
     * The order id is posted with a mode-1 ReceiveCallback. It is removed from OrderInfoCache only
     * after super.onSuccess has updated the gift, so a failed payment leaves it in the cache.
     */
    private void createOrderAndExchange(final GiftItemBean gift, GiftOrderBean orderInfo) {
        PayOrderRequest request = new PayOrderRequest();
        request.setOrderId(String.valueOf(orderInfo.id));
        final GiftOrderBean orderInfo2 = orderInfo;
        postRequest(request, new ReceiveCallback(gift) {
            @Override
            public void onSuccess(EntityResponseBean<GiftGetResult> bean) {
                super.onSuccess(bean);
                OrderInfoCache.getInstance().removeState(String.valueOf(orderInfo2.id));
            }
        }.setMode(1));
    }

    private void performExchange(final GiftItemBean gift, GiftOrderBean orderInfo) {
        // The order id is marked in OrderInfoCache before the result dialog opens.
        OrderInfoCache.getInstance().markPublic(String.valueOf(orderInfo.id));
        DialogManager.getInstance().showGiftOrderResult(this.activity, gift.giftInfo.id, orderInfo, new PurchaseConfirmedListener(gift, orderInfo));
    }

    /**
     * Clickable when washStatus is nonzero or status is 2. For example, status 0, washStatus 1 and
     * score 50 show "50" with drawable Yb on the right over background W2. Status 1 with
     * washStatus 1 gives text od in color R2. washStatus 0 with status other than 2 gives text ai
     * and can't be clicked.
     */
    public static void styleGiftButton(GiftItemBean gift, GiftBtn giftBtn) {
        giftBtn.setSelected(true);
        // This clears any drawable from an earlier call, so only the score branch ends up showing
        // one.
        giftBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        giftBtn.setClickable(gift.giftInfo.washStatus != 0 || 2 == gift.status);
        if (2 == gift.status) {
            giftBtn.setText(R.string.an);
            giftBtn.setBackgroundResource(R.drawable.Cj);
            giftBtn.setTextColor(giftBtn.getContext().getResources().getColor(R.color.D0));
        } else if (gift.giftInfo.washStatus != 0) {
            if (gift.status == 0) {
                if (gift.giftInfo.score > 0) {
                    giftBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.Yb, 0);
                    giftBtn.setText(String.valueOf(gift.giftInfo.score));
                } else {
                    giftBtn.setText(R.string.Zm);
                }
                giftBtn.setBackgroundResource(R.drawable.W2);
                giftBtn.setTextColor(giftBtn.getContext().getResources().getColor(R.color.D0));
                return;
            }
            giftBtn.setText(R.string.od);
            giftBtn.setBackgroundResource(R.drawable.X2);
            giftBtn.setTextColor(giftBtn.getContext().getResources().getColor(R.color.R2));
        } else {
            giftBtn.setText(R.string.ai);
            giftBtn.setBackgroundResource(R.drawable.Cj);
            giftBtn.setTextColor(giftBtn.getContext().getResources().getColor(R.color.D0));
        }
    }

    public static void bindGiftText(GiftItemBean gift, TextView textView1, TextView textView2) {
        textView1.setText(gift.giftInfo.name);
        textView2.setText(gift.giftInfo.description);
    }

    public static void bindRemainderText(GiftItemBean gift, TextView textView) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        sb.append("剩余:");
        // Only the number is colored. For remainder 12 the prefix is 3 characters long, so the
        // span covers indexes 3 to 5.
        int indexStart = sb.length();
        sb.append(String.valueOf(gift.giftInfo.getRemainder()));
        int indexEnd = sb.length();

        ViewUtils.applySpan(sb, new ForegroundColorSpan(0xffff5263), indexStart, indexEnd);
        textView.setText(sb);
    }

    public void closeActivity() {
        this.activity.finish();
    }

    /**
     * Status 2 opens the order dialog, status 0 claims or orders by score, and any other status
     * sends a TaoGiftRequest in mode 2.
     */
    public void dispatchGiftAction(GiftItemBean gift) {
        if (2 == gift.status) {
            checkAndExchange(gift);
        } else if (gift.status == 0) {
            onGiftClick(gift);
        } else {
            receiveGift(gift);
        }
    }

    public void checkAndExchange(final GiftItemBean gift) {
        DialogManager.getInstance().showGiftOrderDialog(this.activity, gift, new OnUseListener() {
            @Override
            public void onUse(GiftItemBean gift) {
                // Inside the dialog, a gift with status 2 has its code copied. Any other gift is
                // routed again through dispatchGiftAction.
                if (2 == gift.status) {
                    AppShareHelper.getInstance().copyToClipboard(gift.code);
                } else {
                    GiftItemController.this.dispatchGiftAction(gift);
                }
            }
        });
    }

    public void onGiftClick(final GiftItemBean gift) {
        // A positive score means the gift is bought, through an order and then payment. A score of
        // 0 or less claims it directly with a mode-0 ReceiveCallback.
        if (gift.giftInfo.score > 0) {
            CreateOrderRequest request = new CreateOrderRequest();
            request.setGiftId(gift.giftInfo.id);
            postRequest(request, new CallbackDispatcher<GiftOrderBean>() {
                @Override
                public void onFailure(EntityResponseBean<GiftOrderBean> bean) {
                    super.onFailure(bean);
                    // An order failure shows the check dialog with the flag true and no confirm
                    // listener.
                    DialogManager.getInstance().showCheckDialog(GiftItemController.this.activity, true, bean.msg, null);
                }

                @Override
                public void onSuccess(EntityResponseBean<GiftOrderBean> bean) {
                    super.onSuccess(bean);
                    performExchange(gift, bean.data);
                }
            });
            return;
        }
        ReceiveGiftRequest request2 = new ReceiveGiftRequest();
        request2.setGiftId(gift.giftInfo.id);
        postRequest(request2, new ReceiveCallback(gift));
    }

    public void receiveGift(GiftItemBean gift) {
        TaoGiftRequest request = new TaoGiftRequest<>();
        request.setGiftId(gift.giftInfo.id);
        postRequest(request, new ReceiveCallback(gift).setMode(2));
    }
}
