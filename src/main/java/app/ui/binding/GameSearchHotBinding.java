/*
 * Binds a layout rooted in a custom constraint layout that holds an image, a keyword layout and a
 * text view. inflate creates the tree and forwards the root to bind. bind finds the three children
 * by id in turn; if one is absent it throws with that id's resource name instead of returning a
 * partial binding.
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
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;

import com.garnorio.views.icon.RatioImageView;
import com.garnorio.widget.custom.CustomConstraintLayout;

public final class GameSearchHotBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final RatioImageView bannerIcon;

  @NonNull
  public final GameSearchHotKeywordLayout keywordLayout;

  @NonNull
  public final TextView keywordText;

  public GameSearchHotBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull RatioImageView bannerIcon, @NonNull GameSearchHotKeywordLayout keywordLayout,
      @NonNull TextView keywordText) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.keywordLayout = keywordLayout;
    this.keywordText = keywordText;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent matters because bind casts it to the root
    // layout type.
    View root = inflater.inflate(R.layout.Y4, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSearchHotBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Each break exits with id set to the current lookup; for example, a missing keyword text
    // leaves R.id.Xi after the image and keyword layout were found.
    missingId: {
      id = R.id.Vi;
      RatioImageView bannerIcon = rootView.findViewById(id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.Wi;
      GameSearchHotKeywordLayout keywordLayout = rootView.findViewById(id);
      if (keywordLayout == null) {
        break missingId;
      }

      id = R.id.Xi;
      TextView keywordText = rootView.findViewById(id);
      if (keywordText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is another view type.
      return new GameSearchHotBinding((CustomConstraintLayout) rootView, bannerIcon, keywordLayout,
          keywordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
