/*
 * Binds one store exchange record into a row and lets the user copy its express number or bill
 * code. The click handlers read the item field left by the last bind, so they act on whatever
 * record the row currently shows.
 */
package app.holder.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.manager.common.time.DateFormatter;
import app.image.AppShareHelper;
import app.tracking.events.MallEvents;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.StoreExchangeRecordItemBean;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class ExchangeRecordHolder extends BaseViewHolder2<StoreExchangeRecordItemBean> {

    @FindView(R.id.eo)
    public TextView goodsDescText;
    @FindView(R.id.Zn)
    public TextView expressText;
    @FindView(R.id.do__2)
    public TextView createTimeText;
    @FindView(R.id.bo)
    public TextView billCodeText;
    @FindView(R.id.ao)
    public TextView expressLabel;

    public ExchangeRecordHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    /**
     * The click target is the express label itself, so tapping it copies the bare express number
     * rather than the combined company-and-number text.
     */
    @ViewClick(R.id.ao)
    public void onExpressCopyClick() {
        AppShareHelper.getInstance().copyToClipboard(item.expressNo);
    }

    @ViewClick(R.id.co)
    public void onBillCopyClick() {
        MallEvents.trackMallExchangeCopy();
        AppShareHelper.getInstance().copyToClipboard(item.billCode);
    }

    @Override
    public void bind(StoreExchangeRecordItemBean item, int position) {
        super.bind(item, position);
        goodsDescText.setText(item.goodsDesc);
        createTimeText.setText(DateFormatter.getInstance().formatDateTimeSeconds(Long.valueOf(item.createTime)));
        billCodeText.setText(item.billCode);
        // With no express number, both the label and the text are hidden. The text is still set
        // below either way. Both views are made visible again whenever a record has a number,
        // which matters for recycled rows.
        if (TextUtils.isEmpty(item.expressNo)) {
            expressText.setVisibility(View.GONE);
            expressLabel.setVisibility(View.GONE);
        } else {
            expressText.setVisibility(View.VISIBLE);
            expressLabel.setVisibility(View.VISIBLE);
        }
        expressText.setText(String.format("%s:%s", item.expressCompany, item.expressNo));
    }
}
