/*
 * Binds a LinearLayout-rooted layout and looks up five required children: an image, two text
 * views, a CustomGridLayout and a nested LinearLayout. bind checks them in a fixed order, stops at
 * the first one absent and throws with its resource name. The binding is built only when all five
 * are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.widget.custom.CustomGridLayout;

/**
 * View binding for {@code R.layout.q3}.
 */
public final class GridLinearBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final ImageView coverImage;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final CustomGridLayout gridLayout;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final TextView footerText;

   public GridLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
               @NonNull TextView titleText, @NonNull CustomGridLayout gridLayout,
               @NonNull LinearLayout contentLayout, @NonNull TextView footerText) {
       this.rootView = rootView;
       this.coverImage = coverImage;
       this.titleText = titleText;
       this.gridLayout = gridLayout;
       this.contentLayout = contentLayout;
       this.footerText = footerText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
       return rootView;
   }

   @NonNull
   public static GridLinearBinding inflate(@NonNull LayoutInflater inflater) {
       // With a null parent, the inflater has no parent to make layout params from, so the root's
       // layout_ attributes from the XML are dropped.
       return inflate(inflater, null, false);
   }

   @NonNull
   public static GridLinearBinding inflate(@NonNull LayoutInflater inflater,
               @Nullable ViewGroup parent, boolean attachToParent) {
       View root = inflater.inflate(R.layout.q3, parent, false);
       // Adding by hand after inflating with attachToRoot false keeps root as the inflated layout,
       // so bind can cast it. parent must not be null on this path.
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static GridLinearBinding bind(@NonNull View rootView) {
       // Each missing view breaks out with its id, which is reported below.
       int id;
       missingId: {
           id = R.id.We;
           ImageView coverImage = rootView.findViewById(id);
           if (coverImage == null) {
               break missingId;
           }

           id = R.id.Xe;
           TextView titleText = rootView.findViewById(id);
           if (titleText == null) {
               break missingId;
           }

           id = R.id.Ye;
           // findViewById is generic, so a view with this id that is not a CustomGridLayout throws
           // ClassCastException on this assignment rather than giving null.
           CustomGridLayout gridLayout = rootView.findViewById(id);
           if (gridLayout == null) {
               break missingId;
           }

           id = R.id.Ze;
           LinearLayout contentLayout = rootView.findViewById(id);
           if (contentLayout == null) {
               break missingId;
           }

           id = R.id.zf;
           TextView footerText = rootView.findViewById(id);
           if (footerText == null) {
               break missingId;
           }

           // The root is cast only here, after every lookup passes. A root that is not a
           // LinearLayout therefore fails with ClassCastException and never with the missing-id
           // message.
           return new GridLinearBinding((LinearLayout) rootView, coverImage, titleText, gridLayout,
               contentLayout, footerText);
       }
       // Example: if every view but the footer is present, id holds R.id.zf and the message names
       // that resource.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
