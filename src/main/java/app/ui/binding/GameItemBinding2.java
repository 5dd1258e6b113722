/*
 * Gives typed access to the views of an inflated layout: inflate creates it and hands its root to
 * bind, which resolves ten required children by id in sequence and then adds the root itself as
 * contentLayout. The constructor only stores references, so all checking happens in bind. A
 * missing child ends the lookups at once and raises a NullPointerException carrying that child's
 * resource name.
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
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.text.GameNameTextView;

public final class GameItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final GameDownloadHorizontalIBtn buttonDownloadIndicator;

  @NonNull
  public final GameIconLayout contentIconLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView textGameCount;

  @NonNull
  public final GameNameTextView textGameName;

  @NonNull
  public final TextView textGameSize;

  @NonNull
  public final TextView textGameTag;

  @NonNull
  public final TextView textSubStatus;

  /**
   * Arguments are positional and ordered as bind resolves them (size, download button, image,
   * status, name, icon, divider, tag, count, action, content), which differs from the field
   * declaration order; swapping two TextView arguments would compile yet bind the wrong views.
   */
  public GameItemBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView textGameSize,
      @NonNull GameDownloadHorizontalIBtn buttonDownloadIndicator,
      @NonNull ImageView imageView, @NonNull TextView textSubStatus,
      @NonNull GameNameTextView textGameName, @NonNull GameIconLayout contentIconLayout,
      @NonNull View itemDivider, @NonNull TextView textGameTag,
      @NonNull TextView textGameCount, @NonNull LinearLayout actionLayout,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.textGameSize = textGameSize;
    this.buttonDownloadIndicator = buttonDownloadIndicator;
    this.imageView = imageView;
    this.textSubStatus = textSubStatus;
    this.textGameName = textGameName;
    this.contentIconLayout = contentIconLayout;
    this.itemDivider = itemDivider;
    this.textGameTag = textGameTag;
    this.textGameCount = textGameCount;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attachment happens through
    // addView below, so it follows attachToParent.
    View root = inflater.inflate(R.layout.K5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemBinding2 bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // Each id is assigned just before its lookup so a break leaves id on the view that was not
    // found; if ml through pl resolve but ql is absent, id equals ql when the block exits and the
    // message names it.
    missingId: {
      id = R.id.ml;
      TextView textGameSize = rootView.findViewById(id);
      if (textGameSize == null) {
        break missingId;
      }

      id = R.id.nl;
      GameDownloadHorizontalIBtn buttonDownloadIndicator = rootView.findViewById(id);
      if (buttonDownloadIndicator == null) {
        break missingId;
      }

      id = R.id.ol;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pl;
      TextView textSubStatus = rootView.findViewById(id);
      if (textSubStatus == null) {
        break missingId;
      }

      id = R.id.ql;
      GameNameTextView textGameName = rootView.findViewById(id);
      if (textGameName == null) {
        break missingId;
      }

      id = R.id.rl;
      GameIconLayout contentIconLayout = rootView.findViewById(id);
      if (contentIconLayout == null) {
        break missingId;
      }

      id = R.id.sl;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.tl;
      TextView textGameTag = rootView.findViewById(id);
      if (textGameTag == null) {
        break missingId;
      }

      id = R.id.ul;
      TextView textGameCount = rootView.findViewById(id);
      if (textGameCount == null) {
        break missingId;
      }

      id = R.id.vl;
      LinearLayout actionLayout = rootView.findViewById(id);
      if (actionLayout == null) {
        break missingId;
      }

      // contentLayout is the root cast to LinearLayout, so it and rootView are the same object; no
      // id lookup or null check is done for it.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Reached only when all ten lookups returned non-null views.
      return new GameItemBinding2((LinearLayout) rootView, textGameSize, buttonDownloadIndicator,
          imageView, textSubStatus, textGameName, contentIconLayout, itemDivider, textGameTag,
          textGameCount, actionLayout, contentLayout);
    }
    // Runs only after a break; getResourceName maps the stored id to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
