package app.picker.fragment;

import android.view.View;

import cn.jaldenex.R;

/**
 * Binds the reply pictures' add image and the add button around it.
 */
public class ReplyPictureBinder {
    public ReplyPictureBinder(ReplyPictureFragment fragment, View rootView) {
        bindViews(fragment, rootView);
        bindActions(fragment, rootView);
        bindExtras(fragment, rootView);
    }

    private void bindExtras(ReplyPictureFragment fragment, View rootView) {
    }

    private void bindActions(final ReplyPictureFragment fragment, View rootView) {
        // The raw id of the fragment's @ViewClick method.
        rootView.findViewById(2131297446).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onAddPictureClick();
            }
        });
    }

    private void bindViews(ReplyPictureFragment fragment, View rootView) {
        fragment.addImage = rootView.findViewById(R.id.kl);
    }
}
