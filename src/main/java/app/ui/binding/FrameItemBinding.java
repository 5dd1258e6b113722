/*
 * Gives typed access to the root FrameLayout of layout L7 and nine views inside it. inflate builds
 * the view tree, optionally adds it to a parent, then passes it to bind. bind looks up each child
 * by id in a fixed order and builds the binding only when all nine are found. The first lookup
 * that returns null stops the search and raises a NullPointerException naming that id's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

public final class FrameItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView fmPhotoFrameNameText;

  @NonNull
  public final FrameLayout frameItemLayout;

  @NonNull
  public final TextView frameItemValidText;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView memberSerText;

  @NonNull
  public final TextView memberServerText;

  @NonNull
  public final TextView memberServerUseText;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceValid;

  /**
   * Arguments arrive in a different order from the field declarations, with ivPhoto and
   * frameItemLayout before the text views, so callers must follow this parameter order, not the
   * field order.
   */
  public FrameItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull FrameLayout frameItemLayout, @NonNull TextView fmPhotoFrameNameText,
      @NonNull TextView frameItemValidText, @NonNull TextView memberSerText,
      @NonNull TextView memberServerText, @NonNull TextView memberServerUseText,
      @NonNull TextView tvServiceName, @NonNull TextView tvServiceValid) {
    this.rootView = rootView;
    this.fmPhotoFrameNameText = fmPhotoFrameNameText;
    this.frameItemLayout = frameItemLayout;
    this.frameItemValidText = frameItemValidText;
    this.ivPhoto = ivPhoto;
    this.memberSerText = memberSerText;
    this.memberServerText = memberServerText;
    this.memberServerUseText = memberServerUseText;
    this.tvServiceName = tvServiceName;
    this.tvServiceValid = tvServiceValid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent, and the explicit addView afterwards attaches it. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.L7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameItemBinding bind(@NonNull View rootView) {
    // id holds the last lookup, so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next, and any break skips the constructor and
    // lands on the error path below with id still set to the missing view. Lookup order decides
    // which missing id gets reported: if both us and gM are absent, us is named.
    missingId: {
      id = R.id.us;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.Iu;
      FrameLayout frameItemLayout = rootView.findViewById(id);
      if (frameItemLayout == null) {
        break missingId;
      }

      id = R.id.qK;
      TextView fmPhotoFrameNameText = rootView.findViewById(id);
      if (fmPhotoFrameNameText == null) {
        break missingId;
      }

      id = R.id.rK;
      TextView frameItemValidText = rootView.findViewById(id);
      if (frameItemValidText == null) {
        break missingId;
      }

      id = R.id.sK;
      TextView memberSerText = rootView.findViewById(id);
      if (memberSerText == null) {
        break missingId;
      }

      id = R.id.IL;
      TextView memberServerText = rootView.findViewById(id);
      if (memberServerText == null) {
        break missingId;
      }

      id = R.id.JL;
      TextView memberServerUseText = rootView.findViewById(id);
      if (memberServerUseText == null) {
        break missingId;
      }

      id = R.id.KL;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.gM;
      TextView tvServiceValid = rootView.findViewById(id);
      if (tvServiceValid == null) {
        break missingId;
      }

      // The root cast assumes layout L7's top view is a FrameLayout. Any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new FrameItemBinding((FrameLayout) rootView, ivPhoto, frameItemLayout,
          fmPhotoFrameNameText, frameItemValidText, memberSerText, memberServerText,
          memberServerUseText, tvServiceName, tvServiceValid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
