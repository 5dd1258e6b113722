/*
 * Binds a layout whose root view is itself a GameDownloadHorizontalItemLayout, together with
 * twelve children found by ID beneath it. The inflate overloads create the tree and delegate to
 * bind. bind first casts the root, then resolves the children in a fixed order and stops at the
 * first one missing. The finished binding exposes the root under two fields, rootView and
 * itemView, which always refer to the same object when built by bind. Code that replaces or
 * compares one of them should treat both as the same view.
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
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

public final class GameDownloadItemBinding9 implements ViewBinding {
  @NonNull
  public final GameDownloadHorizontalItemLayout rootView;

  /**
   * Holds the same object as rootView when the binding comes from bind, because bind passes the
   * root for both arguments.
   */
  @NonNull
  public final GameDownloadHorizontalItemLayout itemView;

  @NonNull
  public final TextView tvGameDownInfo;

  @NonNull
  public final LinearLayout llGameDownInfo;

  @NonNull
  public final TextView tvGameDownState;

  @NonNull
  public final GameDownloadHorizontalIBtn llGameDownState;

  @NonNull
  public final LinearLayout llGameDownContainer;

  @NonNull
  public final GameIconLayout iconGameDownIcon;

  @NonNull
  public final GameNameTextView tvGameDownTitle;

  @NonNull
  public final View vGameDownDivider;

  @NonNull
  public final TextView tvAnyTwoGameDownSize;

  @NonNull
  public final TextView tvAnyTwoGameDownSpeed;

  @NonNull
  public final TextView tvAnyTwoGameDownStatus;

  @NonNull
  public final TextView tvAnyTwoGameDownTime;

  /**
   * Does no validation or copying. Callers outside bind could pass different objects for rootView
   * and itemView, which would break the sameness that bind produces.
   */
  public GameDownloadItemBinding9(@NonNull GameDownloadHorizontalItemLayout rootView,
      @NonNull GameDownloadHorizontalItemLayout itemView, @NonNull TextView tvGameDownInfo,
      @NonNull LinearLayout llGameDownInfo, @NonNull TextView tvGameDownState,
      @NonNull GameDownloadHorizontalIBtn llGameDownState,
      @NonNull LinearLayout llGameDownContainer, @NonNull GameIconLayout iconGameDownIcon,
      @NonNull GameNameTextView tvGameDownTitle, @NonNull View vGameDownDivider,
      @NonNull TextView tvAnyTwoGameDownSize, @NonNull TextView tvAnyTwoGameDownSpeed,
      @NonNull TextView tvAnyTwoGameDownStatus, @NonNull TextView tvAnyTwoGameDownTime) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.tvGameDownInfo = tvGameDownInfo;
    this.llGameDownInfo = llGameDownInfo;
    this.tvGameDownState = tvGameDownState;
    this.llGameDownState = llGameDownState;
    this.llGameDownContainer = llGameDownContainer;
    this.iconGameDownIcon = iconGameDownIcon;
    this.tvGameDownTitle = tvGameDownTitle;
    this.vGameDownDivider = vGameDownDivider;
    this.tvAnyTwoGameDownSize = tvAnyTwoGameDownSize;
    this.tvAnyTwoGameDownSpeed = tvAnyTwoGameDownSpeed;
    this.tvAnyTwoGameDownStatus = tvAnyTwoGameDownStatus;
    this.tvAnyTwoGameDownTime = tvAnyTwoGameDownTime;
  }

  @Override
  @NonNull
  public GameDownloadHorizontalItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadItemBinding9 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadItemBinding9 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view handed to bind is the new root and not the parent.
    // The parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.M7, parent, false);
    // With attachToParent true, parent has to be non-null, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadItemBinding9 bind(@NonNull View rootView) {
    // id keeps the most recent ID tried, so after a break it identifies which child was missing.
    int id;
    missingId: {
      // The root cast comes before any lookup. If the layout's top element is another type,
      // ClassCastException is thrown even when every child exists.
      GameDownloadHorizontalItemLayout itemView = (GameDownloadHorizontalItemLayout) rootView;

      // The lookups run from su through Du in declaration order. The first null wins, so if
      // several children are missing, only the earliest is reported.
      id = R.id.su;
      TextView tvGameDownInfo = (TextView) rootView.findViewById(id);
      if (tvGameDownInfo == null) {
        break missingId;
      }

      id = R.id.tu;
      LinearLayout llGameDownInfo = (LinearLayout) rootView.findViewById(id);
      if (llGameDownInfo == null) {
        break missingId;
      }

      id = R.id.uu;
      TextView tvGameDownState = (TextView) rootView.findViewById(id);
      if (tvGameDownState == null) {
        break missingId;
      }

      id = R.id.vu;
      GameDownloadHorizontalIBtn llGameDownState = (GameDownloadHorizontalIBtn) rootView.findViewById(id);
      if (llGameDownState == null) {
        break missingId;
      }

      id = R.id.wu;
      LinearLayout llGameDownContainer = (LinearLayout) rootView.findViewById(id);
      if (llGameDownContainer == null) {
        break missingId;
      }

      id = R.id.xu;
      GameIconLayout iconGameDownIcon = (GameIconLayout) rootView.findViewById(id);
      if (iconGameDownIcon == null) {
        break missingId;
      }

      id = R.id.yu;
      GameNameTextView tvGameDownTitle = (GameNameTextView) rootView.findViewById(id);
      if (tvGameDownTitle == null) {
        break missingId;
      }

      id = R.id.zu;
      View vGameDownDivider = rootView.findViewById(id);
      if (vGameDownDivider == null) {
        break missingId;
      }

      id = R.id.Au;
      TextView tvAnyTwoGameDownSize = (TextView) rootView.findViewById(id);
      if (tvAnyTwoGameDownSize == null) {
        break missingId;
      }

      id = R.id.Bu;
      TextView tvAnyTwoGameDownSpeed = (TextView) rootView.findViewById(id);
      if (tvAnyTwoGameDownSpeed == null) {
        break missingId;
      }

      id = R.id.Cu;
      TextView tvAnyTwoGameDownStatus = (TextView) rootView.findViewById(id);
      if (tvAnyTwoGameDownStatus == null) {
        break missingId;
      }

      id = R.id.Du;
      TextView tvAnyTwoGameDownTime = (TextView) rootView.findViewById(id);
      if (tvAnyTwoGameDownTime == null) {
        break missingId;
      }

      // itemView appears twice because the root and the item view are one object. The first
      // argument fills rootView and the second fills itemView.
      return new GameDownloadItemBinding9(itemView, itemView,
          tvGameDownInfo, llGameDownInfo, tvGameDownState, llGameDownState, llGameDownContainer,
          iconGameDownIcon, tvGameDownTitle, vGameDownDivider, tvAnyTwoGameDownSize,
          tvAnyTwoGameDownSpeed, tvAnyTwoGameDownStatus, tvAnyTwoGameDownTime);
    }
    // Reached only after a break. The message uses the resource name of the failing ID, in
    // package:type/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
