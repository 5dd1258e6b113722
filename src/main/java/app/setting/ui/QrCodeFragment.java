/*
 * Shows three HTML-formatted text lines and a QR code image loaded from ConfigManager's URL
 * through an ImageLoader request into a Glide target. Clicking view gc saves the loaded bitmap to
 * the gallery. saveQrToGallery writes the bitmap under DCIM/Camera, inserts it into MediaStore,
 * requests a media scan of the file and shows a toast.
 */
package app.setting.ui;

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

import app.image.ImageLoader;
import app.core.presenter.base.MediaPickPresenter;
import app.message.ConfigManager;
import app.ocr.target.DrawableTarget;
import app.ui.page.BaseToolbarFragment;
import app.util.ToastUtils;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QrCodeFragment extends BaseToolbarFragment<MediaPickPresenter> {
    /**
     * Null until the image load finishes, so a click before then does nothing.
     */
    public Drawable qrDrawable;

    @Override
    public int getLayoutId() {
        return R.layout.u2;
    }

    @Override
    public String getPageName() {
        return "AttentionWxFragment";
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        toolbar.applyDefaultStyle();
        ((TextView) contentView.findViewById(R.id.jc)).setText(Html.fromHtml(LibApplication.instance.getString(R.string.Ud)));
        ((TextView) contentView.findViewById(R.id.kc)).setText(Html.fromHtml(LibApplication.instance.getString(R.string.Vd)));
        ((TextView) contentView.findViewById(R.id.lc)).setText(Html.fromHtml(LibApplication.instance.getString(R.string.Wd)));
        final ImageView qrImage = contentView.findViewById(R.id.hc);
        new ImageLoader.ImageRequestBuilder2()
                .context(getActivity())
                .load(ConfigManager.getInstance().getQrCodeUrl())
                .target(new DrawableTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        qrDrawable = resource;
                        qrImage.setImageDrawable(qrDrawable);
                    }
                })
                .start();

        contentView.findViewById(R.id.gc).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a BitmapDrawable exposes a Bitmap to save; any other drawable type
                        // is ignored.
                        if (qrDrawable instanceof BitmapDrawable) {
                            saveQrToGallery(getContext(), ((BitmapDrawable) qrDrawable).getBitmap(), "示例应用二维码", R.string.Uq);
                        }
                    }
                }
        );
    }

    public static void saveQrToGallery(Context context, Bitmap bmp, String fileName, int successToast) {
        // With the file name below, the target becomes <external storage>/DCIM/Camera/示例应用二维码.jpg.
        final String STORAGE_PATH =
                Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // 首先保存图片
        File file = null;
        String filePath = null;
        file = new File(STORAGE_PATH, fileName + ".jpg");
        FileOutputStream fileOutputStream = null;
        try {
            // Creates DCIM/Camera if it is missing, before the stream is opened.
            file.getParentFile().mkdirs();
            filePath = file.toString();
            fileOutputStream = new FileOutputStream(filePath);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 插入图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, filePath, null);
        // 发送广播通知更新图库，这样系统图库可以找到这张图片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast targets the written file so the gallery indexes that file as well.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        // The success toast is shown whether or not the steps above succeeded.
        ToastUtils.getInstance().showLongResIdImmediate(successToast);
    }
}
