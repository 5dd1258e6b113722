/*
 * Binds a ScrollView-rooted form and looks up twenty-seven required children: text views,
 * EditTexts, ReverseTextColorView controls and two ConstraintLayout Guidelines. Both inflate
 * overloads reach bind, which walks the ids in one fixed order and stops at the first view that is
 * absent, throwing with its resource name. The binding is built only once every lookup has
 * succeeded. Its fields are final, so a binding always refers to the views of the one hierarchy it
 * was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.text.ReverseTextColorView;

/**
 * View binding for {@code R.layout.Q2}.
 */
public final class ScrollFormBinding2 implements ViewBinding {
   @NonNull
   public final ScrollView rootView;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView descriptionText;

   @NonNull
   public final TextView hintText;

   @NonNull
   public final ReverseTextColorView primaryButton;

   @NonNull
   public final ReverseTextColorView secondaryButton;

   @NonNull
   public final EditText nameInput;

   @NonNull
   public final TextView nameLabel;

   @NonNull
   public final TextView emailLabel;

   @NonNull
   public final TextView emailHint;

   @NonNull
   public final ReverseTextColorView confirmButton;

   @NonNull
   public final ReverseTextColorView cancelButton;

   @NonNull
   public final EditText emailInput;

   @NonNull
   public final TextView phoneLabel;

   @NonNull
   public final ReverseTextColorView submitButton;

   @NonNull
   public final TextView addressLabel;

   @NonNull
   public final ReverseTextColorView resetButton;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final EditText passwordInput;

   @NonNull
   public final TextView passwordLabel;

   @NonNull
   public final EditText confirmInput;

   @NonNull
   public final TextView confirmLabel;

   @NonNull
   public final EditText noteInput;

   @NonNull
   public final Guideline startGuideline;

   @NonNull
   public final Guideline endGuideline;

   @NonNull
   public final TextView statusText;

   @NonNull
   public final TextView errorText;

   @NonNull
   public final ReverseTextColorView helpButton;

   /**
    * Takes twenty-eight views by position. Many share a type (TextView, EditText,
    * ReverseTextColorView), so swapping two arguments of one type still compiles and binds the
    * wrong views.
    */
   public ScrollFormBinding2(@NonNull ScrollView rootView, @NonNull TextView titleText,
               @NonNull TextView descriptionText, @NonNull TextView hintText,
               @NonNull ReverseTextColorView primaryButton,
               @NonNull ReverseTextColorView secondaryButton, @NonNull EditText nameInput,
               @NonNull TextView nameLabel, @NonNull TextView emailLabel,
               @NonNull TextView emailHint, @NonNull ReverseTextColorView confirmButton,
               @NonNull ReverseTextColorView cancelButton, @NonNull EditText emailInput,
               @NonNull TextView phoneLabel, @NonNull ReverseTextColorView submitButton,
               @NonNull TextView addressLabel, @NonNull ReverseTextColorView resetButton,
               @NonNull TextView footerText, @NonNull EditText passwordInput,
               @NonNull TextView passwordLabel, @NonNull EditText confirmInput,
               @NonNull TextView confirmLabel, @NonNull EditText noteInput,
               @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
               @NonNull TextView statusText, @NonNull TextView errorText,
               @NonNull ReverseTextColorView helpButton) {
       this.rootView = rootView;
       this.titleText = titleText;
       this.descriptionText = descriptionText;
       this.hintText = hintText;
       this.primaryButton = primaryButton;
       this.secondaryButton = secondaryButton;
       this.nameInput = nameInput;
       this.nameLabel = nameLabel;
       this.emailLabel = emailLabel;
       this.emailHint = emailHint;
       this.confirmButton = confirmButton;
       this.cancelButton = cancelButton;
       this.emailInput = emailInput;
       this.phoneLabel = phoneLabel;
       this.submitButton = submitButton;
       this.addressLabel = addressLabel;
       this.resetButton = resetButton;
       this.footerText = footerText;
       this.passwordInput = passwordInput;
       this.passwordLabel = passwordLabel;
       this.confirmInput = confirmInput;
       this.confirmLabel = confirmLabel;
       this.noteInput = noteInput;
       this.startGuideline = startGuideline;
       this.endGuideline = endGuideline;
       this.statusText = statusText;
       this.errorText = errorText;
       this.helpButton = helpButton;
   }

   @Override
   @NonNull
   public ScrollView getRoot() {
       return rootView;
   }

