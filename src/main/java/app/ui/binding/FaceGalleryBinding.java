/*
 * Binds a layout whose root is a CustomFaceLayout containing two RatioColorFilterImageViews, a
 * CircleFlowIndicator and a LinearLayout. inflate builds the tree and calls bind. bind treats the
 * root itself as faceView and searches for the other four children in order, throwing on the first
 * that is absent.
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
import cn.jaldenex.widget.custom.CircleFlowIndicator;
import cn.jaldenex.widget.custom.CustomFaceLayout;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class FaceGalleryBinding implements ViewBinding {
  @NonNull
  public final CustomFaceLayout rootView;

  /**
   * Always the same object as rootView, since bind casts the root instead of looking up a child.
   */
  @NonNull
  public final CustomFaceLayout faceView;

  @NonNull
  public final RatioColorFilterImageView leftImageView;

  @NonNull
  public final RatioColorFilterImageView rightImageView;

  @NonNull
  public final CircleFlowIndicator indicatorView;

  @NonNull
  public final LinearLayout contentLayout;

  public FaceGalleryBinding(@NonNull CustomFaceLayout rootView, @NonNull CustomFaceLayout faceView,
      @NonNull RatioColorFilterImageView leftImageView,
      @NonNull RatioColorFilterImageView rightImageView,
      @NonNull CircleFlowIndicator indicatorView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.faceView = faceView;
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.indicatorView = indicatorView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CustomFaceLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.H2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The root is cast, not searched for, so faceView can never be reported missing; a root of
      // another type throws ClassCastException here, before any lookup.
      CustomFaceLayout faceView = (CustomFaceLayout) rootView;

      id = R.id.Rc;
      // findViewById searches the root and its descendants and returns the first match; the cast
      // throws ClassCastException if that view has another type.
      RatioColorFilterImageView leftImageView = (RatioColorFilterImageView) rootView.findViewById(id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.Sc;
      RatioColorFilterImageView rightImageView = (RatioColorFilterImageView) rootView.findViewById(id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.Tc;
      CircleFlowIndicator indicatorView = (CircleFlowIndicator) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.Uc;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as faceView.
      return new FaceGalleryBinding((CustomFaceLayout) rootView, faceView, leftImageView, rightImageView, indicatorView, contentLayout);
    }
    // Reached only through a break, so id is the ID of the first absent child, for example R.id.Tc
    // when both image views exist but the indicator does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
