package cn.jaldenex.widget.game.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加速页的网络状态：延迟、丢包、提升三项。未在加速时显示 "--"。
 */
public class GameSpeedDetailStatusView extends LinearLayout {

    public TextView delayText;
    public TextView lossText;
    public TextView pointText;

    public GameSpeedDetailStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        delayText = addItem(context);
        lossText = addItem(context);
        pointText = addItem(context);
        setValues(0, 0, "", true);
    }

    private TextView addItem(Context context) {
        TextView item = new TextView(context);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(0xFF212121);
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return item;
    }

    /**
     * @param idle 未在加速：数值显示为 "--"
     */
    public void setValues(int delayMs, int lossPoint, String speedPoint, boolean idle) {
        delayText.setText("延迟\n" + (idle ? "--" : delayMs + "ms"));
        lossText.setText("丢包\n" + (idle ? "--" : lossPoint + "%"));
        pointText.setText("提升\n" + (idle ? "--" : speedPoint + "%"));
    }
}
