/*
 * Shows one line of a points ledger: the type name, the formatted creation time, and a signed
 * score whose colour marks a gain or a loss.
 */
package cn.jaldenex.adapter.holder.gift;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.gift.ConsumptionDetailItemBean;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.common.util.time.format.DateFormatter;

public class ConsumptionDetailItemHolder extends BaseHolder<ConsumptionDetailItemBean> {

    /**
     * Both colours are resolved from the application resources once per holder instance, when the
     * holder is created, not on each bind.
     */
    public int positiveColor = BoxApplication.instance.getResources().getColor(R.color.o0);
    public int negativeColor = BoxApplication.instance.getResources().getColor(R.color.p0);

    @FindView(R.id.hb)
    public TextView typeText;
    @FindView(R.id.gb)
    public TextView timeText;
    @FindView(R.id.ib)
    public TextView scoreText;

    public ConsumptionDetailItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ConsumptionDetailItemBean consumptionDetailItemBean, int position) {
        super.bind(consumptionDetailItemBean, position);
        typeText.setText(consumptionDetailItemBean.typeName);
        timeText.setText(DateFormatter.getInstance().formatDate(consumptionDetailItemBean.createTime));
        // Only strictly positive scores get the positive colour and a plus sign, so zero is styled
        // as negative. For example, 5 shows "+5", 0 shows "0" in the negative colour, and -3 shows
        // "-3", with the minus sign supplied by String.valueOf.
        scoreText.setTextColor(consumptionDetailItemBean.score > 0 ? positiveColor : negativeColor);
        scoreText.setText(consumptionDetailItemBean.score > 0 ? String.format("+%d", consumptionDetailItemBean.score) : String.valueOf(consumptionDetailItemBean.score));
    }
}
