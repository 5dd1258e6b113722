/*
 * Binds a HomeVideoRecommendLayout root to five required HomeVideoRecommendItemCover children. The
 * root type is the custom layout itself, so getRoot hands callers that class directly. inflate
 * builds the tree and calls bind, which finds the five covers in order and creates the binding
 * only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.home.HomeVideoRecommendItemCover;
import cn.jaldenex.widget.home.HomeVideoRecommendLayout;

/**
 * ViewBinding implementation for R.layout.W5
 */
public final class HomeVideoRecommendBinding implements ViewBinding {
    @NonNull
    public final HomeVideoRecommendLayout root;
    /**
     * The five covers are looked up under five distinct IDs and stored in the same order as those
     * lookups.
     */
    @NonNull
    public final HomeVideoRecommendItemCover coverFirst;
    @NonNull
    public final HomeVideoRecommendItemCover coverSecond;
    @NonNull
    public final HomeVideoRecommendItemCover coverThird;
    @NonNull
    public final HomeVideoRecommendItemCover coverFourth;
    @NonNull
    public final HomeVideoRecommendItemCover coverFifth;

    public HomeVideoRecommendBinding(@NonNull HomeVideoRecommendLayout root,
            @NonNull HomeVideoRecommendItemCover coverFirst,
            @NonNull HomeVideoRecommendItemCover coverSecond,
            @NonNull HomeVideoRecommendItemCover coverThird,
            @NonNull HomeVideoRecommendItemCover coverFourth,
            @NonNull HomeVideoRecommendItemCover coverFifth) {
        this.root = root;
        this.coverFirst = coverFirst;
        this.coverSecond = coverSecond;
        this.coverThird = coverThird;
        this.coverFourth = coverFourth;
        this.coverFifth = coverFifth;
    }

    @Override
    @NonNull
    public HomeVideoRecommendLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root that bind casts, not
        // the parent.
        View root = inflater.inflate(R.layout.W5, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup must succeed before the next runs; the first null ends the labeled block with id
     * set to that cover's ID.
     */
    @NonNull
    public static HomeVideoRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.Yl;
            HomeVideoRecommendItemCover coverFirst = rootView.findViewById(id);
            if (coverFirst == null) {
                break missingId;
            }

            id = R.id.Zl;
            HomeVideoRecommendItemCover coverSecond = rootView.findViewById(id);
            if (coverSecond == null) {
                break missingId;
            }

            // For example, with the first two covers found and this one absent, the exception
            // names R.id.am, and the fourth and fifth covers are never looked up.
            id = R.id.am;
            HomeVideoRecommendItemCover coverThird = rootView.findViewById(id);
            if (coverThird == null) {
                break missingId;
            }

            id = R.id.bm;
            HomeVideoRecommendItemCover coverFourth = rootView.findViewById(id);
            if (coverFourth == null) {
                break missingId;
            }

            id = R.id.cm;
            HomeVideoRecommendItemCover coverFifth = rootView.findViewById(id);
            if (coverFifth == null) {
                break missingId;
            }

            // A root that is not a HomeVideoRecommendLayout fails this cast with
            // ClassCastException after all five covers are found.
            return new HomeVideoRecommendBinding((HomeVideoRecommendLayout) rootView, coverFirst,
                    coverSecond, coverThird, coverFourth, coverFifth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
