/*
 * Resolves the eight child views of one layout and keeps them as final fields: a divider, a label
 * image, three texts, a download button, an action image and an action text. inflate loads the
 * layout and passes its root to bind. bind checks the children in declaration order and throws on
 * the first one absent. The root must be a CustomConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;

import com.garnorio.widget.custom.CustomConstraintLayout;

/**
 * Represents the layout <code>U0.xml</code>.
 *
 * @see R.layout#U0
 */
public final class GameItemBinding implements ViewBinding {

  @NonNull
  public final CustomConstraintLayout root;

  /** @see R.id#k7 */
  @NonNull
  public final View divider;

  /** @see R.id#l7 */
  @NonNull
  public final ImageView labelView;

  /** @see R.id#m7 */
  @NonNull
  public final TextView titleView;

  /** @see R.id#n7 */
  @NonNull
  public final TextView subtitleView;

  /** @see R.id#o7 */
  @NonNull
  public final TextView infoView;

  /** @see R.id#p7 */
  @NonNull
  public final GameDownloadHorizontalIBtn actionButton;

  /** @see R.id#q7 */
  @NonNull
  public final ImageView actionView;

  /** @see R.id#r7 */
  @NonNull
  public final TextView actionTextView;

  public GameItemBinding(
      @NonNull CustomConstraintLayout root,
      @NonNull View divider,
      @NonNull ImageView labelView,
      @NonNull TextView titleView,
      @NonNull TextView subtitleView,
      @NonNull TextView infoView,
      @NonNull GameDownloadHorizontalIBtn actionButton,
      @NonNull ImageView actionView,
      @NonNull TextView actionTextView) {
    this.root = root;
    this.divider = divider;
    this.labelView = labelView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.infoView = infoView;
    this.actionButton = actionButton;
    this.actionView = actionView;
    this.actionTextView = actionTextView;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.U0, parent, false);
    // A true flag requires a non-null parent, because addView is called on it. The view is added
    // before bind runs, so if a child is missing and bind throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order fixes which ID is reported when several are missing: if the divider and the
      // title are both absent, only the divider's ID appears in the message.
      id = R.id.k7;
      // Declared as plain View, so any view class carrying this ID is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.l7;
      ImageView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.m7;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.n7;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.o7;
      TextView infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.p7;
      GameDownloadHorizontalIBtn actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.q7;
      ImageView actionView = rootView.findViewById(id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.r7;
      TextView actionTextView = rootView.findViewById(id);
      if (actionTextView == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a missing child is reported
      // ahead of a root of the wrong type.
      return new GameItemBinding(
          (CustomConstraintLayout) rootView,
          divider,
          labelView,
          titleView,
          subtitleView,
          infoView,
          actionButton,
          actionView,
          actionTextView);
    }
    // getResourceName turns the stored numeric ID into its full resource name, so the message is
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
