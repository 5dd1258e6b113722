/*
 * Binds a home section title. The text comes from the item's title bean, and a tap opens the
 * title's target and records a discover event with the title text. setTitlePadding lets the caller
 * adjust the title view's bottom spacing and fixes its height.
 */
package app.home.holder2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.message.SchemeNavigator;
import app.tracking.events.DiscoverCustomEvents;
import app.ui.base.BaseViewHolder2;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.bean.home.HomeTitleBean;
import cn.jaldenex.widget.home.HomeTitleView;

import ken.android.view.FindView;

public class HomeTitleHolder extends BaseViewHolder2<GameHomeItemDataBean> {

    @FindView(R.id.kl)
    public HomeTitleView titleView;
    /**
     * Holds the last value passed to setTitlePadding; it stays 0 until that method is called.
     */
    public int bottomPadding;

    public HomeTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameHomeItemDataBean gameHomeTitleBean, int dataIndex) {
        super.bind(gameHomeTitleBean, dataIndex);
        HomeTitleBean titleBean = gameHomeTitleBean.titleBean;

        titleView.setText(titleBean.titleApp);

        // The listener captures titleBean from this bind, so each rebind points the tap at the
        // current title.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SchemeNavigator.openHomeTitle(getContext(), titleBean);
                DiscoverCustomEvents.trackDiscoverCustom(titleBean.titleApp);
            }
        });
    }

    /**
     * The argument becomes the title view's bottom padding, and left, top and right are kept. The
     * same value is stored in bottomPadding.
     */
    public HomeTitleHolder setTitlePadding(int paddingBottom) {
        bottomPadding = paddingBottom;
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), paddingBottom);
        // 39dp is converted to pixels; the result serves both as the fixed height and as the
        // minimum height.
        int layoutHeight = DisplayHelper.getInstance().dpToPx(39f);
        // A plain ViewGroup.LayoutParams replaces the view's current params, so any margins those
        // params carried are not kept; the width fills the parent.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
        titleView.setLayoutParams(lp);
        titleView.setMinHeight(layoutHeight);


        return this;
    }

}
