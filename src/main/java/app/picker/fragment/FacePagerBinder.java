package app.picker.fragment;

import android.view.View;

import cn.jaldenex.R;

/**
 * Binds the face panel's page indicator and its two buttons (expand and the picture action).
 */
public class FacePagerBinder {
    public FacePagerBinder(FacePagerFragment fragment, View rootView) {
        bindViews(fragment, rootView);
        bindActions(fragment, rootView);
        bindExtras(fragment, rootView);
    }

    private void bindExtras(FacePagerFragment fragment, View rootView) {
    }

    private void bindActions(final FacePagerFragment fragment, View rootView) {
        // The ids are the raw ones of the fragment's @ViewClick methods.
        rootView.findViewById(2131296930).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onExpandClick();
            }
        });
        rootView.findViewById(2131296931).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onCloseClick();
            }
        });
    }

    private void bindViews(FacePagerFragment fragment, View rootView) {
        fragment.indicator = rootView.findViewById(R.id.qb);
    }
}
