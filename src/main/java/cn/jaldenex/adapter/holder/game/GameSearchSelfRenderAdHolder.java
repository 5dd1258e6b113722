/*
 * Turns a native ad response into a search-result row that looks like a game entry, with an icon,
 * a title, a description and a button whose text is always "浏览". The constructor puts the icon,
 * title, description and button views into one list. bindData gives that list and the ad container
 * to the ad response, so taps on any of these views are handled by the ad SDK, and then attaches
 * the media view. If a bean has no ad response, the row returns early and keeps whatever the views
 * last showed.
 */
package cn.jaldenex.adapter.holder.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.game.InformationSelfRenderAdBean;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.text.GameNameTextView;

import com.kaijia.adsdk.bean.NativeAdResponse2;
import com.kaijia.adsdk.view.KjMediaView;
import com.kaijia.adsdk.view.KjNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;

import app.core.util.ImageLoader;

public class GameSearchSelfRenderAdHolder extends BaseHolder<BaseBean> {

    /**
     * 广告容器
     */
    @FindView(value = R.id.nI)
    public KjNativeAdContainer adContainer;
    /**
     * 图标
     */
    @FindView(value = R.id.cF)
    public GameIconLayout iconLayout;
    /**
     * 标题
     */
    @FindView(value = R.id.dF)
    public GameNameTextView titleText;
    /**
     * 简介
     */
    @FindView(value = R.id.YE)
    public TextView descText;
    /**
     * 下载按钮
     */
    @FindView(value = R.id.aF)
    public GameDownloadHorizontalIBtn downloadButton;

    @FindView(value = R.id.Fs)
    public KjMediaView mediaView;

    /**
     * 需要点击的控件列表
     */
    public List<View> clickViews;

    /**
     * The click list is built once for each holder and reused on every bind. It holds exactly four
     * views, in order: icon, title, description, button. The media view and the container are not
     * in it.
     */
    public GameSearchSelfRenderAdHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        clickViews = new ArrayList<>();
        clickViews.add(iconLayout);
        clickViews.add(titleText);
        clickViews.add(descText);
        clickViews.add(downloadButton);
    }

    @Override
    public void bindData(BaseBean baseBean, int position) {
        super.bindData(baseBean, position);
        // The cast assumes the adapter sends only InformationSelfRenderAdBean items to this
        // holder. Any other bean type throws ClassCastException here.
        InformationSelfRenderAdBean adBean = (InformationSelfRenderAdBean) baseBean;
        NativeAdResponse2 adResponse = adBean.nativeAdResponse2;
        // Returning here skips every setter below, so a recycled row keeps the previous ad's image
        // and text.
        if (adResponse == null) {
            return;
        }
        String icon = adResponse.getIconUrl();
        String title = adResponse.getTitle();
        String desc = adResponse.getDesc();

        ImageLoader.display(iconLayout.getIconView(), icon);
        titleText.setText(title);
        descText.setText(desc);
        downloadButton.setText("浏览");

        // The container is registered first and the media view second. The second argument is
        // passed as null.
        adResponse.bindAdToView(adContainer, null, clickViews);
        adResponse.bindMediaView(mediaView);
    }
}
