/*
 * Binds a layout whose root is a GameEditorRecommendBigImage, with no child lookup: bind casts the
 * root once and stores it in both fields. Both inflate overloads reach the binding through bind in
 * the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.recommend.GameEditorRecommendBigImage;

/**
 * View binding for {@code R.layout.Q3}.
 */
public final class EditorRecommendBigImageBinding implements ViewBinding {
   @NonNull
   public final GameEditorRecommendBigImage rootView;

   @NonNull
   public final GameEditorRecommendBigImage imageView;

   public EditorRecommendBigImageBinding(@NonNull GameEditorRecommendBigImage rootView,
               @NonNull GameEditorRecommendBigImage imageView) {
       this.rootView = rootView;
       // When built by bind, imageView and rootView hold the same object, so anything done through
       // either field acts on one view.
       this.imageView = imageView;
   }

   @Override
   @NonNull
   public GameEditorRecommendBigImage getRoot() {
       return rootView;
   }

   @NonNull
   public static EditorRecommendBigImageBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static EditorRecommendBigImageBinding inflate(@NonNull LayoutInflater inflater,
               @Nullable ViewGroup parent, boolean attachToParent) {
       View root = inflater.inflate(R.layout.Q3, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static EditorRecommendBigImageBinding bind(@NonNull View rootView) {
       if (rootView == null) {
           throw new NullPointerException("rootView");
       }

       // A root of any other type throws ClassCastException here, before the constructor runs. No
       // findViewById is done, so no missing-id error can arise.
       GameEditorRecommendBigImage imageView = (GameEditorRecommendBigImage) rootView;

       return new EditorRecommendBigImageBinding(
           (GameEditorRecommendBigImage) rootView, imageView);
   }
}
