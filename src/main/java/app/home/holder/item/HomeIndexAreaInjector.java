/*
 * Stores the icon and the title views of a HomeIndexAreaHolder, found in a row view by id, on the
 * holder's fields; the listener and data steps are empty, so only these lookups run.
 */
package app.home.holder.item;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

import com.garnorio.views.icon.RoundedCornersIconView;

public class HomeIndexAreaInjector {

    public HomeIndexAreaInjector(HomeIndexAreaHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(HomeIndexAreaHolder holder, View view) {
        holder.icon = view.findViewById(R.id.Mq);
        holder.title = view.findViewById(R.id.QK);
    }

    private void bindListeners(HomeIndexAreaHolder holder, View view) {
    }

    private void bindData(HomeIndexAreaHolder holder, View view) {
    }
}
