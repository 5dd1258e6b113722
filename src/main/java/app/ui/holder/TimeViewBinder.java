/*
 * Assigns the time label of a timed game row to the holder's field by id, then runs the extras and
 * listener steps.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class TimeViewBinder {


    public TimeViewBinder(final TimeViewHolder holder, View view) {
        bindViews(holder, view);
        bindExtras(holder, view);
        bindListeners(holder, view);
    }

    private void bindViews(TimeViewHolder holder, View view) {
        holder.timeText = (TextView) view.findViewById(R.id.he);
    }

    private void bindListeners(TimeViewHolder holder, View view) {
    }

    private void bindExtras(TimeViewHolder holder, View view) {
    }
}
