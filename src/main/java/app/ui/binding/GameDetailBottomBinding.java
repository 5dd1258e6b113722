/*
 * Gives callers typed references to the bottom bar's child views so they don't need repeated
 * lookups. Either inflate overload loads layout i3 and hands its root to bind. bind looks up each
 * required child by ID in a fixed order, wraps the child Vf with GameSpeedBtnBinding.bind, and
 * passes everything to the constructor. All fields are final and set once, so the holder keeps the
 * views found when bind ran; later changes to the tree do not update it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.archive.ArchiveGameDetailBtnView;
import cn.jaldenex.widget.game.detail.GameDetailBottomDownLayout;
import cn.jaldenex.widget.game.detail.GameDetailBottomLayout;
import cn.jaldenex.widget.game.detail.GameDetailDownLeftBtn;
import cn.jaldenex.widget.game.detail.GameDetailKuaKeBtn;
import cn.jaldenex.widget.game.detail.GameDetailVaBtn;

import com.garnorio.views.icon.RatioColorFilterImageView;

/**
 * Binds layout i3, whose root is a GameDetailBottomLayout. It holds twelve views, including a
 * nested GameSpeedBtnBinding.
 */
public final class GameDetailBottomBinding implements ViewBinding {
  @NonNull
  public final GameDetailBottomLayout rootView;

  @NonNull
  public final ArchiveGameDetailBtnView archiveBtn;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by a child lookup, so
   * changing either field changes one view.
   */
  @NonNull
  public final GameDetailBottomLayout bottomLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final RatioColorFilterImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GameDetailBottomDownLayout downLayout;

  @NonNull
  public final GameDetailDownLeftBtn leftBtn;

  @NonNull
  public final GameDetailKuaKeBtn kuaKeBtn;

  /**
   * Built from the included view Vf by GameSpeedBtnBinding.bind, not a plain view reference.
   */
  @NonNull
  public final GameSpeedBtnBinding detailBtnBinding;

  @NonNull
  public final GameDetailVaBtn vaBtn;

  public GameDetailBottomBinding(@NonNull GameDetailBottomLayout rootView,
      @NonNull ArchiveGameDetailBtnView archiveBtn, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull GameDetailBottomLayout bottomLayout,
      @NonNull TextView thirdText, @NonNull RatioColorFilterImageView icon,
      @NonNull ConstraintLayout contentLayout, @NonNull GameDetailBottomDownLayout downLayout,
      @NonNull GameDetailDownLeftBtn leftBtn, @NonNull GameDetailKuaKeBtn kuaKeBtn,
      @NonNull GameSpeedBtnBinding detailBtnBinding, @NonNull GameDetailVaBtn vaBtn) {
    this.rootView = rootView;
    this.archiveBtn = archiveBtn;
    this.firstText = firstText;
    this.secondText = secondText;
    this.bottomLayout = bottomLayout;
    this.thirdText = thirdText;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.downLayout = downLayout;
    this.leftBtn = leftBtn;
    this.kuaKeBtn = kuaKeBtn;
    this.detailBtnBinding = detailBtnBinding;
    this.vaBtn = vaBtn;
  }

  @Override
  @NonNull
  public GameDetailBottomLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached and the caller
   * must add it to a container.
   */
  @NonNull
  public static GameDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout root rather than the parent; the explicit addView below does any
    // attaching. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.i3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first lookup that returns null stores its ID and breaks out to the error
    // path below. Only the first missing view in this order is reported; if both se and we are
    // absent, the message names se. Reaching the return means every required view was found.
    missingId: {
      ArchiveGameDetailBtnView archiveBtn = rootView.findViewById(R.id.ne);
      if (archiveBtn == null) {
        id = R.id.ne;
        break missingId;
      }
      TextView firstText = rootView.findViewById(R.id.oe);
      if (firstText == null) {
        id = R.id.oe;
        break missingId;
      }
      TextView secondText = rootView.findViewById(R.id.se);
      if (secondText == null) {
        id = R.id.se;
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a GameDetailBottomLayout; because it
      // comes after the first three lookups, a missing ne, oe or se is reported first.
      GameDetailBottomLayout bottomLayout = (GameDetailBottomLayout) rootView;
      TextView thirdText = rootView.findViewById(R.id.ue);
      if (thirdText == null) {
        id = R.id.ue;
        break missingId;
      }
      RatioColorFilterImageView icon = rootView.findViewById(R.id.we);
      if (icon == null) {
        id = R.id.we;
        break missingId;
      }
      ConstraintLayout contentLayout = rootView.findViewById(R.id.cf);
      if (contentLayout == null) {
        id = R.id.cf;
        break missingId;
      }
      GameDetailBottomDownLayout downLayout = rootView.findViewById(R.id.df);
      if (downLayout == null) {
        id = R.id.df;
        break missingId;
      }
      GameDetailDownLeftBtn leftBtn = rootView.findViewById(R.id.ef);
      if (leftBtn == null) {
        id = R.id.ef;
        break missingId;
      }
      GameDetailKuaKeBtn kuaKeBtn = rootView.findViewById(R.id.Uf);
      if (kuaKeBtn == null) {
        id = R.id.Uf;
        break missingId;
      }
      View detailBtnBinding = rootView.findViewById(R.id.Vf);
      if (detailBtnBinding == null) {
        id = R.id.Vf;
        break missingId;
      }
      // The nested binding is built before Yf is checked, so any exception from
      // GameSpeedBtnBinding.bind propagates ahead of a missing vaBtn report.
      GameSpeedBtnBinding _detailBtnBinding = GameSpeedBtnBinding.bind(detailBtnBinding);
      GameDetailVaBtn vaBtn = rootView.findViewById(R.id.Yf);
      if (vaBtn == null) {
        id = R.id.Yf;
        break missingId;
      }
      return new GameDetailBottomBinding((GameDetailBottomLayout) rootView, archiveBtn, firstText,
          secondText, bottomLayout, thirdText, icon, contentLayout, downLayout, leftBtn, kuaKeBtn,
          _detailBtnBinding, vaBtn);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
