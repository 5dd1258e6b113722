/*
 * Rounded image view for one game tile. Its image is stretched to the full view, with a header
 * drawable over the top 72dp, the game name, and the score beside a small score background.
 * setGameInfo binds the bean and redraws. drawForeground builds the name and score layouts once
 * per bean, at the first draw with a non-zero width, and caches them on the bean.
 */
package cn.jaldenex.widget.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameInfoAndTagBean;

import com.garnorio.views.icon.RoundedCornersIconView;

import text.layout.LayoutBuilder;
import text.layout.LayoutLines;
import app.util.DisplayHelper;

public class HomeTodayItemView extends RoundedCornersIconView{

    public GameInfoAndTagBean gameInfo;
    /**
     * Both drawables are loaded by field initialisers, before the constructor body. The
     * constructor fixes scoreBackground as a 14dp square at 11dp by 37dp.
     */
    public Drawable scoreBackground = getResources().getDrawable(R.drawable.W8);
    public Drawable headerBackground = getResources().getDrawable(R.drawable.lk);

    public HomeTodayItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int left = DisplayHelper.getInstance().dpToPx(11);
        int top = DisplayHelper.getInstance().dpToPx(37);
        int right = left + DisplayHelper.getInstance().dpToPx(14);
        int bottom = top + DisplayHelper.getInstance().dpToPx(14);
        scoreBackground.setBounds(left, top, right, bottom);
        cornerMask = 15;
        cornerRadius = DisplayHelper.getInstance().dpToPx(8);
    }

    @Override
    public void drawBackdrop(Canvas canvas) {
        // Only sizes the view's drawable to fill the view, stretching it. Nothing is drawn in this
        // method.
        if (getDrawable() != null) {
            int width = getWidth();
            int height = getHeight();
            getDrawable().setBounds(0, 0, width, height);
        }
    }

    @Override
    public void drawForeground(Canvas canvas) {
        // The header is drawn first so the name and score sit over it.
        int width = getWidth();
        int height = DisplayHelper.getInstance().dpToPx(72);
        headerBackground.setBounds(0, 0, width, height);
        headerBackground.draw(canvas);
        if (gameInfo != null) {
            if (getWidth() > 0) {
                canvas.save();
                // One bold line that is 10dp inset on each side and 13dp below the top.
                if (gameInfo.mNameLayout == null) {
                    float padding = DisplayHelper.getInstance().dpToPx(10);
                    gameInfo.mNameLayout = new LayoutLines(new LayoutBuilder().setWidth((int) (getWidth() - padding * 2))
                            .setTextSize(DisplayHelper.getInstance().dpToPx(17)).setTextColor(getResources().getColor(R.color.D0))
                            .setText(gameInfo.game.name).setShadow(DisplayHelper.getInstance().dpToPx(3), 0f, 1f, 0x1A000000).setMaxLines(1).setBold(true).build()).setTranslateX(padding).setTranslateY(DisplayHelper.getInstance().dpToPx(13));
                }
                gameInfo.mNameLayout.draw(canvas);

                canvas.save();
                if (gameInfo.mScoreLayout == null) {
                    // The text's descent-minus-ascent height is centred on the score background.
                    // For example, a background top of 74, a height of 28 and a text height of 40
                    // give y = 74 + (28 - 40) / 2 = 68. X is 30dp, right of the background, which
                    // ends at 25dp.
                    gameInfo.mScoreLayout = new LayoutLines(new LayoutBuilder().setWidth(getWidth()).setTextSize(DisplayHelper.getInstance().dpToPx(17)).setTextColor(getResources().getColor(R.color.D0))
                            .setText(String.format("%.1f", gameInfo.game.getScore())).setShadow(DisplayHelper.getInstance().dpToPx(3), 0f, 1f, 0x1A000000).setMaxLines(1).build());
                    gameInfo.mScoreLayout.setTranslateX(DisplayHelper.getInstance().dpToPx(30)).setTranslateY(scoreBackground.getBounds().top + (scoreBackground.getBounds().height() - (gameInfo.mScoreLayout.getDescent() - gameInfo.mScoreLayout.getAscent())) / 2f);
                }
                gameInfo.mScoreLayout.draw(canvas);
                scoreBackground.draw(canvas);
            }
        }
    }


    /**
     * Layouts cached on a bean keep the width from that bean's first draw.
     */
    public void setGameInfo(GameInfoAndTagBean gameInfo) {
        this.gameInfo = gameInfo;
        invalidate();
    }
}
