/*
 * Shows a full-width bottom dialog for one image URL: one action dismisses it and saves the image
 * through ImageLoader, and the other only dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import app.image.ImageLoader;

import cn.jaldenex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UrlDialog extends BaseDialog {

    @NotNull
    public final String url;

    public UrlDialog(@NotNull Context context,
                     @NotNull String url) {
        super(context);
        this.url = url;
    }

    @NotNull
    public final String getUrl() {
        return url;
    }

    @Override
    public int getLayoutId() {
        return R.layout.m1;
    }

    @Override
    public void bindViews(@Nullable View view) {
        setBottomFullWidth();
        findViewById(R.id.UL).setOnClickListener(v -> {
            // Dismisses first, then saves the image from url using the dialog's context.
            dismiss();
            ImageLoader.saveImage(getContext(), getUrl());
        });
        findViewById(R.id.iK).setOnClickListener(v -> dismiss());
    }
}
