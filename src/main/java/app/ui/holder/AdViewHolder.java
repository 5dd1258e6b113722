/*
 * Fills a list row for a natively rendered ad. The bound item is read as an ad bean, and its
 * response supplies the icon, title and description. The response is then attached to the ad
 * container and the media view. The constructor fixes the set of views that the ad response treats
 * as clickable, and every bind reuses that set.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.image.ImageLoader;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.InformationSelfRenderAdBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.text.GameNameTextView;

import com.kaijia.adsdk.bean.NativeAdResponse2;
import com.kaijia.adsdk.view.KjMediaView;
import com.kaijia.adsdk.view.KjNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

public class AdViewHolder extends BaseViewHolder2<BaseBean> {

    @FindView(R.id.xu)
    public GameIconLayout iconLayout;
    @FindView(R.id.yu)
    public GameNameTextView titleText;
    @FindView(R.id.su)
    public TextView descText;
    @FindView(R.id.vu)
    public GameDownloadHorizontalIBtn downloadButton;
    @FindView(R.id.xt)
    public KjMediaView mediaView;
    @FindView(R.id.Ex)
    public KjNativeAdContainer adContainer;

    /**
     * Built once per holder and passed unchanged to the ad response on each bind.
     */
    public List<View> clickViews;

    public AdViewHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // Filled after super returns, so it holds whatever the four annotated fields reference at
        // that moment.
        clickViews = new ArrayList<>();
        clickViews.add(iconLayout);
        clickViews.add(titleText);
        clickViews.add(descText);
        clickViews.add(downloadButton);
    }

    @Override
    public void bind(BaseBean item, int position) {
        super.bind(item, position);
        // The cast assumes only ad beans reach this holder; any other BaseBean type throws here.
        InformationSelfRenderAdBean informationSelfRenderAdBean = (InformationSelfRenderAdBean) item;
        NativeAdResponse2 nativeAdResponse2 = informationSelfRenderAdBean.nativeAdResponse2;
        // Without a response the method returns before touching any view, so the row keeps what an
        // earlier bind showed.
        if (nativeAdResponse2 == null) return;
        String iconUrl = nativeAdResponse2.getIconUrl();
        String title = nativeAdResponse2.getTitle();
        String desc = nativeAdResponse2.getDesc();
        ImageLoader.loadRoundedDefault(iconLayout.getIconView(), iconUrl);
        titleText.setText(title);
        descText.setText(desc);
        downloadButton.setText("浏览");
        // Icon and text are set first. The response is then bound to the container with the click
        // views, and after that to the media view.
        nativeAdResponse2.bindAdToView(adContainer, null, clickViews);
        nativeAdResponse2.bindMediaView(mediaView);
    }
}
