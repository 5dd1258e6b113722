/*
 * Binds the layout R.layout.P4, a LinearLayout root containing a GameReservePagerTabWidget.
 * inflate creates the tree and can attach it to a parent. bind then finds the tab widget by id and
 * either builds the binding or throws, naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.tabwidget.GameReservePagerTabWidget;

public final class ReservePagerTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final GameReservePagerTabWidget pagerTabs;

    public ReservePagerTabBinding(@NonNull LinearLayout rootView,
            @NonNull GameReservePagerTabWidget pagerTabs) {
        this.rootView = rootView;
        this.pagerTabs = pagerTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReservePagerTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReservePagerTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root. The addView call below
        // is the only attachment and needs a non-null parent.
        View root = inflater.inflate(R.layout.P4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReservePagerTabBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fi;
            // findViewById searches the whole subtree, so the widget may be nested anywhere under
            // the root.
            GameReservePagerTabWidget pagerTabs = rootView.findViewById(id);
            if (pagerTabs == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after the widget is found, so a root of another type
            // fails here with ClassCastException.
            return new ReservePagerTabBinding((LinearLayout) rootView, pagerTabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Only one id is tried, so this message always names fi.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
