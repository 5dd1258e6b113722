/*
 * Binds a LinearLayout row holding one ImageView and one TextView. inflate hands the inflated root
 * to bind, which finds the image by r6, then the text by s6, and throws naming the first ID not
 * found.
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

public final class ImageTextBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ImageTextBinding5(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding5 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false during inflation so that the parent provides layout parameters
        // only; the addView that follows attaches it when the caller asks.
        View root = inflater.inflate(R.layout.M0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding5 bind(@NonNull View rootView) {

        ImageView image;
        // id lives outside the labeled block because the throw after it reads the last ID tried;
        // with r6 found and s6 missing, it reports s6.
        int id;
        missingId:
        {
            id = R.id.r6;
            image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.s6;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root is cast last.
            return new ImageTextBinding5((LinearLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
