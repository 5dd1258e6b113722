/*
 * Holds typed references to the views of one inflated ad layout, so callers read fields instead of
 * repeating findViewById. An instance comes from inflate, which builds the view tree and hands it
 * to bind, or from bind directly for a tree made elsewhere. bind checks each required child in a
 * fixed order and either returns a fully filled instance or throws. Every field is final and is
 * set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jaldenex.R;
import cn.jaldenex.widget.game.GameIconLayout;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalIBtn;
import cn.jaldenex.widget.game.down.GameDownloadHorizontalItemLayout;
import cn.jaldenex.widget.text.GameNameTextView;

import com.kaijia.adsdk.view.KjMediaView;
import com.kaijia.adsdk.view.KjNativeAdContainer;

public final class AdContainerBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns. bind casts the given view itself to
     * KjNativeAdContainer, so a layout whose top element is of another class fails with
     * ClassCastException.
     */
    @NonNull
    public final KjNativeAdContainer rootView;

    @NonNull
    public final KjMediaView mediaLayout;

    @NonNull
    public final GameDownloadHorizontalItemLayout downloadItem;

    @NonNull
    public final TextView label;

    @NonNull
    public final GameDownloadHorizontalIBtn downloadBtn;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final GameIconLayout iconImage;

    @NonNull
    public final GameNameTextView titleText;

    @NonNull
    public final View line;

    @NonNull
    public final TextView sizeText;

    /**
     * Same object as rootView, because bind passes the one cast view into both constructor
     * parameters.
     */
    @NonNull
    public final KjNativeAdContainer root;

    /**
     * Stores the given views as they are, with no checks. bind is the path that guarantees every
     * argument was found, so direct callers must supply existing views themselves.
     */
    public AdContainerBinding(@NonNull KjNativeAdContainer rootView, @NonNull KjMediaView mediaLayout,
                               @NonNull GameDownloadHorizontalItemLayout downloadItem, @NonNull TextView label,
                               @NonNull GameDownloadHorizontalIBtn downloadBtn,
                               @NonNull LinearLayout infoContainer, @NonNull GameIconLayout iconImage,
                               @NonNull GameNameTextView titleText, @NonNull View line,
                               @NonNull TextView sizeText,
                               @NonNull KjNativeAdContainer root) {
        this.rootView = rootView;
        this.mediaLayout = mediaLayout;
        this.downloadItem = downloadItem;
        this.label = label;
        this.downloadBtn = downloadBtn;
        this.infoContainer = infoContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.line = line;
        this.sizeText = sizeText;
        this.root = root;
    }

    @NonNull
    @Override
    public KjNativeAdContainer getRoot() {
        return rootView;
    }

    @NonNull
    public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's own XML layout params are not applied and the
        // view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the parent's type
        // while leaving attachment to the next step. When attachToParent is true, parent must not
        // be null, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.o7, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after attaching, so if a child is missing the exception comes after the
        // view is already in parent.
        return bind(view);
    }

    @NonNull
    public static AdContainerBinding bind(@NonNull View view) {
        // id always holds the ID being looked up, so when the chain stops it names the first
        // missing view. For example, if R.id.xt and R.id.ru resolve but R.id.su does not, id ends
        // as R.id.su, and R.id.vu onward are never searched.
        int id = R.id.xt;
        // findViewById searches the given view and its descendants. Its result is cast to the
        // declared type, so a view with the right ID but a different class throws
        // ClassCastException instead of reaching the missing-ID message.
        KjMediaView mediaLayout = view.findViewById(R.id.xt);
        if (mediaLayout != null) {
            id = R.id.ru;
            GameDownloadHorizontalItemLayout downloadItem = view.findViewById(R.id.ru);
            if (downloadItem != null) {
                id = R.id.su;
                TextView label = view.findViewById(R.id.su);
                if (label != null) {
                    id = R.id.vu;
                    GameDownloadHorizontalIBtn downloadBtn = view.findViewById(R.id.vu);
                    if (downloadBtn != null) {
                        id = R.id.wu;
                        LinearLayout infoContainer = view.findViewById(R.id.wu);
                        if (infoContainer != null) {
                            id = R.id.xu;
                            GameIconLayout iconImage = view.findViewById(R.id.xu);
                            if (iconImage != null) {
                                id = R.id.yu;
                                GameNameTextView titleText = view.findViewById(R.id.yu);
                                if (titleText != null) {
                                    id = R.id.zu;
                                    View line = view.findViewById(R.id.zu);
                                    if (line != null) {
                                        id = R.id.Bu;
                                        TextView sizeText = view.findViewById(R.id.Bu);
                                        if (sizeText != null) {
                                            // The root cast happens only after every child was
                                            // found, so a missing child is reported before a wrong
                                            // root class would be.
                                            KjNativeAdContainer root = (KjNativeAdContainer) view;
                                            return new AdContainerBinding((KjNativeAdContainer) view, mediaLayout, downloadItem, label, downloadBtn, infoContainer, iconImage, titleText, line, sizeText, root);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here. getResourceName turns the remembered ID into its
        // package:type/entry name for the message, and the caller gets a NullPointerException
        // rather than a partly filled binding.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
