/*
 * Holds typed references to the views of layout R.layout.o6, whose CustomConstraintLayout root has
 * seven required children, among them a rating bar, a comment input and a rounded icon. The
 * inflate overloads create the tree, attach it to a parent if asked, and hand the root to bind.
 * bind looks up each child by id, and every construction path here runs through it. A missing
 * child raises a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomRatingBar;
import cn.jaldenex.widget.input.CommentInputView;

import com.garnorio.views.icon.RoundedCornersIconView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class CommentRatingBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RoundedCornersIconView gameIcon;

  @NonNull
  public final CommentInputView commentInput;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomRatingBar ratingBar;

  public CommentRatingBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull RoundedCornersIconView gameIcon,
      @NonNull CommentInputView commentInput, @NonNull ImageView hintImage,
      @NonNull TextView ratingText, @NonNull FrameLayout frameLayout,
      @NonNull CustomRatingBar ratingBar) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.gameIcon = gameIcon;
    this.commentInput = commentInput;
    this.hintImage = hintImage;
    this.ratingText = ratingText;
    this.frameLayout = frameLayout;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only uses parent to work out layout params and does
    // not add the view. When attachToParent is true the add happens next, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.o6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and each sets id first, so after a break id holds the first
      // child that was not found. For example, if the icon at Vm is absent, Um has already been
      // found and the error names Vm.
      id = R.id.Um;
      LinearLayout listLayout = rootView.findViewById(R.id.Um);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.Vm;
      RoundedCornersIconView gameIcon = rootView.findViewById(R.id.Vm);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.Wm;
      CommentInputView commentInput = rootView.findViewById(R.id.Wm);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.Xm;
      ImageView hintImage = rootView.findViewById(R.id.Xm);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.Ym;
      TextView ratingText = rootView.findViewById(R.id.Ym);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.Zm;
      FrameLayout frameLayout = rootView.findViewById(R.id.Zm);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.an;
      CustomRatingBar ratingBar = rootView.findViewById(R.id.an);
      if (ratingBar == null) {
        break missingId;
      }

      // The root cast comes only after all seven children are found. So a missing child is
      // reported before a root of the wrong type, which would throw ClassCastException here.
      return new CommentRatingBinding((CustomConstraintLayout) rootView, listLayout, gameIcon,
          commentInput, hintImage, ratingText, frameLayout, ratingBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
