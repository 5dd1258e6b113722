/*
 * Wraps one inflated layout and gives typed references to its ConstraintLayout root and fourteen
 * child views. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which looks up every child by ID and
 * fails at the first one that is absent. The constructor only stores what it is given, so each
 * final field points into the one view tree held by rootView and never changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.ActivateImageView;

public final class ConstraintRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActivateImageView atIm;

  @NonNull
  public final LinearLayout col;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView titleSmt;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView tvBtnHor;

  @NonNull
  public final TextView status;

  @NonNull
  public final View dism;

  public ConstraintRowBinding(@NonNull ConstraintLayout rootView, @NonNull ActivateImageView atIm,
      @NonNull LinearLayout col, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView desc, @NonNull TextView titleSmt, @NonNull TextView time,
      @NonNull TextView size, @NonNull TextView speed, @NonNull TextView num, @NonNull TextView btn,
      @NonNull TextView tvBtnHor, @NonNull TextView status, @NonNull View dism) {
    this.rootView = rootView;
    this.atIm = atIm;
    this.col = col;
    this.title = title;
    this.subtitle = subtitle;
    this.desc = desc;
    this.titleSmt = titleSmt;
    this.time = time;
    this.size = size;
    this.speed = speed;
    this.num = num;
    this.btn = btn;
    this.tvBtnHor = tvBtnHor;
    this.status = status;
    this.dism = dism;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params are not taken from any container and the caller must
    // add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params that suit its type.
    // Attachment is left to the next step, so the inflated view, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.v6, parent, false);
    // When attachToParent is true, parent must be an actual container, because the view is added
    // to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintRowBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the ID of
    // the lookup that failed and the exception can name it.
    int id;
    // Each lookup runs in order and breaks out at the first null, so only the first missing view
    // is reported. For example, if both title and btn are absent, the message names the ID tried
    // for title. A view that is found but has a different class throws ClassCastException at its
    // cast instead.
    missingId: {
      id = R.id.ts;
      ActivateImageView atIm = (ActivateImageView) rootView.findViewById(id);
      if (atIm == null) {
        break missingId;
      }

      id = R.id.mu;
      LinearLayout col = (LinearLayout) rootView.findViewById(id);
      if (col == null) {
        break missingId;
      }

      id = R.id.XI;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.eK;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.mK;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.nL;
      TextView titleSmt = (TextView) rootView.findViewById(id);
      if (titleSmt == null) {
        break missingId;
      }

      id = R.id.AL;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.DL;
      TextView size = (TextView) rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.EL;
      TextView speed = (TextView) rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.OL;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.WL;
      TextView btn = (TextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.XL;
      TextView tvBtnHor = (TextView) rootView.findViewById(id);
      if (tvBtnHor == null) {
        break missingId;
      }

      id = R.id.cM;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.aN;
      View dism = rootView.findViewById(id);
      if (dism == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeed. The root cast assumes that
      // the layout's top element is a ConstraintLayout.
      return new ConstraintRowBinding((ConstraintLayout) rootView, atIm, col, title, subtitle, desc,
          titleSmt, time, size, speed, num, btn, tvBtnHor, status, dism);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names a
    // readable resource instead of a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
