/*
 * Click handler that opens one helper item through IntentNavigator in the fragment's host
 * activity; fragment and item are fixed at construction, so each listener serves exactly one item.
 */
package app.speed.list;

import android.view.View;

import app.navigation.IntentNavigator;

import cn.jaldenex.bean.game.speed.GameHelperItemBean;

public class SpeedHelperClickListener implements View.OnClickListener {

    public final GameSpeedListFragment fragment;
    public final GameHelperItemBean helperItem;

    public SpeedHelperClickListener(GameSpeedListFragment fragment, GameHelperItemBean helperItem){
        this.fragment = fragment;
        this.helperItem = helperItem;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openHelperItem(fragment.getActivity(), helperItem);
    }

}
