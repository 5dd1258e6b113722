/*
 * Binds a FrameLayout that stacks a LoadingView, a CustomNestedScrollView, a TextView and a nested
 * block bound through ViewStubBinding. bind resolves the three direct views first. It then finds
 * the nested block's root by id and passes it to ViewStubBinding.bind, so the nested binding is
 * built only after the other views have been found. Any missing id stops binding and is reported
 * by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomNestedScrollView;
import cn.jaldenex.widget.icon.LoadingView;

public final class LoadingScrollBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final CustomNestedScrollView scrollView;

    @NonNull
    public final TextView emptyText;

    /**
     * A nested binding rather than a View; the views inside it are reached through this object.
     */
    @NonNull
    public final ViewStubBinding stateBlock;

    public LoadingScrollBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingView,
            @NonNull CustomNestedScrollView scrollView, @NonNull TextView emptyText,
            @NonNull ViewStubBinding stateBlock) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
        this.stateBlock = stateBlock;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingScrollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.a9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bv;
            LoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.cv;
            CustomNestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.dv;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.Qv;
            // Held as a plain View because it is only checked for presence and then handed on.
            View stateStub = rootView.findViewById(id);
            if (stateStub == null) {
                break missingId;
            }
            // This call is not guarded by the null checks in this block, so an exception thrown by
            // ViewStubBinding.bind propagates unchanged instead of producing this method's
            // missing-id message.
            ViewStubBinding stateBlock = ViewStubBinding.bind(stateStub);

            return new LoadingScrollBinding((FrameLayout) rootView, loadingView, scrollView, emptyText, stateBlock);
        }
        // id is still the last one assigned before the break, for example cv when the scroll view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
