/*
 * Finds the six detail views of StoreDetailFragment by id from the given root view and assigns
 * them to the fragment, then makes the buy button call the fragment's onBuyClicked. All the work
 * runs in the constructor, so the root view must already be inflated and hold these ids when the
 * binder is created.
 */
package app.store.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

public class StoreDetailFragmentBinder {

    public StoreDetailFragmentBinder(StoreDetailFragment fragment, View view) {
        bindViews(fragment, view);
        bindClicks(fragment, view);
        setupExtras(fragment, view);
    }

    private void bindViews(StoreDetailFragment fragment, View view) {
        fragment.picView = view.findViewById(R.id.Un);
        fragment.nameView = view.findViewById(R.id.Yn);
        fragment.scoreView = view.findViewById(R.id.Xn);
        fragment.storeCountView = view.findViewById(R.id.Wn);
        fragment.descView = view.findViewById(R.id.Vn);
        fragment.instructionsView = view.findViewById(R.id.Tn);
    }

    private void bindClicks(StoreDetailFragment fragment, View view) {
        // The button itself is not stored; only its listener keeps a reference to the fragment.
        view.findViewById(R.id.Sn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onBuyClicked();
            }
        });
    }

    private void setupExtras(StoreDetailFragment fragment, View view) {
    }
}
