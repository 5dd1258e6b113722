/*
 * Rounded-corner list-item image that paints R.drawable.kk over its bottom 72dp, then a one-line
 * title from the bound GameHomeBigListItemBean. setListItemBean stores the bean and redraws.
 * drawOverlay builds the title layout once, caches it on the bean and reuses it on later draws.
 */
package cn.jaldenex.widget.game.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.home.GameHomeBigListItemBean;

import com.garnorio.views.icon.RoundedCornersIconView;

import text.layout.LayoutBuilder;
import text.layout.LayoutLines;
import app.util.DisplayHelper;

/**
 * @description 首页的一张大图
 */
public class GameHomeImageBigListItemIcon extends RoundedCornersIconView {

    public Drawable bottomDrawable;
    public GameHomeBigListItemBean listItemBean;

    public GameHomeImageBigListItemIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomDrawable = getResources().getDrawable(R.drawable.kk);
    }

    public void setListItemBean(GameHomeBigListItemBean listItemBean) {
        this.listItemBean = listItemBean;
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bottomDrawable.setBounds(
                0,
                getHeight() - DisplayHelper.getInstance().dpToPx(72),
                getWidth(),
                getHeight());
    }

    @Override
    public void drawBorder(Canvas canvas) {
        bottomDrawable.draw(canvas);
    }

    @Override
    public void drawOverlay(Canvas canvas) {

        // With no bean bound, only the image and the bottom strip are shown.
        if (this.listItemBean == null) return;

        // The cache lives on the bean, so the layout uses this view's width at the first draw for
        // that bean. It is not rebuilt when the width changes or when another view draws the same
        // bean.
        if (this.listItemBean.mTitleLayout == null) {
            float titleStart = DisplayHelper.getInstance().dpToPx(10);
            float titleBottom = DisplayHelper.getInstance().dpToPx(84);
            // The text width leaves 10dp on each side, and text longer than one line is cut with
            // an ellipsis at the end.
            this.listItemBean.mTitleLayout = new LayoutLines(new LayoutBuilder()
                    //加载图文排列器
                    .setText(this.listItemBean.customPlateItem.title)//传递要排列的文字
                    .setTextSize(DisplayHelper.getInstance().dpToPx(13))//设置文字大小
                    .setTextColor(getResources().getColor(R.color.D0))//设置文字颜色
                    .setWidth((int) (getWidth() - titleStart * 2))//设置排列宽度
                    .setShadow(DisplayHelper.getInstance().dpToPx(3), 0, 1, 0x1A000000)
                    .setMaxLines(1)
                    .setEllipsizeEnd(true)
                    .build());
            // The cached layout keeps these offsets of 10dp across and 84dp down for every later
            // draw.
            this.listItemBean.mTitleLayout.setTranslateX(titleStart);
            this.listItemBean.mTitleLayout.setTranslateY(titleBottom);
        }
        this.listItemBean.mTitleLayout.draw(canvas);
    }

}
