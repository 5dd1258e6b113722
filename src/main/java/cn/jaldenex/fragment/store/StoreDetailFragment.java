/*
 * Shows one store item's details. The presenter delivers the result to onDataLoaded, which hides
 * the loading view and fills the picture, name, score, stock count, description and instructions
 * views; onLoadFailed switches to the error state instead. The order button records a statistic
 * and then asks the presenter to place the order. The view fields are bound through the FindView
 * annotation, so they must be set before either callback runs.
 */
package cn.jaldenex.fragment.store;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import core.app.helper.ImageLoader;
import core.app.helper.stat.StatHelper;
import core.app.presenter.store.StoreDetailPresenter;
import core.app.view.store.StoreDetailView;

public class StoreDetailFragment extends TitleFragment<StoreDetailPresenter> implements StoreDetailView {

    @FindView(R.id.om)
    public ImageView picView;
    @FindView(R.id.sm)
    public TextView nameText;
    @FindView(R.id.qm)
    public TextView storeCountText;

    @FindView(R.id.rm)
    public TextView scoreText;

    @FindView(R.id.pm)
    public TextView descText;

    @FindView(R.id.nm)
    public TextView instructionsText;

    @ViewClick(2131297500)
    public void onOrderClick() {
        StatHelper.trackOrderClick();
        presenter.order();
    }

    @Override
    public void onDataLoaded(EntityResponseBean<StoreGoodsItemBean> entityResponseBean) {
        hideLoading();
        new ImageLoader
                .ImageLoaderBuilder()
                .with(getContext())
                .load(entityResponseBean.data.pic)
                .into(picView)
                .start();
        nameText.setText(entityResponseBean.data.name);
        // The score text comes from getScore() on the bean, not from a raw field.
        scoreText.setText(entityResponseBean.data.getScore());
        Resources resources = LibApplication.instance.getResources();
        // storeCount is turned into a String and passed as the format argument of string resource
        // Md, so that resource must take one string placeholder. For example, a count of 12 fills
        // the placeholder with "12".
        String text = resources.getString(R.string.Md, String.valueOf(entityResponseBean.data.storeCount));
        storeCountText.setText(text);
        descText.setText(entityResponseBean.data.goodsDesc);
        instructionsText.setText(entityResponseBean.data.instructions);
    }

    @Override
    public void onLoadFailed(EntityResponseBean<StoreGoodsItemBean> entityResponseBean) {
        showErrorState();
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public String getFragmentName() {
        return "StoreDetailFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.y5;
    }
}
