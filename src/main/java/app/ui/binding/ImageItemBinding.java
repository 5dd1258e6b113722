/*
 * Binds layout l8, rooted at a ConstraintLayout, to two image views and two text views. inflate
 * builds the tree and hands it to bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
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

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooseActivityBindItemGif;

  @NonNull
  public final TextView chooseActivityBindItemGifBy;

  @NonNull
  public final TextView chooseActivityBindItemGifSize;

  @NonNull
  public final ImageView imItemImg;

  /**
   * Parameter order is two images then two texts, unlike the field order where imItemImg comes
   * last, so callers must match this signature.
   */
  public ImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chooseActivityBindItemGif, @NonNull ImageView imItemImg,
      @NonNull TextView chooseActivityBindItemGifBy,
      @NonNull TextView chooseActivityBindItemGifSize) {
    this.rootView = rootView;
    this.chooseActivityBindItemGif = chooseActivityBindItemGif;
    this.chooseActivityBindItemGifBy = chooseActivityBindItemGifBy;
    this.chooseActivityBindItemGifSize = chooseActivityBindItemGifSize;
    this.imItemImg = imItemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets the inflater give the root layout params from
    // parent. addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.l8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // id holds the last lookup, so a missing view can be reported by name.
    int id;
    // Lookups run et, ft, FL, GL. The first null result breaks out with id still set to that
    // lookup, so that is the id the exception reports.
    missingId: {
      id = R.id.et;
      ImageView chooseActivityBindItemGif = rootView.findViewById(id);
      if (chooseActivityBindItemGif == null) {
        break missingId;
      }

      id = R.id.ft;
      ImageView imItemImg = rootView.findViewById(id);
      if (imItemImg == null) {
        break missingId;
      }

      id = R.id.FL;
      TextView chooseActivityBindItemGifBy = rootView.findViewById(id);
      if (chooseActivityBindItemGifBy == null) {
        break missingId;
      }

      id = R.id.GL;
      TextView chooseActivityBindItemGifSize = rootView.findViewById(id);
      if (chooseActivityBindItemGifSize == null) {
        break missingId;
      }

      // Reached only after all four views were found. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ImageItemBinding((ConstraintLayout) rootView, chooseActivityBindItemGif,
          imItemImg, chooseActivityBindItemGifBy, chooseActivityBindItemGifSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
