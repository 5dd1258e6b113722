/*
 * Wires a UserScoreFragment to an inflated view by hand. It fills the score text and task
 * container fields from the same ids named in the fragment's FindView annotations, and makes view
 * Ro call onTaskListClick. The constructor runs these steps in order, and the extras step does
 * nothing.
 */
package app.ui.user2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jaldenex.R;

public class UserScoreFragmentBinder {

    public UserScoreFragmentBinder(UserScoreFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindExtras(fragment, view);
    }


    private void bindViews(UserScoreFragment fragment, View view) {
        fragment.scoreView = (TextView) view.findViewById(R.id.To);
        fragment.taskContainer = (ViewGroup) view.findViewById(R.id.Vo);
    }


    private void bindClickListeners(UserScoreFragment fragment, View view) {
        view.findViewById(R.id.Ro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onTaskListClick();
            }
        });
    }


    private void bindExtras(UserScoreFragment fragment, View view) {
    }
}
