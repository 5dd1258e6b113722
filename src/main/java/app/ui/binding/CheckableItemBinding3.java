/*
 * Gives typed access to the twelve child views of one checkable item layout that sits inside a
 * ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one it cannot find. The current lookup
 * id is kept in a local throughout, so when a view is missing the NullPointerException names that
 * exact resource. The constructor sets every field once, and no field changes afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class CheckableItemBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers must cast it to use anything more specific.
     */
    @NonNull
    public final View checkableItemCheck;

    @NonNull
    public final View checkableItemDividerBottom;

    @NonNull
    public final TextView checkableItemDividerTop;

    @NonNull
    public final CheckBox checkableItemExtraContent;

    @NonNull
    public final TextView checkableItemMainContent;

    @NonNull
    public final TextView checkableItemName;

    @NonNull
    public final TextView checkableItemSubName;

    @NonNull
    public final TextView checkableItemTime;

    @NonNull
    public final TextView infoDetailCount;

    @NonNull
    public final TextView infoDetailStatus;

    @NonNull
    public final FrameLayout infoDetailText;

    @NonNull
    public final LinearLayout infoDetailTip;

    public CheckableItemBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull View checkableItemCheck,
            @NonNull View checkableItemDividerBottom,
            @NonNull TextView checkableItemDividerTop,
            @NonNull CheckBox checkableItemExtraContent,
            @NonNull TextView checkableItemMainContent,
            @NonNull TextView checkableItemName,
            @NonNull TextView checkableItemSubName,
            @NonNull TextView checkableItemTime,
            @NonNull TextView infoDetailCount,
            @NonNull TextView infoDetailStatus,
            @NonNull FrameLayout infoDetailText,
            @NonNull LinearLayout infoDetailTip) {
        this.rootView = rootView;
        this.checkableItemCheck = checkableItemCheck;
        this.checkableItemDividerBottom = checkableItemDividerBottom;
        this.checkableItemDividerTop = checkableItemDividerTop;
        this.checkableItemExtraContent = checkableItemExtraContent;
        this.checkableItemMainContent = checkableItemMainContent;
        this.checkableItemName = checkableItemName;
        this.checkableItemSubName = checkableItemSubName;
        this.checkableItemTime = checkableItemTime;
        this.infoDetailCount = infoDetailCount;
        this.infoDetailStatus = infoDetailStatus;
        this.infoDetailText = infoDetailText;
        this.infoDetailTip = infoDetailTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a container until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableItemBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done separately so that bind
        // receives the inflated root and not the parent.
        View view = inflater.inflate(R.layout.G1, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CheckableItemBinding3 bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it still holds the id that failed.
        int id;
        // The labeled block gives every missing child a single exit to the error code below, which
        // skips the constructor. For example, if the first three lookups succeed and nothing is
        // found under R.id.F5, then id is R.id.F5 at the break and the message names that
        // resource.
        missingId: {
            id = R.id.b5;
            // The generic findViewById takes its target type from the local variable, so a view of
            // an unrelated class under this id throws ClassCastException instead of returning
            // null.
            View checkableItemCheck = rootView.findViewById(R.id.b5);
            if (checkableItemCheck == null) {
                break missingId;
            }

            id = R.id.v5;
            View checkableItemDividerBottom = rootView.findViewById(R.id.v5);
            if (checkableItemDividerBottom == null) {
                break missingId;
            }

            id = R.id.D5;
            TextView checkableItemDividerTop = rootView.findViewById(R.id.D5);
            if (checkableItemDividerTop == null) {
                break missingId;
            }

            id = R.id.F5;
            CheckBox checkableItemExtraContent = rootView.findViewById(R.id.F5);
            if (checkableItemExtraContent == null) {
                break missingId;
            }

            id = R.id.S5;
            TextView checkableItemMainContent = rootView.findViewById(R.id.S5);
            if (checkableItemMainContent == null) {
                break missingId;
            }

            id = R.id.g9;
            TextView checkableItemName = rootView.findViewById(R.id.g9);
            if (checkableItemName == null) {
                break missingId;
            }

            id = R.id.h9;
            TextView checkableItemSubName = rootView.findViewById(R.id.h9);
            if (checkableItemSubName == null) {
                break missingId;
            }

            id = R.id.i9;
            TextView checkableItemTime = rootView.findViewById(R.id.i9);
            if (checkableItemTime == null) {
                break missingId;
            }

            id = R.id.j9;
            TextView infoDetailCount = rootView.findViewById(R.id.j9);
            if (infoDetailCount == null) {
                break missingId;
            }

            id = R.id.s9;
            TextView infoDetailStatus = rootView.findViewById(R.id.s9);
            if (infoDetailStatus == null) {
                break missingId;
            }

            id = R.id.ou;
            FrameLayout infoDetailText = rootView.findViewById(R.id.ou);
            if (infoDetailText == null) {
                break missingId;
            }

            id = R.id.yv;
            LinearLayout infoDetailTip = rootView.findViewById(R.id.yv);
            if (infoDetailTip == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view; the cast requires the layout's
            // top element to be a ConstraintLayout.
            return new CheckableItemBinding3((ConstraintLayout) rootView, checkableItemCheck,
                    checkableItemDividerBottom, checkableItemDividerTop, checkableItemExtraContent,
                    checkableItemMainContent, checkableItemName, checkableItemSubName,
                    checkableItemTime, infoDetailCount, infoDetailStatus, infoDetailText,
                    infoDetailTip);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, which makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
