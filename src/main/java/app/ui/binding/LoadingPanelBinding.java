/*
 * Binds a loading panel with a ConstraintLayout root to two plain views, two text views, a linear
 * container and a progress bar. Both inflate overloads inflate the panel and pass its root to
 * bind, which callers may also use on a root inflated some other way. bind looks up the six
 * children in a fixed order; the first one it cannot find ends the search and is named in a
 * NullPointerException. The object then only hands out those stored references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class LoadingPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  public LoadingPanelBinding(@NonNull ConstraintLayout rootView, @NonNull View topSpacer,
      @NonNull View bottomSpacer, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving layout params unset by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the same root comes back in both cases; attaching
    // is done by the branch below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order fixes which id is reported when several are absent: if both the v5 view
      // and the lz bar are missing, only v5 is named, because the break happens at the first null.
      id = R.id.b5;
      View topSpacer = rootView.findViewById(id);
      if (topSpacer == null) {
        break missingId;
      }

      id = R.id.v5;
      View bottomSpacer = rootView.findViewById(id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.g9;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.n9;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.nv;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lz;
      // The result is cast to ProgressBar on assignment, so a view of another class with this id
      // throws ClassCastException.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root itself must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new LoadingPanelBinding((ConstraintLayout) rootView, topSpacer, bottomSpacer, titleText,
          subtitleText, contentLayout, progressBar);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
