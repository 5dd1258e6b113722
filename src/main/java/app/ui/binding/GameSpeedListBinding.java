/*
 * Gives typed access to one game speed list item whose root is a LinearLayout. It holds nineteen
 * child references, one of which is a nested GameSpeedBtnBinding rather than a view. Both inflate
 * overloads build the tree and hand it to bind. bind resolves the children in a fixed order and
 * builds the binding only when all of them are present. The first child that is absent stops the
 * process with a NullPointerException that names its resource id.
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
import cn.jaldenex.widget.game.speed.GameSpeedBtn;
import cn.jaldenex.widget.game.speed.GameSpeedListInfoView;
import cn.jaldenex.widget.game.speed.GameSpeedListResourceDownView;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.text.HorizontalMarqueeTextView;

public final class GameSpeedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This holds the binding returned by GameSpeedBtnBinding.bind for the view under id bb, not that
   * view itself.
   */
  @NonNull
  public final GameSpeedBtnBinding gameSpeedListBtnBase;

  @NonNull
  public final GameSpeedBtn gameSpeedListDlBtn;

  @NonNull
  public final GameIconLayout gameSpeedListIco;

  @NonNull
  public final GameSpeedListInfoView gameSpeedListInfoView;

  @NonNull
  public final GameSpeedListResourceDownView gameSpeedListLabGroup;

  @NonNull
  public final TextView gameSpeedListName;

  @NonNull
  public final HorizontalMarqueeTextView gameSpeedListSummaryText;

  @NonNull
  public final LinearLayout gameSpeedListVerGroup;

  @NonNull
  public final LinearLayout gameSpeedTypeGroup;

  /**
   * This view and the next two are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View itemGameSpeedCatchUpTimeBottomView;

  @NonNull
  public final View itemGameSpeedCatchUpTimeTopView;

  @NonNull
  public final View itemGameSpeedListDlGiftRedView;

  @NonNull
  public final TextView itemGameSpeedListDlVerTextView;

  @NonNull
  public final TextView itemGameSpeedListNumText;

  @NonNull
  public final TextView itemGameSpeedListReportText;

  @NonNull
  public final TextView itemGameSpeedListSizeText;

  @NonNull
  public final CustomRecyclerView tagNormalGameSpeedList;

  /**
   * Like the three plain View fields above, this one exposes only View methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final LinearLayout viewGameSpeedInfo;

  public GameSpeedListBinding(@NonNull LinearLayout rootView,
      @NonNull GameSpeedBtnBinding gameSpeedListBtnBase, @NonNull GameSpeedBtn gameSpeedListDlBtn,
      @NonNull GameIconLayout gameSpeedListIco,
      @NonNull GameSpeedListInfoView gameSpeedListInfoView,
      @NonNull GameSpeedListResourceDownView gameSpeedListLabGroup,
      @NonNull TextView gameSpeedListName,
      @NonNull HorizontalMarqueeTextView gameSpeedListSummaryText,
      @NonNull LinearLayout gameSpeedListVerGroup, @NonNull LinearLayout gameSpeedTypeGroup,
      @NonNull View itemGameSpeedCatchUpTimeBottomView,
      @NonNull View itemGameSpeedCatchUpTimeTopView,
      @NonNull View itemGameSpeedListDlGiftRedView,
      @NonNull TextView itemGameSpeedListDlVerTextView,
      @NonNull TextView itemGameSpeedListNumText, @NonNull TextView itemGameSpeedListReportText,
      @NonNull TextView itemGameSpeedListSizeText, @NonNull CustomRecyclerView tagNormalGameSpeedList,
      @NonNull View view1, @NonNull LinearLayout viewGameSpeedInfo) {
    this.rootView = rootView;
    this.gameSpeedListBtnBase = gameSpeedListBtnBase;
    this.gameSpeedListDlBtn = gameSpeedListDlBtn;
    this.gameSpeedListIco = gameSpeedListIco;
    this.gameSpeedListInfoView = gameSpeedListInfoView;
    this.gameSpeedListLabGroup = gameSpeedListLabGroup;
    this.gameSpeedListName = gameSpeedListName;
    this.gameSpeedListSummaryText = gameSpeedListSummaryText;
    this.gameSpeedListVerGroup = gameSpeedListVerGroup;
    this.gameSpeedTypeGroup = gameSpeedTypeGroup;
    this.itemGameSpeedCatchUpTimeBottomView = itemGameSpeedCatchUpTimeBottomView;
    this.itemGameSpeedCatchUpTimeTopView = itemGameSpeedCatchUpTimeTopView;
    this.itemGameSpeedListDlGiftRedView = itemGameSpeedListDlGiftRedView;
    this.itemGameSpeedListDlVerTextView = itemGameSpeedListDlVerTextView;
    this.itemGameSpeedListNumText = itemGameSpeedListNumText;
    this.itemGameSpeedListReportText = itemGameSpeedListReportText;
    this.itemGameSpeedListSizeText = itemGameSpeedListSizeText;
    this.tagNormalGameSpeedList = tagNormalGameSpeedList;
    this.view1 = view1;
    this.viewGameSpeedInfo = viewGameSpeedInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSpeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so the parent only supplies layout params, and the view is added
    // below only on request. Passing attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.b5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSpeedListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so when a step breaks out of the block, id holds the
    // first missing view. If every view except Lq is found, the message names Lq, and bw and iJ
    // are never looked up.
    missingId: {
      id = R.id.bb;
      // This view is fetched as a plain View because only its subtree is needed to build the
      // nested binding.
      View gameSpeedListBtnBase = rootView.findViewById(R.id.bb);
      if (gameSpeedListBtnBase == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, while id still equals bb. An exception it
      // throws is not caught here, so it propagates out of this method as it is.
      GameSpeedBtnBinding binding_gameSpeedListBtnBase = GameSpeedBtnBinding.bind(gameSpeedListBtnBase);

      id = R.id.bj;
      GameSpeedBtn gameSpeedListDlBtn = rootView.findViewById(R.id.bj);
      if (gameSpeedListDlBtn == null) {
        break missingId;
      }

      id = R.id.cj;
      GameIconLayout gameSpeedListIco = rootView.findViewById(R.id.cj);
      if (gameSpeedListIco == null) {
        break missingId;
      }

      id = R.id.dj;
      GameSpeedListInfoView gameSpeedListInfoView = rootView.findViewById(R.id.dj);
      if (gameSpeedListInfoView == null) {
        break missingId;
      }

      id = R.id.fj;
      GameSpeedListResourceDownView gameSpeedListLabGroup = rootView.findViewById(R.id.fj);
      if (gameSpeedListLabGroup == null) {
        break missingId;
      }

      id = R.id.gj;
      TextView gameSpeedListName = rootView.findViewById(R.id.gj);
      if (gameSpeedListName == null) {
        break missingId;
      }

      id = R.id.hj;
      HorizontalMarqueeTextView gameSpeedListSummaryText = rootView.findViewById(R.id.hj);
      if (gameSpeedListSummaryText == null) {
        break missingId;
      }

      id = R.id.ij;
      LinearLayout gameSpeedListVerGroup = rootView.findViewById(R.id.ij);
      if (gameSpeedListVerGroup == null) {
        break missingId;
      }

      id = R.id.Dq;
      LinearLayout gameSpeedTypeGroup = rootView.findViewById(R.id.Dq);
      if (gameSpeedTypeGroup == null) {
        break missingId;
      }

      id = R.id.Eq;
      View itemGameSpeedCatchUpTimeBottomView = rootView.findViewById(R.id.Eq);
      if (itemGameSpeedCatchUpTimeBottomView == null) {
        break missingId;
      }

      id = R.id.Fq;
      View itemGameSpeedCatchUpTimeTopView = rootView.findViewById(R.id.Fq);
      if (itemGameSpeedCatchUpTimeTopView == null) {
        break missingId;
      }

      id = R.id.Gq;
      View itemGameSpeedListDlGiftRedView = rootView.findViewById(R.id.Gq);
      if (itemGameSpeedListDlGiftRedView == null) {
        break missingId;
      }

      id = R.id.Hq;
      TextView itemGameSpeedListDlVerTextView = rootView.findViewById(R.id.Hq);
      if (itemGameSpeedListDlVerTextView == null) {
        break missingId;
      }

      id = R.id.Iq;
      TextView itemGameSpeedListNumText = rootView.findViewById(R.id.Iq);
      if (itemGameSpeedListNumText == null) {
        break missingId;
      }

      id = R.id.Jq;
      TextView itemGameSpeedListReportText = rootView.findViewById(R.id.Jq);
      if (itemGameSpeedListReportText == null) {
        break missingId;
      }

      id = R.id.Kq;
      TextView itemGameSpeedListSizeText = rootView.findViewById(R.id.Kq);
      if (itemGameSpeedListSizeText == null) {
        break missingId;
      }

      id = R.id.Lq;
      CustomRecyclerView tagNormalGameSpeedList = rootView.findViewById(R.id.Lq);
      if (tagNormalGameSpeedList == null) {
        break missingId;
      }

      id = R.id.bw;
      View view1 = rootView.findViewById(R.id.bw);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.iJ;
      LinearLayout viewGameSpeedInfo = rootView.findViewById(R.id.iJ);
      if (viewGameSpeedInfo == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many neighbouring arguments
      // share the type TextView, View or LinearLayout, so swapping two of them would still compile
      // but would fill the wrong fields. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new GameSpeedListBinding((LinearLayout) rootView, binding_gameSpeedListBtnBase,
          gameSpeedListDlBtn, gameSpeedListIco, gameSpeedListInfoView, gameSpeedListLabGroup,
          gameSpeedListName, gameSpeedListSummaryText, gameSpeedListVerGroup, gameSpeedTypeGroup,
          itemGameSpeedCatchUpTimeBottomView, itemGameSpeedCatchUpTimeTopView,
          itemGameSpeedListDlGiftRedView, itemGameSpeedListDlVerTextView, itemGameSpeedListNumText,
          itemGameSpeedListReportText, itemGameSpeedListSizeText, tagNormalGameSpeedList, view1,
          viewGameSpeedInfo);
    }
    // This point is reached only by breaking out of the labeled block, so id is always the id of
    // the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
