/*
 * Wraps an inflated article_flipper layout whose root is a CustomScrollUpDownArticle, keeping that
 * root and its ViewFlipper child in final fields. Both inflate overloads end in bind, which casts
 * the root and looks up the flipper by R.id.view_flipper. A binding is therefore only built when
 * the flipper was present at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.custom.CustomScrollUpDownArticle;

/**
* ViewBinding for {@code article_flipper.xml}.
*/
public final class ArticleFlipperBinding implements ViewBinding {
    /**
     * Same object as flipperCustomScroll, because bind passes the one cast root for both
     * constructor parameters.
     */
    @NonNull
    public final CustomScrollUpDownArticle rootView;
  
    @NonNull
    public final CustomScrollUpDownArticle flipperCustomScroll;
  
    @NonNull
    public final ViewFlipper viewFlipper;
  
    public ArticleFlipperBinding(@NonNull CustomScrollUpDownArticle rootView,
        @NonNull CustomScrollUpDownArticle flipperCustomScroll,
        @NonNull ViewFlipper viewFlipper) {
      this.rootView = rootView;
      this.flipperCustomScroll = flipperCustomScroll;
      this.viewFlipper = viewFlipper;
    }
  
    @Override
    @NonNull
    public CustomScrollUpDownArticle getRoot() {
      return rootView;
    }
  
    @NonNull
    public static ArticleFlipperBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static ArticleFlipperBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater build layout params for it, while false makes inflate
      // return the layout's own root, which bind needs. Attaching is then done by hand, so
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.article_flipper, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static ArticleFlipperBinding bind(@NonNull View rootView) {
      // Throws ClassCastException if the root is not a CustomScrollUpDownArticle.
      CustomScrollUpDownArticle flipperCustomScroll = (CustomScrollUpDownArticle) rootView;
  
      ViewFlipper viewFlipper = rootView.findViewById(R.id.view_flipper);
      // A missing flipper stops binding with a NullPointerException whose message ends with the
      // resource name, in package:id/view_flipper form.
      if (viewFlipper == null) {
        String missingId = rootView.getResources().getResourceName(R.id.view_flipper);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  
      return new ArticleFlipperBinding((CustomScrollUpDownArticle) rootView, flipperCustomScroll,
          viewFlipper);
    }
  }
