/*
 * Assigns the store header's image, avatar, address and count views by id from the given root
 * view, then routes clicks: the address view calls onAddressClick and the avatar calls
 * onLoginClick. Everything runs in the constructor, so the root view must already contain these
 * ids.
 */
package app.store.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldenex.R;

public class StoreHeaderBinder {

    public StoreHeaderBinder(StoreHeaderView header, View view) {
        initViews(header, view);
        bindClicks(header, view);
        setupExtras(header, view);
    }

    private void initViews(StoreHeaderView header, View view) {
        header.headerImage = view.findViewById(R.id.lo);
        header.headIconView = view.findViewById(R.id.mo);
        header.userNameView = view.findViewById(R.id.ko);
        header.countView = view.findViewById(R.id.no);
    }

    private void bindClicks(StoreHeaderView header, View view) {
        // The view stored as userNameView is also the address click target.
        view.findViewById(R.id.ko).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header.onAddressClick();
            }
        });
        view.findViewById(R.id.mo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                header.onLoginClick();
            }
        });
    }

    private void setupExtras(StoreHeaderView header, View view) {
    }
}
