/*
 * Shows a highlighted quantity message and reports the user's choice to a QuantityListener.
 * Callers set quantity, limit, unitPrice and the listener through the chained setters; any number
 * left unset stays 0. The listener is called without a null check, so it must be set before either
 * button is clicked.
 */
package case_.try_.final_.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.dialog.BaseDialog;
import app.span.ColorSizeSpan;
import cn.jaldenex.R;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class QuantityDialog extends BaseDialog {

    @FindView(R.id.c7)
    public TextView countView;

    public QuantityListener listener;

    public int quantity, limit, unitPrice;

    public QuantityDialog(Context context) {
        super(context);
    }

    @ViewClick(R.id.U6)
    public void onDecreaseClick() {
        // Dismisses first, then passes only unitPrice to onQuantityConfirm as its type argument.
        dismiss();
        listener.onQuantityConfirm(unitPrice);
    }

    @ViewClick(R.id.T6)
    public void onConfirmClick() {
        // Passes all three values in order, so limit 10, unitPrice 5 and quantity 2 arrive as
        // onQuantityChanged(10, 5, 2). The dialog is dismissed afterwards.
        listener.onQuantityChanged(limit, unitPrice, quantity);
        dismiss();
    }

    @Override
    public void bindViews(View rootView) {
        // P2 is the base text, and Q2, formatted with the quantity, is the part highlighted in
        // color p0.
        countView.setText(new ColorSizeSpan.Builder()
                .setTextRes(R.string.P2).setHighlight(getResources().getString(R.string.Q2, String.valueOf(quantity))).setColor(getResources().getColor(R.color.p0))
                .build());
    }

    public QuantityDialog setListener(QuantityListener listener) {
        this.listener = listener;
        return this;
    }

    public QuantityDialog setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public QuantityDialog setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public QuantityDialog setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.R0;
    }

    public interface QuantityListener {
        void onQuantityChanged(int limit, int unitPrice, int quantity);

        void onQuantityConfirm(int type);
    }

}
