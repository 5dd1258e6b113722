/*
 * Collects unrelated UI helpers behind a lazily created singleton. They cover screen size and dp
 * conversion, a debuggable-flag check, a cached "..." plus expand label, recursive fragment
 * logging, and blocking image download with width-fitted scaling. They also format counts in units
 * of 万 (ten thousand). Only expandText is kept as state; the other methods compute their result
 * from their arguments on each call.
 */
package app.message;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import else_.super_.drawable.SpacerDrawable;
import app.span.ColorSizeSpan;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class UiHelper {

    /**
     * Counts at or above this value are shown in units of 万.
     */
    public static final int WAN_THRESHOLD = 10000;

    /**
     * Lazily built by getExpandText and then reused for the life of the instance.
     */
    public CharSequence expandText;

    public static volatile UiHelper instance;


    public static boolean isLargeScreen(Context context) {
        // Masking keeps only the size bits, so both the large and xlarge size classes return true.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static UiHelper getInstance() {
        if (instance == null) {
            synchronized (UiHelper.class) {
                if (instance == null) {
                    instance = new UiHelper();
                }
            }
        }
        return instance;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        PackageManager manager = ctx.getPackageManager();
        try {
            ApplicationInfo appInfo = manager.getApplicationInfo(ctx.getPackageName(), 0);
            // Returns false when the package lookup fails. Otherwise it reflects the
            // FLAG_DEBUGGABLE bit of the application info.
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (PackageManager.NameNotFoundException e) {
            //debuggable variable will remain false
        }
        return debuggable;
    }

    public CharSequence getExpandText() {
        if (null == expandText) {
            // Built only on the first call. After that, every caller receives the same builder
            // object.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            String description = "...";
            stringBuilder.append(description);
            // A 15-unit spacer separates the ellipsis from the blue label, which is sized at 12
            // dp.
            SpacerDrawable.insertSpacer(stringBuilder, 15.0f);
            CharSequence expand = new ColorSizeSpan.Builder()
                    .setTemplate("展开")
                    .setColor(0xff5aadf9)
                    .setTextSize(app.util.DisplayHelper.getInstance().dpToPx(12.0f))
                    .build();
            stringBuilder.append(expand);
            expandText = stringBuilder;
        }
        return expandText;
    }

    public void logChildFragments(Fragment fragment) {
        if (null == fragment) {
            return;
        }
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (null == childFragments || childFragments.isEmpty()) {
            return;
        }
        for (Fragment fragmentTemp : childFragments) {
            Log.e("ChildFragment", "-------" + fragmentTemp.getClass().getName());
            // The recursion walks the whole fragment tree depth-first, logging each fragment
            // before its own children.
            logChildFragments(fragmentTemp);
        }
    }

    public void logCurrentFragments(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (null == fragments) {
            return;
        }
        for (Fragment fragmentTemp : fragments) {
            Log.e("CurrentFragment", "-------" + fragmentTemp.getClass().getName());
            logChildFragments(fragmentTemp);
        }
    }

    public Drawable loadDrawable(String url) {
        URL imageURL;
        try {
            imageURL = new URL(url);
        } catch (MalformedURLException e) {
            imageURL = null;
            e.printStackTrace();
            return null;
        }
        Drawable drawable = null;
        // The HTTP fetch runs on the calling thread and blocks until the body is decoded. A
        // malformed url or any IOException results in null.
        try {
            HttpURLConnection connection = (HttpURLConnection) imageURL
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Examples: 9999 stays "9999", and 20000 is an exact multiple so it prints "2万". 12345 gives
     * 1.2345, formatted to one decimal as "1.2万".
     */
    public String formatCount(int count) {
        //小于万的时候当做整数来显示
        if (count < WAN_THRESHOLD) {
            return String.valueOf(count);
        }
        //展示万的时候如果是整数除去小数点
        if (count % WAN_THRESHOLD == 0) {
            return String.valueOf(count / WAN_THRESHOLD) + "万";
        }
        return String.format("%.1f万", 1.0f * count / WAN_THRESHOLD);
    }

    public Drawable loadScaledDrawable(String url) {
        Drawable drawable = loadDrawable(url);
        // A null from a failed download is passed through without scaling.
        if (null == drawable) {
            return null;
        }
        int shrink = app.util.DisplayHelper.getInstance().dpToPx(106.0f);
        // For example, a 1080-pixel-wide screen at density 3 loses 318 pixels, leaving 762. A
        // 400x200 drawable has ratio 2, so its bounds become 762 by 381, which keeps the aspect
        // ratio.
        int imageWidth = app.util.DisplayHelper.getInstance().getDisplayMetrics().widthPixels - shrink;
        float ratio = 1.0f * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        int imageHeight = (int) (imageWidth / ratio);
        drawable.setBounds(0, 0, imageWidth, imageHeight);
        return drawable;
    }
}
