/*
 * Looks up the three plugin slot views of an AssistPlugHolder in a row view by id and stores them
 * on the holder's fields; the listener and data steps do nothing.
 */
package app.home.holder.item;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;

public class AssistPlugHolderInjector {

    public AssistPlugHolderInjector(AssistPlugHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(AssistPlugHolder holder, View view) {
        holder.firstItem = view.findViewById(R.id.Bt);
        holder.secondItem = view.findViewById(R.id.Ct);
        holder.thirdItem = view.findViewById(R.id.Dt);
    }

    private void bindListeners(AssistPlugHolder holder, View view) {
    }

    private void bindData(AssistPlugHolder holder, View view) {
    }
}
