/*
 * Assigns a GameScoreFragment's rating bar, score label and game icon from its parent view; the
 * constructor then runs two more binding steps whose bodies are empty.
 */
package app.comment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.jaldenex.R;

public class GameScoreBinder {
    public GameScoreBinder(GameScoreFragment fragment, View parent) {
        bindViews(fragment, parent);
        bindData(fragment, parent);
        bindListeners(fragment, parent);
    }

    private void bindViews(GameScoreFragment fragment, View parent) {
        // These ids match the fields' FindView annotations.
        fragment.ratingBar = parent.findViewById(R.id.an);
        fragment.scoreText = parent.findViewById(R.id.Ym);
        fragment.gameIcon = parent.findViewById(R.id.Vm);
    }

    private void bindData(GameScoreFragment fragment, View parent) {
    }

    private void bindListeners(GameScoreFragment fragment, View parent) {
    }
}
