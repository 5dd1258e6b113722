/*
 * Binds layout o8, whose LinearLayout root holds three includes of the same item layout under ids
 * Bt, Ct and Dt. bind finds each include's root, checks that it exists and passes it to
 * GameDownloadItemBinding9.bind, so each cell gets its own nested holder. The cells are bound in
 * the order Bt, Ct, Dt, and the first failure stops the rest. inflate creates the layout and
 * delegates to bind.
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

/**
 * TripleCellBinding —— R.layout.o8 的 ViewBinding 包装。
 *
 * <p>layout：根节点为 LinearLayout，内含 3 个 include 的
 * {@link GameDownloadItemBinding9} 布局（id = {@code Bt} / {@code Ct} / {@code Dt}）。</p>
 */
public final class TripleCellBinding implements ViewBinding {

    /** 布局根节点，类型 {@code LinearLayout}。 */
    @NonNull
    public final LinearLayout rootView;

    /** 第 1 个 item（id = {@code Bt}）。 */
    @NonNull
    public final GameDownloadItemBinding9 firstCell;

    /** 第 2 个 item（id = {@code Ct}）。 */
    @NonNull
    public final GameDownloadItemBinding9 secondCell;

    /** 第 3 个 item（id = {@code Dt}）。 */
    @NonNull
    public final GameDownloadItemBinding9 thirdCell;

    public TripleCellBinding(@NonNull LinearLayout rootView,
                             @NonNull GameDownloadItemBinding9 firstCell,
                             @NonNull GameDownloadItemBinding9 secondCell,
                             @NonNull GameDownloadItemBinding9 thirdCell) {
        this.rootView = rootView;
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.thirdCell = thirdCell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleCellBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TripleCellBinding inflate(@NonNull LayoutInflater layoutInflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent, if any, only supplies layout parameters. addView attaches when requested.
        View root = layoutInflater.inflate(R.layout.o8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripleCellBinding bind(@NonNull View rootView) {
        // The include's root, not the outer root, is handed to the nested bind, so the three cells
        // are bound against three separate subtrees.
        View firstRoot = rootView.findViewById(R.id.Bt);
        if (firstRoot == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Bt);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Any exception from the nested bind propagates, so Ct and Dt are not looked up after a
        // failure in the first cell.
        GameDownloadItemBinding9 firstCell = GameDownloadItemBinding9.bind(firstRoot);

        View secondRoot = rootView.findViewById(R.id.Ct);
        if (secondRoot == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Ct);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Same item binding class as the first cell, applied to the subtree under Ct.
        GameDownloadItemBinding9 secondCell = GameDownloadItemBinding9.bind(secondRoot);

        View thirdRoot = rootView.findViewById(R.id.Dt);
        if (thirdRoot == null) {
            String missingId = rootView.getResources().getResourceName(R.id.Dt);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // Third cell, bound only after the first two succeeded.
        GameDownloadItemBinding9 thirdCell = GameDownloadItemBinding9.bind(thirdRoot);

        // The root is cast to LinearLayout last. A root of another type throws ClassCastException
        // even though all three cells were already bound.
        return new TripleCellBinding((LinearLayout) rootView, firstCell, secondCell, thirdCell);
    }
}
