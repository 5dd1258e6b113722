/*
 * Hosts a HomeImageCarouselFragment inside a list row. The constructor creates the fragment, hands
 * it the row's carousel layout and gives the row an id. When the row is attached, the fragment is
 * added into the view with that id, and each bind passes the new slides to it.
 */
package app.home.holder2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.home.holder.TitledHolder;
import case_.try_.while_.final_.home.HomeImageCarouselFragment;
import app.ui.page.FragmentHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.widget.game.home.GameHomeImageCarouselLayout;

import ken.android.view.FindView;

public class CarouselHolder extends TitledHolder<GameHomeItemDataBean> {

    @FindView(R.id.Jh)
    public GameHomeImageCarouselLayout carouselView;

    public HomeImageCarouselFragment carouselFragment;

    public CarouselHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);

        carouselFragment = new HomeImageCarouselFragment();
        // carouselView must already be set when this runs, since it is handed to the fragment
        // here.
        carouselFragment.setCarouselLayout(carouselView);
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("has_loading", false);
        carouselFragment.setArguments(bundle);

        // The fragment's hash code becomes the row's view id, giving the transaction in onAttached
        // a container id tied to this holder.
        itemView.setId(carouselFragment.hashCode());
    }

    @Override
    public void onAttached(View childView) {
        // This check keeps the fragment from being added a second time when a recycled row is
        // attached again.
        if (!carouselFragment.isAdded()) {
            FragmentHelper.commitNowAllowingStateLossSafely(
                    fragmentManager.beginTransaction().add(childView.getId(), carouselFragment));
        }
    }

    @Override
    public void bind(GameHomeItemDataBean gameHomeItemDataBean, int dataIndex) {
        carouselFragment.setSlides(gameHomeItemDataBean.appFindSlideDto);
    }
}
