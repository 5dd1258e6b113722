/*
 * Static helpers for Android images. They composite, convert to grayscale and rotate bitmaps, and
 * convert between RGB and HSV. They also turn content and document URIs into file paths through
 * provider queries, save bitmaps to files or the gallery, decode a bitmap from a URL and start the
 * system crop activity. The methods share no state: getPathFromUri passes its downloads and media
 * cases to getDataColumn, overlayBottomRight works out an offset and hands off to overlayBitmap,
 * and cropImage writes to the file that getCropFile names. Most failures are logged and returned
 * as null, an empty string, false or the unchanged input.
 */
package app.image;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import app.util.DisplayHelper;
import app.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;

/**
 * 图片工具类
 */
public class BitmapUtils {

    /**
     * Puts overlay so that its right and bottom edges sit rightMarge and bottomMarge dp inside
     * bmp's edges, with dpToPx converting each margin first. Example: bmp 200 px wide, overlay 50
     * px wide and a margin that dpToPx turns into 20 px give left = 200 - 50 - 20 = 130.
     */
    public static Bitmap overlayBottomRight(Bitmap bmp, Bitmap overlay, int rightMarge, int bottomMarge) {
        int left = bmp.getWidth() - overlay.getWidth() - DisplayHelper.getInstance().dpToPx(rightMarge);
        int top = bmp.getHeight() - overlay.getHeight() - DisplayHelper.getInstance().dpToPx(bottomMarge);
        return overlayBitmap(bmp, overlay, left, top);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        String path = "";
        // 先看看这个api版本在4.4以上吧
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                // DocumentsContract这个类只存在于4.4以上的版本
                && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // 外部存储文档
                String documentId = DocumentsContract.getDocumentId(uri);
                // An id such as "primary:DCIM/a.jpg" maps to the external storage root plus
                // "/DCIM/a.jpg". Other volumes leave path empty.
                String[] split = documentId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    path = Environment.getExternalStorageDirectory() + "/"
                            + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                // 下载目录文档
                String id = DocumentsContract.getDocumentId(uri);
                // The downloads document id must be numeric or Long.parseLong throws. It becomes
                // the row id under the public downloads URI.
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(id));
                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                // 判断是什么资源
                String documentId = DocumentsContract.getDocumentId(uri);
                // "image:42" queries the Images collection for _id 42. A type other than image,
                // video or audio leaves contentUri null.
                String[] split = documentId.split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?",
                        new String[]{split[1]});
            }
        } else {
            // Uri的Scheme类型会是content类型
            if (uri.toString().startsWith("content://")) {
                // Only the first row is read. If there is no _data column, a toast is shown and
                // path stays empty.
                Cursor cursor = context.getContentResolver().query(uri,
                        null, null, null, null);
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    if (index != -1) {
                        path = cursor.getString(index);
                    } else {
                        ToastUtils.getInstance().showLongImmediate("无法取得路径~");
                    }
                }
                cursor.close();
                // Uri的Scheme类型会是file类型
            } else {
                // File(URI) accepts only an absolute file URI and throws IllegalArgumentException
                // for anything else.
                URI create = URI.create(uri.toString());
                path = new File(create).getAbsolutePath();
            }
        }
        return path;
    }

    /**
     * Any earlier crop file is deleted and the file is created empty, then the crop activity is
     * launched. Returns false only when the file cannot be created. context must be an Activity
     * because of the cast below.
     */
    public static boolean cropImage(Context context, Uri uri, int outputX, int outputY, int requestCode, String name) {
        File cropFile = getCropFile(context, name);
        if (cropFile.exists()) {
            cropFile.delete();
        }
        try {
            cropFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // aspectX and aspectY equal outputX and outputY, so the crop box keeps the output's ratio.
        // With return-data false, the image goes to the EXTRA_OUTPUT file instead of back in the
        // result intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri outputUri = Uri.fromFile(cropFile);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // 裁剪结果输出到该文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        ((Activity) context).startActivityForResult(intent, requestCode);
        // True means the crop activity was started, not that a crop was saved. Reading the output
        // needs getCropFile with the same name.
        return true;
    }

    /**
     * Reads _data from the first matching row. Returns null when there is no cursor or no row, and
     * getColumnIndexOrThrow throws if the column is missing. The finally block closes the cursor
     * on every path, including the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * bmp1 is drawn at the origin of a new ARGB_8888 bitmap of its own size, then bmp2 is drawn at
     * (x, y). Any part of bmp2 past the edges is clipped, and neither input is modified.
     */
    public static Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2, int x, int y) {
        if (bmp1 == null) {
            return null;
        }
        Bitmap canvasTemp = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas appCanvas = new Canvas(canvasTemp);
        appCanvas.drawBitmap(bmp1, 0, 0, null);
        appCanvas.drawBitmap(bmp2, x, y, null);
        appCanvas.save();
        appCanvas.restore();
        return canvasTemp;
    }

    /**
     * 图片灰度处理
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        // ARGB_4444 keeps 4 bits per channel, so the 8-bit grey values lose precision at
        // setPixels.
        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        int[] pixels = new int[width * height];
        bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
        // Every converted pixel gets full alpha, so semi-transparent pixels turn opaque. Only
        // pixels equal to 0 are left as they are.
        int alpha = 0xFF << 24;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                if (pixels[i * width + j] != 0) {//保证背景透明
                    int pix = pixels[i * width + j];
                    int red = ((pix & 0x00FF0000) >> 16);
                    int green = ((pix & 0x0000FF00) >> 8);
                    int blue = (pix & 0x000000FF);
                    // The weights sum to 1, which keeps grey in 0..255. Example: 0xFF804020 gives
                    // 128*0.44 + 64*0.45 + 32*0.11 = 88.64, truncated to 88, so the pixel becomes
                    // 0xFF585858.
                    int grey = (int) (red * 0.44 + green * 0.45 + blue * 0.11);
                    grey = alpha | (grey << 16) | (grey << 8) | grey;
                    pixels[i * width + j] = grey;
                }
            }
        }
        bmpGrayscale.setPixels(pixels, 0, width, 0, 0, width, height);
        return bmpGrayscale;
    }

    public static File getCropFile(Context context, String name) {
        File pictureDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return new File(pictureDir, name + "_crop.jpg");
    }

    /**
     * Any exception, including a bad URL or a scheme whose connection is not HTTP, is logged and
     * gives null, and decodeStream gives null for undecodable data. The nested finally blocks
     * close the stream before disconnecting.
     */
    public static Bitmap decodeBitmapFromUrl(String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                InputStream inputStream = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(inputStream, null, new BitmapFactory.Options());
                } finally {
                    inputStream.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Takes channels in 0..255 and returns {h, s, v}, with h in degrees from 0 up to under 360 and
     * s, v in 0..1. Sorting a copy yields max and min, and red wins ties for max. Example: (255,
     * 128, 0) gives v = 1, s = 1 and h = 128 * 60 / 255 ≈ 30.1.
     */
    public static float[] rgbToHsv(int red, int green, int blue) {
        float[] rgb = new float[3];
        int channels[] = new int[]{red, green, blue};
        Arrays.sort(channels);
        int max = channels[2];
        int min = channels[0];
        float h = 0.0f;
        float s = 0.0f;
        float v = max / 255.0f;
        s = (max == 0 ? 0.0f : (((float) (max - min)) / ((float) max)));
        // Equal channels get hue 0 and never reach the divisions by max - min.
        if (max == min) {
            h = 0.0f;
        } else if (max == red && green >= blue) {
            h = 1.0f * (green - blue) * 60 / (float) (max - min) + 0.0f;
        } else if (max == red && green < blue) {
            h = 1.0f * (green - blue) * 60 / (float) (max - min) + 360;
        } else if (max == green) {
            h = 1.0f * (blue - red) * 60 / (float) (max - min) + 120;
        } else if (max == blue) {
            h = 1.0f * (red - green) * 60 / (float) (max - min) + 240;
        }
        rgb = new float[]{h, s, v};
        return rgb;
    }

    /**
     * Rotates about the centre with filtering on. The result takes the rotated bounds, so a 100x50
     * bitmap turned 90 degrees comes back 50x100. On OutOfMemoryError the input is returned
     * unrotated.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degress) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degress, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * 保存图片至相册
     */
    public static void saveImageToGallery(Context context, String abFilePath,
                                          String fileName) {
        // insertImage copies the file into MediaStore under fileName. A missing file is only
        // logged, and the scan broadcast is sent either way.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    abFilePath, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file://" + abFilePath)));
    }


    /**
     * This check and isExternalStorageDocument and isMediaDocument compare uri's authority with a
     * fixed provider name. A null authority gives false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
                .getAuthority());
    }


    /**
     * Inverse of rgbToHsv: i is the 60-degree sector, f the position inside it, and q, m, n the
     * falling, rising and lowest channels. h = 360 wraps to sector 0 through % 6. Values are
     * truncated, so h 30, s 1, v 1 gives m = 0.5 and the result {255, 127, 0}.
     */
    public static int[] hsvToRgb(float h, float s, float v) {
        int r = 0;
        int g = 0;
        int b = 0;
        int i = (int) (h / 60) % 6;
        float f = h / 60 - i;
        float q = v * (1 - s * f);
        float m = v * (1 - s * (1 - f));
        float n = v * (1 - s);
        switch (i) {
            case 0:
                r = (int) (v * 255.0);
                g = (int) (m * 255.0);
                b = (int) (n * 255.0);
                break;
            case 1:
                r = (int) (q * 255.0);
                g = (int) (v * 255.0);
                b = (int) (n * 255.0);
                break;
            case 2:
                r = (int) (n * 255.0);
                g = (int) (v * 255.0);
                b = (int) (m * 255.0);
                break;
            case 3:
                r = (int) (n * 255.0);
                g = (int) (q * 255.0);
                b = (int) (v * 255.0);
                break;
            case 4:
                r = (int) (m * 255.0);
                g = (int) (n * 255.0);
                b = (int) (v * 255.0);
                break;
            case 5:
                r = (int) (v * 255.0);
                g = (int) (n * 255.0);
                b = (int) (q * 255.0);
                break;
        }
        return new int[]{r, g, b};
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri
                .getAuthority());
    }

    /**
     * 将图片以png格式保存到文件
     *
     * @param destFile 将要保存的文件路径
     * @param bitmap   将要保存的图片
     */
    public static boolean saveBitmapToFile(File destFile, Bitmap bitmap) {
        try {
            // Null arguments are thrown so that they reach the same catch as I/O errors and return
            // false.
            if (destFile == null) {
                throw new Exception("destFile is null");
            }
            if (bitmap == null) {
                throw new Exception("bitmap is null");
            }
            FileOutputStream fos = new FileOutputStream(destFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves as JPEG at quality 100 under a fixed name in public DCIM, so each call overwrites the
     * last one. Returns the absolute path, or an empty string after any failure, including a null
     * bitmap.
     */
    public static String saveQrCodeToDcim(Bitmap saveBitmap) {
        try {
            final File dcimDirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            final File saveFile = new File(dcimDirFile, "cc_wx_code.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return saveFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 已安装应用的图标，取不到时为 null
     */
    public static Bitmap getAppIcon(PackageManager packageManager, String packageName) {
        try {
            Drawable drawable = packageManager.getApplicationIcon(packageName);
            // A BitmapDrawable's own bitmap is returned, so the caller shares it with the
            // drawable.
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // Other drawables are drawn at their intrinsic size. Math.max keeps each side at least
            // 1, because drawables without an intrinsic size report -1 and createBitmap rejects
            // sizes below 1.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
