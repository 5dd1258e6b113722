/*
 * Binds one points record into a row: its type name, its formatted time, and its score, colored by
 * sign.
 */
package app.holder.gift;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.manager.common.time.DateFormatter;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.gift.ConsumptionDetailItemBean;

import ken.android.view.FindView;

public class ConsumptionDetailHolder extends BaseViewHolder2<ConsumptionDetailItemBean> {

    @FindView(R.id.Kc)
    public TextView typeNameText;
    @FindView(R.id.Jc)
    public TextView createTimeText;
    @FindView(R.id.Lc)
    public TextView scoreText;

    /**
     * Both colors are read once per holder from the application's resources, not on each bind.
     */
    public int positiveColor = BoxApplication.instance.getResources().getColor(R.color.F0);
    public int negativeColor = BoxApplication.instance.getResources().getColor(R.color.G0);

    public ConsumptionDetailHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(ConsumptionDetailItemBean item, int position) {
        super.bind(item, position);
        typeNameText.setText(item.typeName);
        createTimeText.setText(DateFormatter.getInstance().formatDateTimeSeconds(Long.valueOf(item.createTime)));
        // Only a score above zero counts as a gain. 15 shows as "+15" in positiveColor, while 0
        // shows as "0" and -3 as "-3", both in negativeColor.
        scoreText.setTextColor(item.score > 0 ? positiveColor : negativeColor);
        scoreText.setText(item.score > 0 ? String.format("+%d", item.score) : String.valueOf(item.score));
    }
}
