/*
 * Binds a LinearLayout holding three item views, each wrapped in its own GameDownloadItemBinding9.
 * bind finds each slot by id and binds it before moving to the next slot, so the nested bindings
 * are built in the order first, second, third. A missing slot id stops the process, and the
 * exception names that id.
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

public final class ThreeSlotBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Each slot field holds the binding that GameDownloadItemBinding9.bind returned for the view
     * with that slot's id.
     */
    @NonNull
    public final GameDownloadItemBinding9 firstItem;

    @NonNull
    public final GameDownloadItemBinding9 secondItem;

    @NonNull
    public final GameDownloadItemBinding9 thirdItem;

    public ThreeSlotBinding(@NonNull LinearLayout rootView,
            @NonNull GameDownloadItemBinding9 firstItem,
            @NonNull GameDownloadItemBinding9 secondItem,
            @NonNull GameDownloadItemBinding9 thirdItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeSlotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeSlotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.s8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeSlotBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.Bt;
            View firstItem = rootView.findViewById(id);
            if (firstItem == null) {
                break missingId;
            }
            // The slot is bound right away. If this nested bind throws, Ct and Dt are never looked
            // up, and the exception is not the missing-id one below.
            GameDownloadItemBinding9 firstBinding = GameDownloadItemBinding9.bind(firstItem);

            id = R.id.Ct;
            View secondItem = rootView.findViewById(id);
            if (secondItem == null) {
                break missingId;
            }
            GameDownloadItemBinding9 secondBinding = GameDownloadItemBinding9.bind(secondItem);

            id = R.id.Dt;
            View thirdItem = rootView.findViewById(id);
            if (thirdItem == null) {
                break missingId;
            }
            GameDownloadItemBinding9 thirdBinding = GameDownloadItemBinding9.bind(thirdItem);

            // The three bindings share one root row; passing them in another order would swap
            // which slot each field names.
            return new ThreeSlotBinding((LinearLayout) rootView, firstBinding, secondBinding, thirdBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
