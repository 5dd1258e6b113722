/*
 * Binds a ConstraintLayout holding six UserInfoItemView entries, exposed as first through sixth.
 * inflate builds the tree and runs bind. bind finds the six entries in that order and returns a
 * complete instance, or throws NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.user.UserInfoItemView;

public final class UserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.DM; the next five fields take R.id.EM through R.id.IM in order.
     */
    @NonNull
    public final UserInfoItemView first;

    @NonNull
    public final UserInfoItemView second;

    @NonNull
    public final UserInfoItemView third;

    @NonNull
    public final UserInfoItemView fourth;

    @NonNull
    public final UserInfoItemView fifth;

    @NonNull
    public final UserInfoItemView sixth;

    /**
     * Stores the arguments without checks; bind guarantees they were found.
     */
    public UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull UserInfoItemView first,
                            @NonNull UserInfoItemView second, @NonNull UserInfoItemView third,
                            @NonNull UserInfoItemView fourth, @NonNull UserInfoItemView fifth,
                            @NonNull UserInfoItemView sixth) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Attaching is done by addView after inflation, so attachToParent true requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.D6, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View view) {
        // id is set before each lookup. With the first three entries present and R.id.GM absent,
        // the chain stops at R.id.GM, and fifth and sixth are never searched.
        int id = R.id.DM;
        UserInfoItemView first = view.findViewById(R.id.DM);
        if (first != null) {
            id = R.id.EM;
            UserInfoItemView second = view.findViewById(R.id.EM);
            if (second != null) {
                id = R.id.FM;
                UserInfoItemView third = view.findViewById(R.id.FM);
                if (third != null) {
                    id = R.id.GM;
                    UserInfoItemView fourth = view.findViewById(R.id.GM);
                    if (fourth != null) {
                        id = R.id.HM;
                        UserInfoItemView fifth = view.findViewById(R.id.HM);
                        if (fifth != null) {
                            id = R.id.IM;
                            UserInfoItemView sixth = view.findViewById(R.id.IM);
                            if (sixth != null) {
                                // The root cast to ConstraintLayout happens only after all six
                                // entries exist.
                                return new UserInfoBinding((ConstraintLayout) view, first, second, third, fourth, fifth, sixth);
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the remembered ID, in package:type/entry form, completes the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
