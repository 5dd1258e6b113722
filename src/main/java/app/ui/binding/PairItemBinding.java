/*
 * Binds a LinearLayout whose two children are each wrapped by a ViewStubBinding, nesting one
 * binding per child. bind finds each child by ID and builds its nested binding right away, then
 * returns both inside a new instance. A missing child ends in a NullPointerException naming its
 * ID.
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

public final class PairItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding built from the view at R.id.Nv; stubAdPairImage comes from R.id.Ov the same
     * way.
     */
    @NonNull
    public final ViewStubBinding stubAdPair;

    @NonNull
    public final ViewStubBinding stubAdPairImage;

    public PairItemBinding(@NonNull LinearLayout rootView, @NonNull ViewStubBinding stubAdPair,
                            @NonNull ViewStubBinding stubAdPairImage) {
        this.rootView = rootView;
        this.stubAdPair = stubAdPair;
        this.stubAdPairImage = stubAdPairImage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PairItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // A true attachToParent with a null parent throws at addView.
        View view = inflater.inflate(R.layout.c9, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PairItemBinding bind(@NonNull View view) {
        int id = R.id.Nv;
        View stubAdPair = view.findViewById(R.id.Nv);
        if (stubAdPair != null) {
            // The first nested binding is created before the second ID is searched. Any exception
            // from ViewStubBinding.bind on this view therefore surfaces before R.id.Ov is checked.
            ViewStubBinding stubBinding = ViewStubBinding.bind(stubAdPair);
            id = R.id.Ov;
            View stubAdPairImage = view.findViewById(R.id.Ov);
            if (stubAdPairImage != null) {
                ViewStubBinding stubImageBinding = ViewStubBinding.bind(stubAdPairImage);
                return new PairItemBinding((LinearLayout) view, stubBinding, stubImageBinding);
            }
        }
        // id holds R.id.Nv or R.id.Ov, whichever lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
