/*
 * Binds the loading_layout layout, a FrameLayout root with a LoadingView, a LinearLayout and a
 * TextView as children. bind looks up the three children one after another, each with its own
 * check that throws a NullPointerException naming the missing resource. Only after all three are
 * found does it cast the root and build the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.icon.LoadingView;

/**
* ViewBinding for {@code loading_layout.xml}.
*/
public final class LoadingLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
  
    @NonNull
    public final LoadingView loadingHandler;
  
    /**
     * A child found by R.id.loading_layout. It cannot be the root, which bind casts to
     * FrameLayout.
     */
    @NonNull
    public final LinearLayout loadingLayout;
  
    @NonNull
    public final TextView textLoading;
  
    public LoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull LoadingView loadingHandler,
        @NonNull LinearLayout loadingLayout, @NonNull TextView textLoading) {
      this.rootView = rootView;
      this.loadingHandler = loadingHandler;
      this.loadingLayout = loadingLayout;
      this.textLoading = textLoading;
    }
  
    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }
  
    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }
  
    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the returned view as the FrameLayout root that bind casts. attachToParent true
      // requires a non-null parent.
      View root = inflater.inflate(R.layout.loading_layout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }
  
    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View rootView) {
      // Checks run in the order handler, layout, text, and the first absent view throws. If both
      // the handler and the text are missing, only loading_handler is reported.
      LoadingView loadingHandler = rootView.findViewById(R.id.loading_handler);
      if (loadingHandler == null) {
        String missingId = rootView.getResources().getResourceName(R.id.loading_handler);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  
      LinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        String missingId = rootView.getResources().getResourceName(R.id.loading_layout);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  
      TextView textLoading = rootView.findViewById(R.id.text_loading);
      if (textLoading == null) {
        String missingId = rootView.getResources().getResourceName(R.id.text_loading);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
  
      // The FrameLayout cast comes last, after all three children were found.
      return new LoadingLayoutBinding((FrameLayout) rootView, loadingHandler, loadingLayout,
          textLoading);
    }
  }
