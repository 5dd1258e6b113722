package cn.jaldenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jaldenex.app.BaseActivity;
import stub.server.StubServer;

/**
 * The start command (build/start): the server stand-in on loopback, the base-URL setting pointed
 * at it, the manifest's launcher activity; the first run passes the guide and the privacy dialog
 * as a user would (agree, then skip) and reaches the main screen; a second launch shows the
 * splash, then the main screen. Prints the visible texts and the log and saves target/start-*.png
 * (native graphics; where this machine has no native graphics library it says so and skips only
 * the PNG).
 */
@RunWith(StartApp.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {

    static final String ARCH = System.getProperty("os.arch").replace("amd64", "x86_64");
    static final String OS = System.getProperty("os.name").toLowerCase().startsWith("mac") ? "mac"
            : System.getProperty("os.name").toLowerCase().startsWith("win") ? "windows" : "linux";

    /** Native graphics needs Robolectric's native runtime for this machine on the class path. */
    static boolean hasNativeGraphics() {
        String dir = "native/" + OS + "/" + ARCH + "/";
        ClassLoader loader = StartApp.class.getClassLoader();
        return loader.getResource(dir + "librobolectric-nativeruntime.so") != null
                || loader.getResource(dir + "librobolectric-nativeruntime.dylib") != null
                || loader.getResource(dir + "robolectric-nativeruntime.dll") != null;
    }

    /** Runs the start with native graphics where the machine has them, else without the PNG. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            List<FrameworkMethod> chosen = new ArrayList<>();
            for (FrameworkMethod method : super.getChildren()) {
                if (method.getName().equals(hasNativeGraphics() ? "startWithScreens" : "startWithoutScreens")) {
                    chosen.add(method);
                }
            }
            return chosen;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startWithScreens() throws Exception {
        start(true);
    }

    @Test
    public void startWithoutScreens() throws Exception {
        System.out.println("No native graphics library for " + OS + "/" + ARCH + ": the screens are not saved as PNG.");
        start(false);
    }

    void start(boolean png) throws Exception {
        ShadowLog.stream = System.out;
        StubServer server = PhoneHost.start();
        try {
            Context app = RuntimeEnvironment.getApplication();

            System.out.println("== First run: " + launcherClass(app));
            Activity launcher = launch(app, null);
            show("guide", launcher, png);
            Dialog privacy = ShadowDialog.getLatestDialog();
            System.out.println("== Privacy dialog shown: " + (privacy != null && privacy.isShowing()) + "; agree");
            privacy.findViewById(R.id.r8).performClick();
            settle(Duration.ofMillis(500));
            System.out.println("== Skip the guide");
            launcher.findViewById(R.id.Uk).performClick();
            settle(Duration.ofMillis(500));
            Activity main = follow(launcher);
            settle(Duration.ofSeconds(3));
            show("main", main, png);

            System.out.println("== Second run: the splash");
            Activity splash = launch(app, null);
            show("splash", splash, png);
            settle(Duration.ofSeconds(8));
            Activity main2 = follow(splash);
            settle(Duration.ofSeconds(3));
            show("main-2", main2, png);
        } finally {
            server.stop();
        }
    }

    static String launcherClass(Context app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        return found.get(0).activityInfo.name;
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    @SuppressWarnings("unchecked")
    static Activity launch(Context app, Intent extra) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcherClass(app));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle(Duration.ofMillis(500));
        return activity;
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        System.out.println("== Started " + cls.getName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Lets the main thread run its posted work and time pass, while replies come from the server. */
    static void settle(Duration time) throws InterruptedException {
        long steps = Math.max(1, time.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void show(String name, Activity activity, boolean png) throws Exception {
        View root = activity.getWindow().getDecorView();
        String page = activity instanceof BaseActivity && ((BaseActivity) activity).fragment != null
                ? ((BaseActivity) activity).fragment.getClass().getName() : "";
        System.out.println("== Screen " + name + ": " + activity.getClass().getName() + " " + page);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   (dialog " + dialog.getClass().getName() + ")");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        for (String text : texts) {
            System.out.println("   " + text);
        }
        if (png) {
            save(root, "target/start-" + name + ".png");
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), "target/start-" + name + "-dialog.png");
            }
        }
    }

    /** Lays the window's view out at the screen's size and draws it into a PNG. */
    static void save(View root, String path) throws Exception {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
