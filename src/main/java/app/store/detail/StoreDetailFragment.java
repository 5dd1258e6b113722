/*
 * Shows the detail page for one store item. A buy click logs an exchange event and asks the
 * presenter to submit the exchange. The presenter's goods callbacks then either fill the image,
 * name, score, stock count, description and instructions views and show the content, or switch to
 * the retry view. StoreDetailFragmentBinder assigns the same annotated view fields and wires the
 * buy button to onBuyClicked.
 */
package app.store.detail;

import android.widget.ImageView;
import android.widget.TextView;

import app.api.callback.GoodsResponseListener;
import app.core.presenter.store.GoodsDetailPage;
import app.ui.page.BaseToolbarFragment;
import app.image.ImageLoader;
import app.tracking.events.MallEvents;

import cn.jaldenex.R;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.store.StoreGoodsItemBean;
import cn.jaldenex.lib.application.LibApplication;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class StoreDetailFragment extends BaseToolbarFragment<GoodsDetailPage>
        implements GoodsResponseListener {

    @FindView(R.id.Un)
    public ImageView picView;

    @FindView(R.id.Yn)
    public TextView nameView;

    @FindView(R.id.Xn)
    public TextView scoreView;

    @FindView(R.id.Wn)
    public TextView storeCountView;

    @FindView(R.id.Vn)
    public TextView descView;

    @FindView(R.id.Tn)
    public TextView instructionsView;

    @ViewClick(R.id.Sn)
    public void onBuyClicked() {
        // The event is logged before the submit call, so every click is tracked whatever the
        // submission's outcome.
        MallEvents.trackMallProductExchange();
        presenter.submitExchange();
    }

    @Override
    public void onGoodsSuccess(EntityResponseBean<StoreGoodsItemBean> bean) {
        // The content view is made visible first; the fields below are then filled from bean.data.
        showContent();

        new ImageLoader.ImageRequestBuilder2()
                .context(getContext())
                .load(bean.data.pic)
                .into(picView)
                .start();
        nameView.setText(bean.data.name);
        scoreView.setText(bean.data.getScore());
        // The stock count becomes a string and is passed as the format argument of a string
        // resource. The resource is read through the application instance, not the fragment's
        // context.
        storeCountView.setText(
                LibApplication.instance.getResources().getString(R.string.di, String.valueOf(bean.data.storeCount))
        );
        descView.setText(bean.data.goodsDesc);
        instructionsView.setText(bean.data.instructions);

    }

    @Override
    public void onGoodsFailure(EntityResponseBean<StoreGoodsItemBean> bean) {
        showRetryView();
    }

    @Override
    public String getPageName() {
        return "StoreDetailFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.q6;
    }

    @Override
    public boolean isEmptyViewEnabled() {
        // Returning true lets the base page use its empty view for this screen.
        return true;
    }
}
