/*
 * Assigns HomeGameHolder.videoIcon by the id on its @FindView field and casts it to VideoIconView.
 * The listener and data steps do nothing, so the lookup is its only effect.
 */
package app.home.holder;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.VideoIconView;

public class VideoIconBinder {

    public VideoIconBinder(HomeGameHolder holder, View rootView) {
        findViews(holder, rootView);
        setListeners(holder, rootView);
        initData(holder, rootView);
    }

    private void findViews(HomeGameHolder holder, View rootView) {
        holder.videoIcon = (VideoIconView) rootView.findViewById(R.id.Fl);
    }

    private void setListeners(HomeGameHolder holder, View rootView) {
    }

    private void initData(HomeGameHolder holder, View rootView) {
    }
}
