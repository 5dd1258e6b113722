/*
 * Shows one activity row: a rounded banner with an optional ad badge, the name, a start–end date
 * range and a status worked out from the current time. Tapping the row opens a helper page built
 * from the bean.
 */
package app.ui.activity.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;
import app.navigation.IntentNavigator;
import app.core.manager.common.time.DateFormatter;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.activity.ActivityBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.widget.game.GameIconLayout;

import ken.android.view.FindView;

public class ActivityViewHolder extends BaseViewHolder2<ActivityBean> {

    @FindView(R.id.ur)
    public GameIconLayout icon;

    @FindView(R.id.fM)
    public TextView nameText;

    @FindView(R.id.bM)
    public TextView statusText;

    @FindView(R.id.dM)
    public TextView timeText;

    public ActivityViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(ActivityBean bean, int position) {
        super.bind(bean, position);
        //icon
        ImageLoader.loadRoundedWithPlaceholder(icon.getIconView(), bean.banner, 10, cn.jaldenex.R.color.H0);
        icon.setTopLeftIconVisible(bean.isShowAdFlag());

        //name
        nameText.setText(bean.name);

        String start = DateFormatter.getInstance().formatDateDot(bean.startTime);
        String end = DateFormatter.getInstance().formatDateDot(bean.endTime);
        // Both dates use the dot format and are joined by " - ".
        String time = start + " - " + end;
        timeText.setText(time);

        boolean isStart;
        String statusValue;
        long currentTime = System.currentTimeMillis();
        // The start is inclusive and the end exclusive. When the current time equals endTime, the
        // row falls to the next branch and shows ended.
        if (currentTime >= bean.startTime && currentTime < bean.endTime) {
            isStart = true;
            statusValue = "进行中";
        } else if (currentTime >= bean.endTime) {
            isStart = false;
            statusValue = "已结束";
        } else {
            isStart = false;
            statusValue = "未开始";
        }
        // Selected is true only while the activity is in progress, so a state-based background can
        // highlight that case alone.
        statusText.setSelected(isStart);
        statusText.setText(statusValue);

        // A new listener is set on every bind, so a recycled row opens the bean it shows now and
        // not one from an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameHelperItemBean gameHelperItemBean = GameHelperItemBean.newInstance(bean);
                IntentNavigator.openHelperItem(getContext(), gameHelperItemBean);
            }
        });
    }
}
