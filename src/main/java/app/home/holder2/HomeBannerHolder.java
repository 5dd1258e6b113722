/*
 * Binds a home banner row: a title, a background image drawn behind the whole row, and a nested
 * fragment that lists the banner's games. The constructor gives the inner container view an id
 * equal to the fragment's hash code. onAttached uses that same hash code as the container id when
 * it adds the fragment. bind fills the title, background and fragment items from the row's card
 * data.
 */
package app.home.holder2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.message.SchemeNavigator;
import app.ocr.target.ReadyTarget;
import app.ui.base.BaseViewHolder2;
import case_.try_.while_.final_.home.HomeBgFragment;
import app.ui.page.FragmentHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.bean.home.HomeTitleBean;

import ken.android.view.FindView;

public class HomeBannerHolder extends BaseViewHolder2<GameHomeItemDataBean> {

    @FindView(R.id.qh)
    public TextView titleView;

    public HomeBgFragment bannerFragment;

    public HomeBannerHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_title", false);
        bundle.putBoolean("has_loading", false);
        bannerFragment = new HomeBgFragment();
        bannerFragment.setArguments(bundle);
        View groupBgView = view.findViewById(R.id.ph);
        // onAttached looks up the container by this same value, so the two must stay in step.
        groupBgView.setId(bannerFragment.hashCode());
    }

    @Override
    public void onAttached(View view) {
        // Guards against adding the fragment again on every reattach, which the FragmentManager
        // rejects with an exception.
        if (!bannerFragment.isAdded()) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(bannerFragment.hashCode(), bannerFragment);
            FragmentHelper.commitSafely(ft);
        }
    }

    @Override
    public void bind(GameHomeItemDataBean data, int position) {
        super.bind(data, position);
        final HomeTitleBean titleBean = data.bgPicPlugCardDto.customPlate;
        titleView.setText(titleBean.titleApp);

        // 设置背景
        final String url = titleBean.bgPictureUrl;
        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(url)
                .target(new ReadyTarget() {
                    @Override
                    public void onReady(int width, String file, Drawable drawable) {
                        itemView.setBackgroundDrawable(drawable);
                    }
                }.setFileName(url))
                .placeholderColor()
                .start();
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemeNavigator.openHomeTitle(getContext(), titleBean);
            }
        });
        // Hands the title to the fragment for its click reporting before the game items are pushed
        // in.
        bannerFragment.reportClickEvent(titleBean.titleApp);
        bannerFragment.setItemsAndNotify(data.bgPicPlugCardDto.getGameInfoAndTagBeanList());
    }
}
