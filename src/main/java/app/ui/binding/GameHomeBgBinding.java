/*
 * Binds a layout whose root is a GameHomeGameHasBgLayout and looks up two required children, a
 * FrameLayout and a TextView. inflate always hands the inflated root to bind, which checks each
 * child in turn and fails on the first one absent, naming its resource in the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.home.GameHomeGameHasBgLayout;

/**
 * View binding for {@code R.layout.q4}.
 */
public final class GameHomeBgBinding implements ViewBinding {
   @NonNull
   public final GameHomeGameHasBgLayout rootView;

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final TextView label;

   public GameHomeBgBinding(@NonNull GameHomeGameHasBgLayout rootView,
               @NonNull FrameLayout container, @NonNull TextView label) {
       this.rootView = rootView;
       this.container = container;
       this.label = label;
   }

   @Override
   @NonNull
   public GameHomeGameHasBgLayout getRoot() {
       return rootView;
   }

   @NonNull
   public static GameHomeBgBinding inflate(@NonNull LayoutInflater inflater) {
       return inflate(inflater, null, false);
   }

   @NonNull
   public static GameHomeBgBinding inflate(@NonNull LayoutInflater inflater,
               @Nullable ViewGroup parent, boolean attachToParent) {
       // Passing parent with attachToRoot false lets the inflater build the root's layout params
       // for that parent, while still returning the layout root itself.
       View root = inflater.inflate(R.layout.q4, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static GameHomeBgBinding bind(@NonNull View rootView) {
       // Each missing view breaks out with its id, which is reported below.
       int id;
       missingId: {
           id = R.id.ph;
           // findViewById searches the root and all its descendants. A view with this id but of
           // another type throws ClassCastException on this assignment instead of reaching the
           // missing-id path.
           FrameLayout container = rootView.findViewById(id);
           if (container == null) {
               break missingId;
           }

           id = R.id.qh;
           TextView label = rootView.findViewById(id);
           if (label == null) {
               break missingId;
           }

           return new GameHomeBgBinding((GameHomeGameHasBgLayout) rootView, container, label);
       }
       // If only the label lookup fails, id still holds R.id.qh, so the message names that
       // resource in the package:type/entry form that getResourceName returns.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
