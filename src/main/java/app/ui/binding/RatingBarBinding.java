/*
 * Binds layout R.layout.O0, a ConstraintLayout root, to eight child views: a plain View, image
 * views, text views and a CustomRatingBar. bind checks each child in turn and throws as soon as
 * one is missing, so a returned binding has every field non-null. inflate produces the tree and
 * ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomRatingBar;

import com.garnorio.views.icon.RatioColorFilterImageView;
import com.garnorio.views.icon.RatioImageView;

public final class RatingBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind makes no cast for this child and accepts any view class under its
   * ID.
   */
  @NonNull
  public final View adLine;

  @NonNull
  public final RatioColorFilterImageView fristImvIcon;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView rattingText;

  @NonNull
  public final CustomRatingBar ratting;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final RatioImageView textIcon;

  /**
   * Parameter order must stay aligned with the call in bind. rattingText, secondText and textDesc
   * share the TextView type, so swapping them compiles but misassigns views.
   */
  public RatingBarBinding(@NonNull ConstraintLayout rootView, @NonNull View adLine,
      @NonNull RatioColorFilterImageView fristImvIcon, @NonNull ImageView iconImg,
      @NonNull TextView rattingText, @NonNull CustomRatingBar ratting,
      @NonNull TextView secondText, @NonNull TextView textDesc,
      @NonNull RatioImageView textIcon) {
    this.rootView = rootView;
    this.adLine = adLine;
    this.fristImvIcon = fristImvIcon;
    this.iconImg = iconImg;
    this.rattingText = rattingText;
    this.ratting = ratting;
    this.secondText = secondText;
    this.textDesc = textDesc;
    this.textIcon = textIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. The manual attach
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.O0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBarBinding bind(@NonNull View rootView) {
    int id;
    // A view found under one of these IDs but of another class fails its cast with
    // ClassCastException. That exception escapes this method instead of the missing-ID exception
    // below.
    missingId: {
      id = R.id.Fs;
      View adLine = rootView.findViewById(id);
      if (adLine == null) {
        break missingId;
      }

      id = R.id.Gs;
      RatioColorFilterImageView fristImvIcon =
          (RatioColorFilterImageView) rootView.findViewById(id);
      if (fristImvIcon == null) {
        break missingId;
      }

      id = R.id.Hs;
      ImageView iconImg = (ImageView) rootView.findViewById(id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.Is;
      TextView rattingText = (TextView) rootView.findViewById(id);
      if (rattingText == null) {
        break missingId;
      }

      id = R.id.Js;
      CustomRatingBar ratting = (CustomRatingBar) rootView.findViewById(id);
      if (ratting == null) {
        break missingId;
      }

      id = R.id.Ks;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Ls;
      TextView textDesc = (TextView) rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.Ms;
      RatioImageView textIcon = (RatioImageView) rootView.findViewById(id);
      if (textIcon == null) {
        break missingId;
      }

      return new RatingBarBinding((ConstraintLayout) rootView, adLine, fristImvIcon, iconImg,
          rattingText, ratting, secondText, textDesc, textIcon);
    }
    // Only the first missing ID is named. For example, if both R.id.Hs and R.id.Ms are absent, the
    // block is left at R.id.Hs and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