   @NonNull
   public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater) {
       // No parent is given, so the root comes back detached and its own layout_ attributes are
       // not applied.
       return inflate(inflater, null, false);
   }

   @NonNull
   public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater,
               @Nullable ViewGroup parent, boolean attachToParent) {
       // false is passed so the call returns the ScrollView root that bind casts, not parent.
       View root = inflater.inflate(R.layout.Q2, parent, false);
       if (attachToParent) {
           // parent is annotated nullable but must be non-null whenever attachToParent is true, or
           // this call throws NullPointerException.
           parent.addView(root);
       }
       return bind(root);
   }

   @NonNull
   public static ScrollFormBinding2 bind(@NonNull View rootView) {
       // Each missing view breaks out with its id, which is reported below.
       int id;
       missingId: {
           // Setting id before the lookup means a null result leaves the right resource in id for
           // the error path after the block.
           id = R.id.xd;
           // Any TextView subclass under this id also passes the assignment, since the cast
           // requires only TextView or a subtype.
           TextView titleText = rootView.findViewById(id);
           if (titleText == null) {
               break missingId;
           }

           id = R.id.yd;
           TextView descriptionText = rootView.findViewById(id);
           if (descriptionText == null) {
               break missingId;
           }

           id = R.id.zd;
           TextView hintText = rootView.findViewById(id);
           if (hintText == null) {
               break missingId;
           }

           id = R.id.Ad;
           // A view of another type under this id throws ClassCastException at this assignment,
           // not the missing-id error.
           ReverseTextColorView primaryButton = rootView.findViewById(id);
           if (primaryButton == null) {
               break missingId;
           }

           id = R.id.Bd;
           ReverseTextColorView secondaryButton = rootView.findViewById(id);
           if (secondaryButton == null) {
               break missingId;
           }

           id = R.id.Cd;
           EditText nameInput = rootView.findViewById(id);
           if (nameInput == null) {
               break missingId;
           }

           id = R.id.Dd;
           TextView nameLabel = rootView.findViewById(id);
           if (nameLabel == null) {
               break missingId;
           }

           id = R.id.Ed;
           TextView emailLabel = rootView.findViewById(id);
           if (emailLabel == null) {
               break missingId;
           }

           id = R.id.Fd;
           TextView emailHint = rootView.findViewById(id);
           if (emailHint == null) {
               break missingId;
           }

           id = R.id.Gd;
           // The check order decides which id a broken layout reports. If both this view and
           // cancelButton are gone, only this one is named, because the block exits at the first
           // null.
           ReverseTextColorView confirmButton = rootView.findViewById(id);
           if (confirmButton == null) {
               break missingId;
           }

           id = R.id.Hd;
           ReverseTextColorView cancelButton = rootView.findViewById(id);
           if (cancelButton == null) {
               break missingId;
           }

           id = R.id.Id;
           // An EditText subclass under this id also satisfies the assignment.
           EditText emailInput = rootView.findViewById(id);
           if (emailInput == null) {
               break missingId;
           }

           id = R.id.Jd;
           TextView phoneLabel = rootView.findViewById(id);
           if (phoneLabel == null) {
               break missingId;
           }

           id = R.id.Kd;
           // Each field is found by its own id. If a layout reused an id, findViewById would
           // return the first match in traversal for both lookups.
           ReverseTextColorView submitButton = rootView.findViewById(id);
           if (submitButton == null) {
               break missingId;
           }

           id = R.id.Ld;
           TextView addressLabel = rootView.findViewById(id);
           if (addressLabel == null) {
               break missingId;
           }

           id = R.id.Md;
           ReverseTextColorView resetButton = rootView.findViewById(id);
           if (resetButton == null) {
               break missingId;
           }

           id = R.id.Nd;
           TextView footerText = rootView.findViewById(id);
           if (footerText == null) {
               break missingId;
           }

           id = R.id.Od;
           EditText passwordInput = rootView.findViewById(id);
           if (passwordInput == null) {
               break missingId;
           }

           id = R.id.Pd;
           TextView passwordLabel = rootView.findViewById(id);
           if (passwordLabel == null) {
               break missingId;
           }

           id = R.id.Qd;
           EditText confirmInput = rootView.findViewById(id);
           if (confirmInput == null) {
               break missingId;
           }

           id = R.id.Rd;
           TextView confirmLabel = rootView.findViewById(id);
           if (confirmLabel == null) {
               break missingId;
           }

           id = R.id.Sd;
           EditText noteInput = rootView.findViewById(id);
           if (noteInput == null) {
               break missingId;
           }

           id = R.id.Td;
           // Guideline comes from the ConstraintLayout library. It is matched by id like any view,
           // and a layout without it fails here.
           Guideline startGuideline = rootView.findViewById(id);
           if (startGuideline == null) {
               break missingId;
           }

           id = R.id.Ud;
           // The second Guideline is checked on its own: finding startGuideline says nothing about
           // whether this one exists.
           Guideline endGuideline = rootView.findViewById(id);
           if (endGuideline == null) {
               break missingId;
           }

           id = R.id.Vd;
           // Status and error texts are required like the rest. A layout that omits either cannot
           // be bound, even if the caller never uses them.
           TextView statusText = rootView.findViewById(id);
           if (statusText == null) {
               break missingId;
           }

           id = R.id.Wd;
           TextView errorText = rootView.findViewById(id);
           if (errorText == null) {
               break missingId;
           }

           id = R.id.Xd;
           // This is the last lookup. Reaching the return below means all twenty-seven children
           // were found non-null.
           ReverseTextColorView helpButton = rootView.findViewById(id);
           if (helpButton == null) {
               break missingId;
           }

           // Only the root is cast here, so a root that is not a ScrollView fails with
           // ClassCastException after every child lookup has already run.
           return new ScrollFormBinding2((ScrollView) rootView, titleText, descriptionText,
                   hintText, primaryButton, secondaryButton, nameInput, nameLabel, emailLabel,
                   emailHint, confirmButton, cancelButton, emailInput, phoneLabel, submitButton,
                   addressLabel, resetButton, footerText, passwordInput, passwordLabel, confirmInput,
                   confirmLabel, noteInput, startGuideline, endGuideline, statusText, errorText,
                   helpButton);
       }
       // Example: if the layout lacks only the view for noteInput, the block exits with id equal
       // to R.id.Sd, and the message is the prefix plus the name getResourceName returns for it.
       String missingId = rootView.getResources().getResourceName(id);
       // concat joins the fixed prefix and the resource name. The exception type is
       // NullPointerException even though no null was dereferenced.
       throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
