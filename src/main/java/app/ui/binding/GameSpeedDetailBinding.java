/*
 * Collects typed references to every required view of a layout rooted at a ConstraintLayout:
 * frames, nested layouts, images, text views, a GameSpeedDetailCircleView, a divider, and a nested
 * RelativeTextPairBinding for an included sub-layout. The no-parent inflate passes null and false
 * to the full overload, which inflates the layout, optionally adds it to parent, and calls bind.
 * bind walks the ids in a fixed sequence, binding the included sub-layout as it goes. It returns a
 * fully populated instance or throws naming the first id it could not find. Every field is final
 * and set once by the constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.speed.GameSpeedDetailCircleView;

public final class GameSpeedDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameA;

  @NonNull
  public final FrameLayout frameB;

  @NonNull
  public final FrameLayout frameC;

  @NonNull
  public final ConstraintLayout constraintA;

  /**
   * Not a view but the binding built from the view found at id Ha, so that sub-layout's contents
   * are reached through this object rather than through the root.
   */
  @NonNull
  public final RelativeTextPairBinding includedLayout;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  /**
   * The only custom widget here. It is looked up with the same findViewById step as the platform
   * views and gets no further setup from this class.
   */
  @NonNull
  public final GameSpeedDetailCircleView circleView;

  @NonNull
  public final LinearLayout linearA;

  @NonNull
  public final TextView textA;

  @NonNull
  public final ImageView imageC;

  @NonNull
  public final LinearLayout linearB;

  @NonNull
  public final TextView textB;

  @NonNull
  public final ImageView imageD;

  @NonNull
  public final LinearLayout linearC;

  @NonNull
  public final TextView textC;

  @NonNull
  public final ImageView imageE;

  @NonNull
  public final LinearLayout linearD;

  @NonNull
  public final TextView textD;

  @NonNull
  public final AppCompatTextView labelA;

  @NonNull
  public final AppCompatTextView labelB;

  @NonNull
  public final FrameLayout frameD;

  @NonNull
  public final FrameLayout frameE;

  @NonNull
  public final LinearLayout linearE;

  @NonNull
  public final ConstraintLayout constraintB;

  @NonNull
  public final TextView textE;

  @NonNull
  public final TextView textF;

  @NonNull
  public final TextView textG;

  @NonNull
  public final TextView textH;

  @NonNull
  public final AppCompatTextView labelC;

  @NonNull
  public final TextView textI;

  @NonNull
  public final TextView textJ;

  /**
   * Typed as plain View because bind needs nothing beyond something being present at id UM, and
   * any view class there satisfies that.
   */
  @NonNull
  public final View dividerView;

  /**
   * Takes the 33 child references in the same order bind resolves them and stores them without
   * checking. Callers that build one directly must make sure none is null themselves.
   */
  public GameSpeedDetailBinding(@NonNull ConstraintLayout rootView,@NonNull FrameLayout frameA,
      @NonNull FrameLayout frameB,@NonNull FrameLayout frameC,@NonNull ConstraintLayout constraintA,
      @NonNull RelativeTextPairBinding includedLayout,@NonNull ImageView imageA,@NonNull ImageView imageB,
      @NonNull GameSpeedDetailCircleView circleView,@NonNull LinearLayout linearA,@NonNull TextView textA,
      @NonNull ImageView imageC,@NonNull LinearLayout linearB,@NonNull TextView textB,
      @NonNull ImageView imageD,@NonNull LinearLayout linearC,@NonNull TextView textC,
      @NonNull ImageView imageE,@NonNull LinearLayout linearD,@NonNull TextView textD,
      @NonNull AppCompatTextView labelA,@NonNull AppCompatTextView labelB,@NonNull FrameLayout frameD,
      @NonNull FrameLayout frameE,@NonNull LinearLayout linearE,@NonNull ConstraintLayout constraintB,
      @NonNull TextView textE,@NonNull TextView textF,@NonNull TextView textG,@NonNull TextView textH,
      @NonNull AppCompatTextView labelC,@NonNull TextView textI,@NonNull TextView textJ,
      @NonNull View dividerView) {
    this.rootView=rootView;
    this.frameA=frameA;
    this.frameB=frameB;
    this.frameC=frameC;
    this.constraintA=constraintA;
    this.includedLayout=includedLayout;
    this.imageA=imageA;
    this.imageB=imageB;
    this.circleView=circleView;
    this.linearA=linearA;
    this.textA=textA;
    this.imageC=imageC;
    this.linearB=linearB;
    this.textB=textB;
    this.imageD=imageD;
    this.linearC=linearC;
    this.textC=textC;
    this.imageE=imageE;
    this.linearD=linearD;
    this.textD=textD;
    this.labelA=labelA;
    this.labelB=labelB;
    this.frameD=frameD;
    this.frameE=frameE;
    this.linearE=linearE;
    this.constraintB=constraintB;
    this.textE=textE;
    this.textF=textF;
    this.textG=textG;
    this.textH=textH;
    this.labelC=labelC;
    this.textI=textI;
    this.textJ=textJ;
    this.dividerView=dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSpeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root element are not turned into LayoutParams.
    // Add the result to a container yourself, or use the three-argument overload.
    return GameSpeedDetailBinding.inflate(inflater,null,false);
  }

  @NonNull
  public static GameSpeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent's type without attaching. attachToParent then decides whether addView runs, and when
    // it does, parent must be non-null.
    View root=inflater.inflate(R.layout.c5,parent,false);
    if (attachToParent) {
      parent.addView(root);
    }
    return GameSpeedDetailBinding.bind(root);
  }

  @NonNull
  public static GameSpeedDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so the shared error path after the block can report
    // which view was missing. A break skips every later lookup and the constructor.
    missingId: {
      id=R.id.Da;
      FrameLayout frameA = rootView.findViewById(id);
      if (frameA == null) {
        break missingId;
      }

      id=R.id.Ea;
      FrameLayout frameB = rootView.findViewById(id);
      if (frameB == null) {
        break missingId;
      }

      id=R.id.Fa;
      FrameLayout frameC = rootView.findViewById(id);
      if (frameC == null) {
        break missingId;
      }

      id=R.id.Ga;
      ConstraintLayout constraintA = rootView.findViewById(id);
      if (constraintA == null) {
        break missingId;
      }

      // The included sub-layout is fetched as an untyped View and only then handed to
      // RelativeTextPairBinding.bind to build the nested binding. Nothing here catches what that
      // call throws, so its exceptions propagate directly instead of going through this method's
      // missing-id message.
      id=R.id.Ha;
      View includedLayout = rootView.findViewById(id);
      if (includedLayout == null) {
        break missingId;
      }
      RelativeTextPairBinding binding_includedLayout = RelativeTextPairBinding.bind(includedLayout);

      id=R.id.jj;
      ImageView imageA = rootView.findViewById(id);
      if (imageA == null) {
        break missingId;
      }

      id=R.id.kj;
      ImageView imageB = rootView.findViewById(id);
      if (imageB == null) {
        break missingId;
      }

      id=R.id.lj;
      GameSpeedDetailCircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id=R.id.mj;
      LinearLayout linearA = rootView.findViewById(id);
      if (linearA == null) {
        break missingId;
      }

      id=R.id.nj;
      TextView textA = rootView.findViewById(id);
      if (textA == null) {
        break missingId;
      }

      id=R.id.oj;
      ImageView imageC = rootView.findViewById(id);
      if (imageC == null) {
        break missingId;
      }

      id=R.id.pj;
      LinearLayout linearB = rootView.findViewById(id);
      if (linearB == null) {
        break missingId;
      }

      id=R.id.qj;
      TextView textB = rootView.findViewById(id);
      if (textB == null) {
        break missingId;
      }

      id=R.id.rj;
      ImageView imageD = rootView.findViewById(id);
      if (imageD == null) {
        break missingId;
      }

      id=R.id.sj;
      LinearLayout linearC = rootView.findViewById(id);
      if (linearC == null) {
        break missingId;
      }

      id=R.id.tj;
      TextView textC = rootView.findViewById(id);
      if (textC == null) {
        break missingId;
      }

      id=R.id.uj;
      ImageView imageE = rootView.findViewById(id);
      if (imageE == null) {
        break missingId;
      }

      id=R.id.vj;
      LinearLayout linearD = rootView.findViewById(id);
      if (linearD == null) {
        break missingId;
      }

      id=R.id.Pj;
      TextView textD = rootView.findViewById(id);
      if (textD == null) {
        break missingId;
      }

      // labelA, labelB and labelC are requested as AppCompatTextView. A plain TextView at these
      // ids would fail the assignment with ClassCastException rather than the missing-view error.
      id=R.id.uk;
      AppCompatTextView labelA = rootView.findViewById(id);
      if (labelA == null) {
        break missingId;
      }

      id=R.id.vk;
      AppCompatTextView labelB = rootView.findViewById(id);
      if (labelB == null) {
        break missingId;
      }

      id=R.id.Et;
      FrameLayout frameD = rootView.findViewById(id);
      if (frameD == null) {
        break missingId;
      }

      id=R.id.Ft;
      FrameLayout frameE = rootView.findViewById(id);
      if (frameE == null) {
        break missingId;
      }

      id=R.id.It;
      LinearLayout linearE = rootView.findViewById(id);
      if (linearE == null) {
        break missingId;
      }

      id=R.id.Ky;
      ConstraintLayout constraintB = rootView.findViewById(id);
      if (constraintB == null) {
        break missingId;
      }

      id=R.id.LK;
      TextView textE = rootView.findViewById(id);
      if (textE == null) {
        break missingId;
      }

      id=R.id.MK;
      TextView textF = rootView.findViewById(id);
      if (textF == null) {
        break missingId;
      }

      id=R.id.OK;
      TextView textG = rootView.findViewById(id);
      if (textG == null) {
        break missingId;
      }

      id=R.id.PK;
      TextView textH = rootView.findViewById(id);
      if (textH == null) {
        break missingId;
      }

      id=R.id.oL;
      AppCompatTextView labelC = rootView.findViewById(id);
      if (labelC == null) {
        break missingId;
      }

      id=R.id.TL;
      TextView textI = rootView.findViewById(id);
      if (textI == null) {
        break missingId;
      }

      id=R.id.ZL;
      TextView textJ = rootView.findViewById(id);
      if (textJ == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all 33 required views were
      // found.
      id=R.id.UM;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast assumes the inflated or supplied view is a ConstraintLayout. Any other root
      // type throws ClassCastException even after every child was found.
      return new GameSpeedDetailBinding((ConstraintLayout) rootView,frameA,frameB,frameC,
          constraintA,binding_includedLayout,imageA,imageB,circleView,linearA,textA,imageC,linearB,
          textB,imageD,linearC,textC,imageE,linearD,textD,labelA,labelB,frameD,frameE,linearE,
          constraintB,textE,textF,textG,textH,labelC,textI,textJ,dividerView);
    }
    // For example, if Ga is absent, the block breaks right after Fa succeeds, and the message
    // carries the full resource name of Ga in package:id/Ga form.
    String missingId=rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
