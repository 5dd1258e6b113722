/*
 * Wires a VideoEditFragment to its input bar by hand. Two text fields and a cover image are looked
 * up by id and stored on the fragment, and view ip is set to call onSelectClick. The constructor
 * runs binding, click setup and an empty extras step, in that order.
 */
package app.video.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.jaldenex.R;

public class InputBarBinder {

    public InputBarBinder(VideoEditFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindExtras(fragment, view);
    }


    private void bindViews(VideoEditFragment fragment, View view) {
        fragment.nameEdit = (EditText) view.findViewById(R.id.lp);
        fragment.coverView = (ImageView) view.findViewById(R.id.kp);
        fragment.gameNameEdit = (EditText) view.findViewById(R.id.mp);
    }


    private void bindClickListeners(VideoEditFragment fragment, View view) {
        view.findViewById(R.id.ip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onSelectClick();
            }
        });
    }


    private void bindExtras(VideoEditFragment fragment, View view) {
    }
}
