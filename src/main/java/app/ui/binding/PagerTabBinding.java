/*
 * Binds a tab strip layout made of a linear root, four text tabs and a tab container. inflate
 * builds the view tree and passes its root to bind. bind finds the four tabs and then the
 * container in order, and throws a NullPointerException naming the first one not found.
 * innerLayout is not looked up by id; it is the root itself, so root and innerLayout refer to the
 * same view.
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
import cn.jaldenex.lib.widget.text.SolidTextView;
import cn.jaldenex.widget.custom.PagerTabConstraintLayout;

/**
 * 分页选项卡布局绑定。
 */
public final class PagerTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Same object as root, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final SolidTextView tabOne;

    @NonNull
    public final SolidTextView tabTwo;

    @NonNull
    public final SolidTextView tabThree;

    @NonNull
    public final SolidTextView tabFour;

    @NonNull
    public final PagerTabConstraintLayout tabLayout;

    public PagerTabBinding(@NonNull LinearLayout root, @NonNull LinearLayout innerLayout,
            @NonNull SolidTextView tabOne, @NonNull SolidTextView tabTwo,
            @NonNull SolidTextView tabThree, @NonNull SolidTextView tabFour,
            @NonNull PagerTabConstraintLayout tabLayout) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PagerTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned and bound. The
        // parent only contributes layout params unless attached below.
        View root = inflater.inflate(R.layout.L5, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerTabBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before the missing-view checks.
        LinearLayout innerLayout = (LinearLayout) rootView;
        int id;
        // id is reassigned before each lookup so a failed check reports its own id. If only the
        // fourth tab is missing, the message uses R.id.Al.
        id = R.id.xl;
        SolidTextView tabOne = (SolidTextView) rootView.findViewById(id);
        if (tabOne != null) {
            id = R.id.yl;
            SolidTextView tabTwo = (SolidTextView) rootView.findViewById(id);
            if (tabTwo != null) {
                id = R.id.zl;
                SolidTextView tabThree = (SolidTextView) rootView.findViewById(id);
                if (tabThree != null) {
                    id = R.id.Al;
                    SolidTextView tabFour = (SolidTextView) rootView.findViewById(id);
                    if (tabFour != null) {
                        id = R.id.Bl;
                        PagerTabConstraintLayout tabLayout = (PagerTabConstraintLayout) rootView.findViewById(id);
                        if (tabLayout != null) {
                            return new PagerTabBinding((LinearLayout) rootView,
                                    innerLayout,
                                    tabOne,
                                    tabTwo,
                                    tabThree,
                                    tabFour,
                                    tabLayout);
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; later lookups are not attempted.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
