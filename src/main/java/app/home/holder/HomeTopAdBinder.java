/*
 * Looks up the top-ad row's views and stores them in a HomeAdHolder. These are the ad view, a
 * container, a game icon, and four TextViews for the name, description, score and comment count.
 * The listener and data steps are empty, so lookups are its only effect.
 */
package app.home.holder;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.home.HomeTopAdView;

public class HomeTopAdBinder {

    public HomeTopAdBinder(HomeAdHolder holder, View rootView) {
        findViews(holder, rootView);
        setListeners(holder, rootView);
        initData(holder, rootView);
    }

    private void findViews(HomeAdHolder holder, View rootView) {
        holder.topAdView = (HomeTopAdView) rootView.findViewById(R.id.Pl);
        // container is kept as a plain View with no cast, so any view type at this id fits.
        holder.container = rootView.findViewById(R.id.Jl);
        holder.iconView = (GameIconView) rootView.findViewById(R.id.Ml);
        holder.nameView = (TextView) rootView.findViewById(R.id.Nl);
        holder.descriptionView = (TextView) rootView.findViewById(R.id.Ll);
        holder.scoreView = (TextView) rootView.findViewById(R.id.Ol);
        holder.commentCountView = (TextView) rootView.findViewById(R.id.Kl);
    }

    private void setListeners(HomeAdHolder holder, View rootView) {
    }

    private void initData(HomeAdHolder holder, View rootView) {
    }
}
