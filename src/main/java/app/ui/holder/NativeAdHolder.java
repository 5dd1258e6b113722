/*
 * Shows one native ad in a list row. The item must be an InformationSelfRenderAdBean. Template ads
 * render straight into the container. For self-rendered ads the media view is filled through
 * AdApplication first. A close tap on the ad removes its row, but only when the adapter is a
 * SearchResultAdapter.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.SearchResultAdapter;
import app.ui.base.BaseViewHolder2;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.InformationSelfRenderAdBean;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.garnorio.ad.AdApplication;

import ken.android.view.FindView;

public class NativeAdHolder extends BaseViewHolder2<BaseBean> {

    @FindView(R.id.Ex)
    public ATNativeView adContainer;
    @FindView(R.id.Ux)
    public View adMediaView;

    public NativeAdHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(BaseBean item, int position) {
        super.bind(item, position);
        // Any other BaseBean type makes this cast throw.
        InformationSelfRenderAdBean informationSelfRenderAdBean = (InformationSelfRenderAdBean) item;
        NativeAd nativeAd = informationSelfRenderAdBean.nativeAd;
        renderAd(nativeAd,position);
    }

    private void renderAd(NativeAd nativeAd,int position) {
        // Uses the position captured at bind time to choose which row to remove.
        ATNativeDislikeListener adCloseListener = new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                //推荐广告被关闭
                if (adapter instanceof SearchResultAdapter) {
                    ((SearchResultAdapter) adapter).removeItemAnimated(position);
                }
            }
        };
        nativeAd.setDislikeCallbackListener(adCloseListener);
        // Any exception during rendering is swallowed, so a failed ad leaves the row as far as it
        // got.
        try {
            // The container is cleared first so a recycled row does not keep the previous ad's
            // views.
            adContainer.removeAllViews();
            ATNativePrepareInfo nativePrepareInfo = null;
            //渲染广告容器
            if (nativeAd.isNativeExpress()) {//模板渲染
                // Template ads need no media view, so it is hidden and the prepare info stays
                // null.
                nativeAd.renderAdContainer(adContainer, null);
                adMediaView.setVisibility(View.GONE);
            } else {//自渲染
                // Self-rendered ads get fresh prepare info, which prepareNativeAdView fills before
                // the container is rendered.
                nativePrepareInfo = new ATNativePrepareInfo();
                adMediaView.setVisibility(View.VISIBLE);
                //准备Native广告要展示的内容
                AdApplication.prepareNativeAdView(getContext(), nativeAd.getAdMaterial(), adMediaView, nativePrepareInfo);
                nativeAd.renderAdContainer(adContainer, adMediaView);
            }
            // Called for both kinds, with null prepare info for template ads.
            nativeAd.prepare(adContainer, nativePrepareInfo);
            nativeAd.onResume();
        }catch (Exception ignored) {

        }
    }
}
