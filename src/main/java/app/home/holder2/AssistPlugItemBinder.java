/*
 * Fills an AssistPlugItemHolder's icon, title and button fields by looking them up in the item
 * view, mirroring the @FindView fields on that holder.
 */
package app.home.holder2;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.speed.GameSpeedLayoutBtn;

public class AssistPlugItemBinder {

    /**
     * The three steps run in this order, so views are found before either setup step runs.
     */
    public AssistPlugItemBinder(AssistPlugItemHolder holder, View itemView) {
        findViews(holder, itemView);
        initData(holder, itemView);
        initListeners(holder, itemView);
    }

    private void findViews(AssistPlugItemHolder holder, View itemView) {
        // Each cast throws ClassCastException if the layout holds a different view type under that
        // id.
        holder.iconLayout = (GameIconLayout) itemView.findViewById(R.id.rv);
        holder.titleView = (TextView) itemView.findViewById(R.id.sv);
        holder.actionButton = (GameSpeedLayoutBtn) itemView.findViewById(R.id.tv);
    }

    private void initData(AssistPlugItemHolder holder, View itemView) {
    }

    private void initListeners(AssistPlugItemHolder holder, View itemView) {
    }
}
