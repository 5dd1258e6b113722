/*
 * Binds the layout R.layout.N6, rooted at a UserVideoItemLayout, to ten children: five TextViews,
 * a VideoListCoverView, a UserVideoScoreTextView, two UserVideoPraiseViews and an ImageView.
 * inflate produces the tree and hands it to bind, which looks up every child by ID in a fixed
 * order and builds the binding only if all ten exist. A missing child ends the search with a
 * NullPointerException naming that ID, so a returned binding has every field set. The two praise
 * fields share a type but come from different IDs, Gp and Lp.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.VideoListCoverView;
import cn.jaldenex.widget.text.UserVideoScoreTextView;
import cn.jaldenex.widget.text.compound.item.UserVideoPraiseView;
import cn.jaldenex.widget.video.item.UserVideoItemLayout;

/**
 * View binding for R.layout.N6.
 */
public final class UserVideoItemBinding implements ViewBinding {

    @NonNull
    public final UserVideoItemLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final VideoListCoverView cover;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final UserVideoScoreTextView score;

    @NonNull
    public final UserVideoPraiseView praise;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView views;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView duration;

    @NonNull
    public final UserVideoPraiseView praiseSecond;

    public UserVideoItemBinding(@NonNull UserVideoItemLayout rootView, @NonNull TextView title,
            @NonNull VideoListCoverView cover, @NonNull TextView subtitle,
            @NonNull UserVideoScoreTextView score, @NonNull UserVideoPraiseView praise,
            @NonNull TextView date, @NonNull TextView views, @NonNull ImageView badge,
            @NonNull TextView duration, @NonNull UserVideoPraiseView praiseSecond) {
        // root is the view returned by getRoot, the one callers attach or display.
        this.root = rootView;
        this.title = title;
        this.cover = cover;
        this.subtitle = subtitle;
        this.score = score;
        this.praise = praise;
        this.date = date;
        this.views = views;
        this.badge = badge;
        this.duration = duration;
        this.praiseSecond = praiseSecond;
    }

    @NonNull
    @Override
    public UserVideoItemLayout getRoot() {
        return root;
    }

    @NonNull
    public static UserVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. parent, when given, only provides
        // layout params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.N6, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserVideoItemBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id = R.id.Cp;
        // Each lookup is nested in the previous success check, and id moves to the next ID first,
        // so the order Cp through Lp decides which ID is reported. For example, if Cp, Dp and Ep
        // are found but Fp is missing, score and every later view are skipped and the message
        // names Fp.
        TextView title = rootView.findViewById(R.id.Cp);
        if (title != null) {
            id = R.id.Dp;
            VideoListCoverView cover = rootView.findViewById(R.id.Dp);
            if (cover != null) {
                id = R.id.Ep;
                TextView subtitle = rootView.findViewById(R.id.Ep);
                if (subtitle != null) {
                    id = R.id.Fp;
                    UserVideoScoreTextView score = rootView.findViewById(R.id.Fp);
                    if (score != null) {
                        id = R.id.Gp;
                        UserVideoPraiseView praise = rootView.findViewById(R.id.Gp);
                        if (praise != null) {
                            id = R.id.Hp;
                            TextView date = rootView.findViewById(R.id.Hp);
                            if (date != null) {
                                id = R.id.Ip;
                                TextView views = rootView.findViewById(R.id.Ip);
                                if (views != null) {
                                    id = R.id.Jp;
                                    ImageView badge = rootView.findViewById(R.id.Jp);
                                    if (badge != null) {
                                        id = R.id.Kp;
                                        TextView duration = rootView.findViewById(R.id.Kp);
                                        if (duration != null) {
                                            id = R.id.Lp;
                                            // praiseSecond has the same type as praise but is
                                            // looked up under its own ID, Lp, so the two fields
                                            // hold different views.
                                            UserVideoPraiseView praiseSecond = rootView.findViewById(R.id.Lp);
                                            if (praiseSecond != null) {
                                                // The root must be a UserVideoItemLayout; any other
                                                // root type fails the cast with ClassCastException.
                                                return new UserVideoItemBinding((UserVideoItemLayout) rootView, title, cover, subtitle,
                                                        score, praise, date, views, badge, duration, praiseSecond);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName converts id into the resource name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
