/*
 * Gathers typed references to the views of a ConstraintLayout-rooted layout: two nested bindings
 * built from included child views, nineteen more children looked up by ID, and the root itself
 * stored twice. The inflate overloads create the view tree and forward its root to bind. bind
 * walks the IDs in one fixed order and builds each nested binding as soon as its view is found. It
 * either returns a binding with every field set or throws, naming the first ID that could not be
 * found. Callers reach views through the public final fields, and nothing is looked up again after
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.lib.widget.layout.CustomTextView;
import cn.jaldenex.widget.custom.SpeedTimeView;
import cn.jaldenex.widget.game.GameIconLayout;

public final class GameInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Nested binding over the included view found under R.id.b0; bind creates it, so the caller
     * never looks it up.
     */
    @NonNull
    public final ActionBasicBinding header;

    /**
     * Nested binding over the view found under R.id.c0, the same ID that ContainerBinding uses for
     * its footer.
     */
    @NonNull
    public final ActionBarSearchBinding2 footer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    /**
     * Same object as root, because bind casts rootView and passes it for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CustomTextView titleView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ConstraintLayout infoLayout;

    /**
     * A ConstraintLayout Group, which applies its visibility to the views it references, so hiding
     * it hides them together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView cornerImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final GameIconLayout iconLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descText;

    /**
     * A ConstraintLayout Barrier, whose position is taken from the views it references.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final SpeedTimeView timeView;

    /**
     * Takes every view already resolved. bind is the only caller in this file, and it passes none
     * that is null.
     */
    public GameInfoBinding(@NonNull ConstraintLayout root,
            @NonNull ActionBasicBinding header,
            @NonNull ActionBarSearchBinding2 footer,
            @NonNull ImageView iconImage,
            @NonNull TextView nameText,
            @NonNull ConstraintLayout container,
            @NonNull CustomTextView titleView,
            @NonNull FrameLayout frame,
            @NonNull TextView timeText,
            @NonNull RelativeLayout badgeLayout,
            @NonNull ImageView badgeImage,
            @NonNull ImageView arrowImage,
            @NonNull ConstraintLayout infoLayout,
            @NonNull Group group,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView cornerImage,
            @NonNull TextView priceText,
            @NonNull GameIconLayout iconLayout,
            @NonNull TextView statusText,
            @NonNull TextView subtitleText,
            @NonNull TextView descText,
            @NonNull Barrier barrier,
            @NonNull SpeedTimeView timeView) {
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.container = container;
        this.titleView = titleView;
        this.frame = frame;
        this.timeText = timeText;
        this.badgeLayout = badgeLayout;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.infoLayout = infoLayout;
        this.group = group;
        this.contentLayout = contentLayout;
        this.cornerImage = cornerImage;
        this.priceText = priceText;
        this.iconLayout = iconLayout;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.barrier = barrier;
        this.timeView = timeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches to parent directly; a non-null parent only supplies layout
        // params. The explicit addView below needs parent to be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.h5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameInfoBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so any break out of the labeled block
        // reaches the error path with that ID. For example, if R.id.Lr is missing, every earlier
        // lookup has succeeded and the message names the resource for R.id.Lr.
        int id;
        missingId: {
            id = R.id.b0;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header binding is created right after its view is found and before the later
            // lookups, so whatever its bind does happens even if a later lookup fails.
            ActionBasicBinding headerBinding = ActionBasicBinding.bind(header);

            id = R.id.c0;
            View footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            // The footer binding follows the same pattern as the header, one lookup later.
            ActionBarSearchBinding2 footerBinding = ActionBarSearchBinding2.bind(footer);

            id = R.id.B3;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.C3;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            // The root cast happens mid-sequence, so a root that is not a ConstraintLayout throws
            // ClassCastException here, before the remaining lookups run.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.Wj;
            CustomTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.Xj;
            FrameLayout frame = rootView.findViewById(id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.ak;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.bk;
            RelativeLayout badgeLayout = rootView.findViewById(id);
            if (badgeLayout == null) {
                break missingId;
            }
            id = R.id.ck;
            ImageView badgeImage = rootView.findViewById(id);
            if (badgeImage == null) {
                break missingId;
            }
            id = R.id.Lr;
            ImageView arrowImage = rootView.findViewById(id);
            if (arrowImage == null) {
                break missingId;
            }
            id = R.id.uv;
            ConstraintLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.vv;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }
            id = R.id.Cv;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.dz;
            ImageView cornerImage = rootView.findViewById(id);
            if (cornerImage == null) {
                break missingId;
            }
            id = R.id.ez;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.fz;
            GameIconLayout iconLayout = rootView.findViewById(id);
            if (iconLayout == null) {
                break missingId;
            }
            id = R.id.gz;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.HI;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.II;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }
            id = R.id.AM;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }
            id = R.id.XM;
            // This is the last lookup; reaching the constructor means all nineteen direct lookups
            // and both nested bindings succeeded.
            SpeedTimeView timeView = rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }
            // root and container receive the same rootView, the second through the earlier cast.
            return new GameInfoBinding((ConstraintLayout)rootView, headerBinding, footerBinding,
                    iconImage, nameText, container, titleView, frame, timeText, badgeLayout,
                    badgeImage, arrowImage, infoLayout, group, contentLayout, cornerImage,
                    priceText, iconLayout, statusText, subtitleText, descText, barrier, timeView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        // The failure is reported as a NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
