/*
 * Shows a section title row on the game home page. Tapping it opens the title's target through
 * PlateRouter and reports the click with the title text. setBottomPadding is an optional chained
 * setup step that changes the title's bottom padding and fixes its height.
 */
package cn.jaldenex.adapter.holder.game.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.utils.display.DisplayUtil;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import cn.jaldenex.bean.home.HomeTitleBean;
import cn.jaldenex.widget.home.HomeTitleView;
import cn.jaldenex.widget.recycler.BaseHolder;

import ken.android.view.FindView;

import app.core.helper.stat.SpeedController;
import app.core.helper.plate.PlateRouter;

public class GameHomeTitleHolder extends BaseHolder<GameHomeItemDataBean> {

    @FindView(R.id.Gj)
    public HomeTitleView titleView;
    public int bottomPadding;

    public GameHomeTitleHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @Override
    public void bind(GameHomeItemDataBean bean, int position) {
        super.bind(bean, position);
        final HomeTitleBean titleBean = bean.titleBean;
        titleView.setText(titleBean.titleApp);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlateRouter.openTitle(getContext(), titleBean);
                SpeedController.reportClick(titleBean.titleApp);
            }
        });
    }

    public GameHomeTitleHolder setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
        // HomeTitleView is assignable to TextView, so the title view is a TextView subclass.
        TextView textView = this.titleView;
        // Keeps the current left, top and right padding and replaces only the bottom one.
        textView.setPadding(textView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), bottomPadding);
        int height = DisplayUtil.getInstance().dp2px(39.0F);
        // The fixed height is 39 dp converted to pixels. A new plain ViewGroup.LayoutParams
        // replaces the old one, so any margins the old params carried are dropped.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        titleView.setLayoutParams(layoutParams);
        // The minimum height is set to the same value, so the text view cannot shrink below the
        // fixed height.
        titleView.setMinHeight(height);
        return this;
    }
}
