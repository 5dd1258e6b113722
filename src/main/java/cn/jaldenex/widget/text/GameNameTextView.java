/*
 * An AppCompatTextView for a game name that also keeps a score field, set through setScore.
 */
package cn.jaldenex.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义显示游戏名的view
 */
public class GameNameTextView extends AppCompatTextView {

    public GameNameTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBold(boolean isBold) {
    }

    public void setTextScale(float textSizeP) {
    }

    public float score;

    /**
     * The game's score, kept with the name.
     */
    public void setScore(float score) {
        this.score = score;
    }
}
