/*
 * Keeps typed references to a form layout whose root is a ConstraintLayout and to seven views
 * under it found by ID. Both inflate overloads end in bind, which looks up the IDs in declaration
 * order and returns a binding only when every one resolves. When one does not, it throws
 * NullPointerException with the resource name of the first missing ID. The fields are final and
 * set once in the constructor, so a binding stays tied to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;

import com.garnorio.views.icon.RatioColorFilterImageView;

public final class ConstraintFormBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView textTitle;

	@NonNull
	public final RatioColorFilterImageView imgColor;

	@NonNull
	public final EditText editInput;

	@NonNull
	public final TextView textSubtitle;

	@NonNull
	public final TextView textContent;

	@NonNull
	public final ImageView imgArrow;

	@NonNull
	public final TextView textHint;

	public ConstraintFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTitle,
			@NonNull RatioColorFilterImageView imgColor, @NonNull EditText editInput,
			@NonNull TextView textSubtitle, @NonNull TextView textContent,
			@NonNull ImageView imgArrow, @NonNull TextView textHint) {
		this.rootView = rootView;
		this.textTitle = textTitle;
		this.imgColor = imgColor;
		this.editInput = editInput;
		this.textSubtitle = textSubtitle;
		this.textContent = textContent;
		this.imgArrow = imgArrow;
		this.textHint = textHint;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent while attaching false gives the root layout params suited to that parent
		// without adding it yet; the addView below then attaches it, which needs a non-null
		// parent.
		View root = inflater.inflate(R.layout.X0, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ConstraintFormBinding bind(@NonNull View rootView) {
		int id;
		// A break leaves this block with id set to the lookup that returned null; for example, if
		// textTitle and imgColor are found but editInput is not, the exception names the ID tried
		// for editInput.
		missingId: {
			id = R.id.x7;
			TextView textTitle = (TextView) rootView.findViewById(id);
			if (textTitle == null) {
				break missingId;
			}

			id = R.id.I7;
			RatioColorFilterImageView imgColor = (RatioColorFilterImageView) rootView.findViewById(id);
			if (imgColor == null) {
				break missingId;
			}

			id = R.id.ha;
			EditText editInput = (EditText) rootView.findViewById(id);
			if (editInput == null) {
				break missingId;
			}

			id = R.id.Cs;
			TextView textSubtitle = (TextView) rootView.findViewById(id);
			if (textSubtitle == null) {
				break missingId;
			}

			id = R.id.Ds;
			TextView textContent = (TextView) rootView.findViewById(id);
			if (textContent == null) {
				break missingId;
			}

			id = R.id.Ws;
			ImageView imgArrow = (ImageView) rootView.findViewById(id);
			if (imgArrow == null) {
				break missingId;
			}

			id = R.id.xK;
			TextView textHint = (TextView) rootView.findViewById(id);
			if (textHint == null) {
				break missingId;
			}

			// The root is cast only after all seven lookups succeed, so a root that is not a
			// ConstraintLayout fails with ClassCastException only at this point.
			return new ConstraintFormBinding((ConstraintLayout) rootView, textTitle, imgColor,
					editInput, textSubtitle, textContent, imgArrow, textHint);
		}
		// getResourceName turns the failing numeric ID into readable text for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
