/*
 * Wraps a layout whose LinearLayout root holds a download button, an image view and four text
 * views. bind searches the root for six ids in turn and fails fast with a NullPointerException
 * naming the id not found. It builds the object only when all six are present. Both inflate
 * overloads create the tree from the layout resource and then call bind.
 */
package cn.jaldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class DlgAssistPlugBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RatioColorFilterImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  public DlgAssistPlugBinding(@NonNull LinearLayout rootView,
      @NonNull GameDownloadHorizontalIBtn downloadButton, @NonNull TextView titleText,
      @NonNull RatioColorFilterImageView iconImage, @NonNull TextView nameText,
      @NonNull TextView sizeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAssistPlugBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAssistPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false during inflation; the root is added to the parent only afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAssistPlugBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block's label lets any failed lookup jump to the error code below with id unchanged. For
    // example, if only the download button is missing, the first id is reported and no later
    // lookup runs.
    missingId: {
      id = R.id.x3;
      GameDownloadHorizontalIBtn downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.C6;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.D6;
      RatioColorFilterImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.E6;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.G6;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.H6;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new DlgAssistPlugBinding((LinearLayout) rootView, downloadButton, titleText, iconImage,
          nameText, sizeText, statusText);
    }
    // The message uses the resource name rather than the raw int, so the missing view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
