/*
 * Binds a ConstraintLayout root that must contain four GameEditorRecommendShareIcon children,
 * exposed in lookup order as firstIcon through fourthIcon. The inflate overloads inflate the
 * layout, optionally add it to the parent, and delegate to bind. bind resolves the four children
 * by id and fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendShareIcon;

public final class GameEditorRecommendShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GameEditorRecommendShareIcon firstIcon;

  @NonNull
  public final GameEditorRecommendShareIcon secondIcon;

  @NonNull
  public final GameEditorRecommendShareIcon thirdIcon;

  @NonNull
  public final GameEditorRecommendShareIcon fourthIcon;

  /**
   * Stores the given views as they are, with no checks. Going through bind is what guarantees they
   * are non-null and were found under rootView.
   */
  public GameEditorRecommendShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameEditorRecommendShareIcon firstIcon,@NonNull GameEditorRecommendShareIcon secondIcon,
      @NonNull GameEditorRecommendShareIcon thirdIcon,@NonNull GameEditorRecommendShareIcon fourthIcon) {
    this.rootView=rootView;
    this.firstIcon=firstIcon;
    this.secondIcon=secondIcon;
    this.thirdIcon=thirdIcon;
    this.fourthIcon=fourthIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameEditorRecommendShareBinding inflate(@NonNull LayoutInflater inflater) {
    return GameEditorRecommendShareBinding.inflate(inflater,null,false);
  }

  @NonNull
  public static GameEditorRecommendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater uses parent only to
    // build layout params. The addView call below does the actual attach, and it needs a non-null
    // parent whenever attachToParent is true.
    View root=inflater.inflate(R.layout.c4,parent,false);
    if (attachToParent) {
      parent.addView(root);
    }
    return GameEditorRecommendShareBinding.bind(root);
  }

  @NonNull
  public static GameEditorRecommendShareBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first missing icon, so if both Sg and Tg were absent the message
    // names only Sg.
    missingId: {
      id=R.id.Rg;
      GameEditorRecommendShareIcon firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id=R.id.Sg;
      GameEditorRecommendShareIcon secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id=R.id.Tg;
      GameEditorRecommendShareIcon thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id=R.id.Ug;
      GameEditorRecommendShareIcon fourthIcon = rootView.findViewById(id);
      if (fourthIcon == null) {
        break missingId;
      }

      return new GameEditorRecommendShareBinding((ConstraintLayout) rootView,firstIcon,secondIcon,
          thirdIcon,fourthIcon);
    }
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
