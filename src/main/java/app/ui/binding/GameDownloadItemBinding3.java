/*
 * Binds the row layout r8, whose root is a GameDownloadVerticalItemLayout, to typed fields for a
 * download button, an icon layout, a name text view and a size text view. inflate creates the row
 * and hands it to bind. bind casts the root and then resolves the four children by id, throwing as
 * soon as one is absent. The root appears twice, as rootView for getRoot and as itemLayout, and
 * both fields refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadVerticalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

public final class GameDownloadItemBinding3 implements ViewBinding {
  @NonNull
  public final GameDownloadVerticalItemLayout rootView;

  @NonNull
  public final GameDownloadVerticalItemLayout itemLayout;

  @NonNull
  public final GameDownloadHorizontalIBtn downloadButton;

  @NonNull
  public final GameIconLayout iconLayout;

  @NonNull
  public final GameNameTextView nameText;

  @NonNull
  public final TextView sizeText;

  public GameDownloadItemBinding3(@NonNull GameDownloadVerticalItemLayout rootView,
      @NonNull GameDownloadVerticalItemLayout itemLayout,
      @NonNull GameDownloadHorizontalIBtn downloadButton,
      @NonNull GameIconLayout iconLayout, @NonNull GameNameTextView nameText,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.downloadButton = downloadButton;
    this.iconLayout = iconLayout;
    this.nameText = nameText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public GameDownloadVerticalItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row without parent layout parameters; a caller adding it to a list or
    // container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDownloadItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and the attach decision is made by the
    // following branch.
    View root = inflater.inflate(R.layout.r8, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDownloadItemBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemLayout is the root itself, not a child lookup, so it can never be missing. A root of
      // another type throws ClassCastException here, before any id is checked.
      GameDownloadVerticalItemLayout itemLayout = (GameDownloadVerticalItemLayout) rootView;

      // id is assigned before each search so that on a break it still holds the id that failed. If
      // Eu and Fu resolve but Gu does not, the exception names Gu.
      id = R.id.Eu;
      GameDownloadHorizontalIBtn downloadButton = (GameDownloadHorizontalIBtn) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.Fu;
      GameIconLayout iconLayout = (GameIconLayout) rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.Gu;
      GameNameTextView nameText = (GameNameTextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.Hu;
      TextView sizeText = (TextView) rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      // The same root reference fills both rootView and itemLayout.
      return new GameDownloadItemBinding3((GameDownloadVerticalItemLayout) rootView, itemLayout,
          downloadButton, iconLayout, nameText, sizeText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
