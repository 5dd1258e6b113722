/*
 * Gives typed access to a game summary layout whose root is a LinearLayout holding eight required
 * children: five plain text views and three custom views. The inflate overloads build the tree and
 * pass it to bind. bind resolves the children in field order and constructs the binding only when
 * all eight exist. When one is absent, bind throws a NullPointerException that names the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconView;
import cn.jaldenex.widget.text.MarqueeTextView;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class GameSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameTitleTextView;

  @NonNull
  public final TextView gameTitleTwoTextView;

  @NonNull
  public final TextView gameTypeTextView;

  /**
   * This field and the next, and userCoverImage, use custom view types. The id lookup assigns to
   * them unchecked, so an id that resolves to a view of another class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final GameIconView gameTypesIconView;

  @NonNull
  public final MarqueeTextView gameTypeTwoView;

  @NonNull
  public final TextView incomeFlowTextView;

  @NonNull
  public final TextView languageTypeTextView;

  @NonNull
  public final RatioColorFilterImageView userCoverImage;

  /**
   * The constructor stores references without validation, because bind has already proven that
   * every view exists before calling it.
   */
  public GameSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameTitleTextView, @NonNull TextView gameTitleTwoTextView,
      @NonNull TextView gameTypeTextView, @NonNull GameIconView gameTypesIconView,
      @NonNull MarqueeTextView gameTypeTwoView, @NonNull TextView incomeFlowTextView,
      @NonNull TextView languageTypeTextView, @NonNull RatioColorFilterImageView userCoverImage) {
    this.rootView = rootView;
    this.gameTitleTextView = gameTitleTextView;
    this.gameTitleTwoTextView = gameTitleTwoTextView;
    this.gameTypeTextView = gameTypeTextView;
    this.gameTypesIconView = gameTypesIconView;
    this.gameTypeTwoView = gameTypeTwoView;
    this.incomeFlowTextView = incomeFlowTextView;
    this.languageTypeTextView = languageTypeTextView;
    this.userCoverImage = userCoverImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params because attachment is forced off here, and addView
    // below does the attaching. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in order and stop at the first null. If d6 through i6 all resolve but D6
    // does not, id stays R.id.D6, l8 is never searched, and the message names D6.
    missingId: {
      id = R.id.d6;
      TextView gameTitleTextView = rootView.findViewById(R.id.d6);
      if (gameTitleTextView == null) {
        break missingId;
      }

      id = R.id.e6;
      TextView gameTitleTwoTextView = rootView.findViewById(R.id.e6);
      if (gameTitleTwoTextView == null) {
        break missingId;
      }

      id = R.id.f6;
      TextView gameTypeTextView = rootView.findViewById(R.id.f6);
      if (gameTypeTextView == null) {
        break missingId;
      }

      id = R.id.g6;
      GameIconView gameTypesIconView = rootView.findViewById(R.id.g6);
      if (gameTypesIconView == null) {
        break missingId;
      }

      id = R.id.h6;
      MarqueeTextView gameTypeTwoView = rootView.findViewById(R.id.h6);
      if (gameTypeTwoView == null) {
        break missingId;
      }

      id = R.id.i6;
      TextView incomeFlowTextView = rootView.findViewById(R.id.i6);
      if (incomeFlowTextView == null) {
        break missingId;
      }

      id = R.id.D6;
      TextView languageTypeTextView = rootView.findViewById(R.id.D6);
      if (languageTypeTextView == null) {
        break missingId;
      }

      id = R.id.l8;
      RatioColorFilterImageView userCoverImage = rootView.findViewById(R.id.l8);
      if (userCoverImage == null) {
        break missingId;
      }

      // The six TextView-typed arguments must stay in constructor order, since swapping any two of
      // them still compiles but fills the wrong fields. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new GameSummaryBinding((LinearLayout) rootView, gameTitleTextView,
          gameTitleTwoTextView, gameTypeTextView, gameTypesIconView, gameTypeTwoView,
          incomeFlowTextView, languageTypeTextView, userCoverImage);
    }
    // This point is reached only after a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
