/*
 * Shows three HTML-formatted text lines and a QR code image loaded from a configured URL, and lets
 * the user save that image to the camera folder on external storage. initView starts the image
 * load, and the loader's callback stores the drawable in mQrCodeDrawable and displays it. The save
 * button works only after that callback has run, and only when the drawable is a BitmapDrawable.
 * saveBitmapToAlbum then writes the bitmap to a file, inserts it into the media store, asks the
 * media scanner to index the file and shows a toast.
 */
package cn.jaldenex.fragment.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.utils.helper.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;

import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.image.target.DrawableTarget;
import app.ui.utils.ImageLoader;
import app.ui.utils.config.AppConfig;
import app.ui.presenter.other.CommentPresenter;

public class AttentionWxFragment extends TitleFragment<CommentPresenter> {

    /**
     * Null until the image load completes; the save click reads it, so it does nothing before
     * then.
     */
    public Drawable mQrCodeDrawable = null;

    @Override
    public int getLayoutRes() {
        return R.layout.C1;
    }

    @Override
    public String getFragmentName() {
        return AttentionWxFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        toolbar.showEmpty();

        TextView text1View = view.findViewById(R.id.Ga);
        // Html.fromHtml renders the markup inside the string resource, so its tags become styled
        // text rather than literal characters.
        text1View.setText(Html.fromHtml(LibApplication.instance.getString(R.string.D9)));

        TextView text2View = view.findViewById(R.id.Ha);
        text2View.setText(Html.fromHtml(LibApplication.instance.getString(R.string.E9)));

        TextView text3View = view.findViewById(R.id.Ia);
        text3View.setText(Html.fromHtml(LibApplication.instance.getString(R.string.F9)));

        final ImageView qrCodeView = view.findViewById(R.id.Ea);
        // The load is asynchronous and the target's callback can run after initView returns, which
        // is why the result goes into a field the click handler reads later.
        new ImageLoader.ImageLoaderBuilder()
                .with(getActivity())
                .load(AppConfig.getInstance().getQrCodeUrl())
                .into(new DrawableTarget<Drawable>(){
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        mQrCodeDrawable = resource;
                        qrCodeView.setImageDrawable(mQrCodeDrawable);
                    }
                })
                .start();

        view.findViewById(R.id.Da).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // instanceof is false for null, so a click before the image arrives, or on a
                // drawable that is not bitmap-backed, saves nothing.
                if (mQrCodeDrawable instanceof BitmapDrawable) {
                    // The file name is fixed, so each save opens the same path and the output
                    // stream replaces the earlier file.
                    saveBitmapToAlbum(getContext(), ((BitmapDrawable) mQrCodeDrawable).getBitmap(), "示例应用二维码", R.string.Fm);
                }
            }
        });
    }

    /**
     * 将bitmap保存到相册目录，并通知系统图库扫描
     */
    public static void saveBitmapToAlbum(Context context, Bitmap bitmap, String name, int tip) {
        // The target directory is DCIM/Camera under the external storage root.
        String path = Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

        FileOutputStream outStream = null;
        File f = null;
        String absolutePath = null;
        try {
            f = new File(path, name +".jpg");
            // mkdirs creates any missing parent directories, and its result is not checked; if the
            // directory cannot be made, opening the stream throws and the catch block takes it.
            f.getParentFile().mkdirs();
            absolutePath = f.toString();

            outStream = new FileOutputStream(absolutePath);
            // Bitmap.compress ignores the quality argument for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            // Closing in finally releases the file handle whether or not compression threw.
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Apart from the file written above, insertImage stores the bitmap again through the
        // content resolver, using the absolute path as its title.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, absolutePath, null);

        // The scan broadcast for the file's Uri asks the media scanner to index the written file
        // so gallery apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(f);
        intent.setData(uri);
        context.sendBroadcast(intent);
        // The toast shows the string resource passed as tip, and it is shown whether or not the
        // writes above succeeded.
        ToastHelper.getInstance().showMessage(tip);
    }
}
