/*
 * Shows a list of topics as rows in a ViewFlipper that cycles through them. Both public setters
 * feed addTopicViews and differ only in whether each row's icon or badge is made visible. Clicking
 * a row reports that topic's id as text, together with its title. The flipper is looked up in
 * onFinishInflate, so topics can be set only after inflation has finished.
 */
package cn.jaldenex.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.detail.GameDetailTopic;

import java.util.List;

public class CustomScrollUpDownArticle extends ConstraintLayout {

    public ViewFlipper flipper;
    public TopicClickListener listener;

    public CustomScrollUpDownArticle(@NonNull Context context) {
        this(context, null);
    }

    public CustomScrollUpDownArticle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        flipper = findViewById(R.id.WM);
    }

    public void setTopics(List<GameDetailTopic> data, TopicClickListener listener) {
        addTopicViews(data, false, true, listener);
    }

    public void setTopicsWithIcons(List<GameDetailTopic> data, TopicClickListener listener) {
        addTopicViews(data, true, false, listener);
    }

    /**
     * A null or empty list returns at once and leaves any rows already in the flipper. Otherwise
     * the old rows are removed and one row is inflated per topic, in list order.
     */
    private void addTopicViews(List<GameDetailTopic> data, boolean showIcon, boolean showBadge, TopicClickListener clickListener) {
        if (data != null && data.size() > 0) {
            flipper.removeAllViews();
            for (GameDetailTopic topic : data) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.A7, null);
                ImageView icon = view.findViewById(R.id.Vr);
                TextView title = view.findViewById(R.id.iM);
                TextView badge = view.findViewById(R.id.jM);

                title.setText(topic.title);
                if (showIcon) {
                    icon.setVisibility(VISIBLE);
                }
                if (showBadge) {
                    badge.setVisibility(VISIBLE);
                }
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is checked at click time, so with a null listener the rows
                        // still take clicks but report nothing.
                        if (clickListener != null) {
                            clickListener.onTopicClick(String.valueOf(topic.id), topic.title);
                        }
                    }
                });
                flipper.addView(view);
            }
            // With a single topic the row is just shown; flipping starts only from two topics up.
            if (data.size() > 1) {
                flipper.startFlipping();
            }
        }
    }

    public interface TopicClickListener {
        void onTopicClick(String topicId, String topicTitle);
    }
}
