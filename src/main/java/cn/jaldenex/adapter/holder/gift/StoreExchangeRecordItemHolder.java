/*
 * Shows one store exchange record: the goods description, the formatted time, the bill code and,
 * when a tracking number exists, the courier and that number. Two click handlers copy either the
 * bill code or the express number to the clipboard. Each reads the record the holder last bound,
 * and only the bill-code copy is tracked.
 */
package cn.jaldenex.adapter.holder.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.StoreExchangeRecordItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.common.util.stat.StatHelper;
import app.common.util.ClipboardHelper;
import app.common.util.time.format.DateFormatter;

public class StoreExchangeRecordItemHolder extends BaseHolder<StoreExchangeRecordItemBean> {

    @FindView(R.id.ym)
    public TextView goodsText;
    @FindView(R.id.xm)
    public TextView timeText;
    @FindView(R.id.um)
    public TextView expressLabel;
    @FindView(R.id.vm)
    public TextView billCodeText;
    @FindView(R.id.tm)
    public TextView expressText;

    public StoreExchangeRecordItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick(2131297508)
    public void onCopyExpressNo() {
        // Copies expressNo as stored, with no empty check here; when it is empty, the express
        // views are hidden by bind.
        ClipboardHelper.getInstance().copy(data.expressNo);
    }

    @ViewClick(2131297510)
    public void onCopyBillCode() {
        StatHelper.trackCopyBillCode();
        ClipboardHelper.getInstance().copy(data.billCode);
    }

    @Override
    public void bind(StoreExchangeRecordItemBean storeExchangeRecordItemBean, int position) {
        super.bind(storeExchangeRecordItemBean, position);
        goodsText.setText(storeExchangeRecordItemBean.goodsDesc);
        timeText.setText(DateFormatter.getInstance().formatDate(storeExchangeRecordItemBean.createTime));
        billCodeText.setText(storeExchangeRecordItemBean.billCode);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the label and the value
        // together. Both branches set visibility because rows are reused.
        if (TextUtils.isEmpty(storeExchangeRecordItemBean.expressNo)) {
            expressText.setVisibility(View.GONE);
            expressLabel.setVisibility(View.GONE);
        } else {
            expressText.setVisibility(View.VISIBLE);
            expressLabel.setVisibility(View.VISIBLE);
        }
        // The text is set even when the views are hidden. A company "A" and a number "123" give
        // "A:123", and a null company becomes "null" through String.format.
        expressText.setText(String.format("%s:%s", storeExchangeRecordItemBean.expressCompany, storeExchangeRecordItemBean.expressNo));
    }
}
