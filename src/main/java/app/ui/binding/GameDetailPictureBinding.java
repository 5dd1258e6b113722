/*
 * Gives typed access to a picture-and-video block whose root is a LinearLayout holding four
 * required children. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each child by id and builds the binding only when all four are found; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.detail.GameDetailPictureLayout;

public final class GameDetailPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameDetailPictureLayout gdLayout;

  @NonNull
  public final ImageView gdVideoPlayIcon;

  @NonNull
  public final TextView gdVideoTabTextView;

  @NonNull
  public final TextView gdVideoTextTextView;

  public GameDetailPictureBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailPictureLayout gdLayout, @NonNull ImageView gdVideoPlayIcon,
      @NonNull TextView gdVideoTabTextView, @NonNull TextView gdVideoTextTextView) {
    this.rootView = rootView;
    this.gdLayout = gdLayout;
    this.gdVideoPlayIcon = gdVideoPlayIcon;
    this.gdVideoTabTextView = gdVideoTabTextView;
    this.gdVideoTextTextView = gdVideoTextTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here so the inflater can still use parent for layout params, and
    // the view is added below only on request; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.B3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailPictureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.Gf;
      GameDetailPictureLayout gdLayout = rootView.findViewById(R.id.Gf);
      // The lookups stop at the first null, so id keeps the earliest missing view; with Gf and Hf
      // present but If absent, the message names If.
      if (gdLayout == null) {
        break missingId;
      }

      id = R.id.Hf;
      ImageView gdVideoPlayIcon = rootView.findViewById(R.id.Hf);
      if (gdVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.If;
      TextView gdVideoTabTextView = rootView.findViewById(R.id.If);
      if (gdVideoTabTextView == null) {
        break missingId;
      }

      id = R.id.Jf;
      TextView gdVideoTextTextView = rootView.findViewById(R.id.Jf);
      if (gdVideoTextTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new GameDetailPictureBinding((LinearLayout) rootView, gdLayout, gdVideoPlayIcon,
          gdVideoTabTextView, gdVideoTextTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
