/*
 * Binds a ScrollView-rooted form layout. It looks up sixteen required children by id: three
 * EditTexts, three TextViews, a GameIconView, a LinearLayout, a FrameLayout, a RadioGroup and six
 * RadioButtons. It also keeps the root a second time as a field. bind fetches the children in a
 * fixed order and throws, naming the first missing id, before any binding is built. The radio
 * buttons are fetched from the root, not through the group, so they are found anywhere under the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconView;

/**
 * View binding for {@code R.layout.Q4}.
 */
public final class RadioFormBinding implements ViewBinding {
   @NonNull
   public final ScrollView rootView;

   @NonNull
   public final EditText firstInput;

   @NonNull
   public final EditText secondInput;

   @NonNull
   public final TextView label;

   @NonNull
   public final GameIconView icon;

   @NonNull
   public final LinearLayout buttonRow;

   @NonNull
   public final TextView caption;

   @NonNull
   public final FrameLayout frame;

   @NonNull
   public final EditText thirdInput;

   /**
    * This is not a separate child: bind fills it with the root itself, so scrollView and rootView
    * refer to the same ScrollView.
    */
   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final TextView summaryText;

   @NonNull
   public final RadioGroup optionGroup;

   @NonNull
   public final RadioButton optionOne;

   @NonNull
   public final RadioButton optionTwo;

   @NonNull
   public final RadioButton optionThree;

   @NonNull
   public final RadioButton optionFour;

   @NonNull
   public final RadioButton optionFive;

   @NonNull
   public final RadioButton optionSix;

   /**
    * Stores each argument as given, with no checks. Only the bind path makes sure the looked-up
    * views are non-null, so a direct caller must supply every view itself.
    */
   public RadioFormBinding(@NonNull ScrollView rootView, @NonNull EditText firstInput,
               @NonNull EditText secondInput, @NonNull TextView label, @NonNull GameIconView icon,
               @NonNull LinearLayout buttonRow, @NonNull TextView caption,
               @NonNull FrameLayout frame, @NonNull EditText thirdInput,
               @NonNull ScrollView scrollView, @NonNull TextView summaryText,
               @NonNull RadioGroup optionGroup, @NonNull RadioButton optionOne,
               @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree,
               @NonNull RadioButton optionFour, @NonNull RadioButton optionFive,
               @NonNull RadioButton optionSix) {
       this.rootView = rootView;
       this.firstInput = firstInput;
       this.secondInput = secondInput;
       this.label = label;
       this.icon = icon;
       this.buttonRow = buttonRow;
       this.caption = caption;
       this.frame = frame;
       this.thirdInput = thirdInput;
       this.scrollView = scrollView;
       this.summaryText = summaryText;
       this.optionGroup = optionGroup;
       this.optionOne = optionOne;
       this.optionTwo = optionTwo;
       this.optionThree = optionThree;
       this.optionFour = optionFour;
       this.optionFive = optionFive;
       this.optionSix = optionSix;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
       return rootView;
   }

   @NonNull
   public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
       // Returns a binding whose root has no parent. The caller adds getRoot() to a container
       // later if it is to be shown.
       return inflate(inflater, null, false);
   }

   @NonNull
   public static RadioFormBinding inflate(@NonNull LayoutInflater inflater,
               @Nullable ViewGroup parent, boolean attachToParent) {
       // With attachToRoot false, this returns the ScrollView root itself. Had it been true, the
       // inflater would return parent, and bind's cast would see the wrong view.
       View root = inflater.inflate(R.layout.Q4, parent, false);
       if (attachToParent) {
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static RadioFormBinding bind(@NonNull View rootView) {
       // Each missing view breaks out with its id, which is reported below.
       int id;
       missingId: {
           id = R.id.gi;
           // id is assigned before each findViewById so that, on a null result, the code after the
           // block still knows which resource to name.
           EditText firstInput = rootView.findViewById(id);
           if (firstInput == null) {
               break missingId;
           }

           id = R.id.hi;
           EditText secondInput = rootView.findViewById(id);
           if (secondInput == null) {
               break missingId;
           }

           id = R.id.ii;
           TextView label = rootView.findViewById(id);
           if (label == null) {
               break missingId;
           }

           id = R.id.ji;
           // GameIconView is found like any other view. A view with this id of another type throws
           // ClassCastException here rather than breaking out.
           GameIconView icon = rootView.findViewById(id);
           if (icon == null) {
               break missingId;
           }

           id = R.id.ki;
           LinearLayout buttonRow = rootView.findViewById(id);
           if (buttonRow == null) {
               break missingId;
           }

           id = R.id.li;
           TextView caption = rootView.findViewById(id);
           if (caption == null) {
               break missingId;
           }

           id = R.id.mi;
           FrameLayout frame = rootView.findViewById(id);
           if (frame == null) {
               break missingId;
           }

           id = R.id.ni;
           EditText thirdInput = rootView.findViewById(id);
           if (thirdInput == null) {
               break missingId;
           }

           // The cast sits mid-sequence and assigns no id. A root that is not a ScrollView throws
           // ClassCastException here, after the first eight lookups pass and before the remaining
           // eight run.
           ScrollView scrollView = (ScrollView) rootView;

           id = R.id.pi;
           TextView summaryText = rootView.findViewById(id);
           if (summaryText == null) {
               break missingId;
           }

           id = R.id.qi;
           // Only the group's existence is checked. Nothing in bind ties the six buttons below to
           // it.
           RadioGroup optionGroup = rootView.findViewById(id);
           if (optionGroup == null) {
               break missingId;
           }

           id = R.id.ri;
           RadioButton optionOne = rootView.findViewById(id);
           if (optionOne == null) {
               break missingId;
           }

           id = R.id.si;
           RadioButton optionTwo = rootView.findViewById(id);
           if (optionTwo == null) {
               break missingId;
           }

           id = R.id.ti;
           RadioButton optionThree = rootView.findViewById(id);
           if (optionThree == null) {
               break missingId;
           }

           id = R.id.ui;
           RadioButton optionFour = rootView.findViewById(id);
           if (optionFour == null) {
               break missingId;
           }

           id = R.id.vi;
           RadioButton optionFive = rootView.findViewById(id);
           if (optionFive == null) {
               break missingId;
           }

           id = R.id.wi;
           // This is the last check: once it passes, every constructor argument below is non-null.
           RadioButton optionSix = rootView.findViewById(id);
           if (optionSix == null) {
               break missingId;
           }

           // rootView is cast again here, though scrollView already holds the same cast result, so
           // both fields end up equal.
           return new RadioFormBinding((ScrollView) rootView, firstInput, secondInput, label, icon,
               buttonRow, caption, frame, thirdInput, scrollView, summaryText, optionGroup,
               optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix);
       }
       // Example: if all views exist except optionThree, id holds R.id.ti and the message names
       // it. getResourceName itself throws Resources.NotFoundException if the id is unknown to the
       // root's resources.
       String missingId = rootView.getResources().getResourceName(id);
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
