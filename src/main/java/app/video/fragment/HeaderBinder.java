/*
 * Wires a GameVideoListFragment to its header view by hand. It looks up the header layout, a
 * background view and the app bar layout by id, stores them in the fragment's fields, then makes
 * view Bp call onBackClick. The steps run in constructor order, and the extras step is empty.
 */
package app.video.fragment;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomAppBarLayout;
import cn.jaldenex.widget.video.item.VideoGameListHeaderLayout;

public class HeaderBinder {

    public HeaderBinder(GameVideoListFragment fragment, View view) {
        bindViews(fragment, view);
        bindClickListeners(fragment, view);
        bindExtras(fragment, view);
    }


    private void bindViews(GameVideoListFragment fragment, View view) {
        fragment.headerLayout = (VideoGameListHeaderLayout) view.findViewById(R.id.qp);
        fragment.backgroundView = view.findViewById(R.id.Ap);
        fragment.appBarLayout = (CustomAppBarLayout) view.findViewById(R.id.op);
    }


    private void bindClickListeners(GameVideoListFragment fragment, View view) {
        view.findViewById(R.id.Bp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onBackClick();
            }
        });
    }


    private void bindExtras(GameVideoListFragment fragment, View view) {
    }
}
