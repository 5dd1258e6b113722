package cn.jaldenex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garnorio.views.text.tabwidget.TabWidget;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import cn.jaldenex.app.MainActivity;
import app.pay.huawei.UserManager;
import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.aspect.ViewClickAspect;

/**
 * A user's hands on the app at Robolectric's default screen: the launcher's first run up to the
 * main screen, taps on what the screen shows, the pages the app starts, deep links and back.
 * Server replies come on pool threads: every step lets the main looper run until its result shows.
 */
public final class Phone {

    /** The pages started here, with their controllers: the one in front and those it covers. */
    private static final Map<Activity, ActivityController<? extends Activity>> pages = new WeakHashMap<>();
    private static final Set<Activity> paused = Collections.newSetFromMap(new WeakHashMap<>());
    private static Activity front;

    private Phone() {
    }

    /** The first run from the launcher: agree to the privacy dialog, skip the guide, the main screen (speed tab). */
    public static MainActivity start() throws Exception {
        return start(Duration.ZERO);
    }

    /** The first run, the user reading the guide for the time before skipping it. */
    public static MainActivity start(Duration onGuide) throws Exception {
        Activity launcher = StartApp.launch(RuntimeEnvironment.getApplication(), null);
        ShadowDialog.getLatestDialog().findViewById(R.id.r8).performClick();
        pass(onGuide);
        assertTrue("the guide's pages have no height", launcher.findViewById(R.id.Rv).getHeight() > 0);
        touch(launcher, "跳过");
        MainActivity main = (MainActivity) next();
        StartApp.settle(Duration.ofSeconds(1));
        return main;
    }

    /**
     * The seed user with this phone logs in as a new user does: the Mine tab, its 未登录 header, the
     * login chooser (agreement, 手机号登录), the SMS page (phone, send code, the code the stand-in
     * logged, agreement, 登录), back on the main screen logged in (left on the Mine tab).
     */
    public static void login(MainActivity main, String phone) throws Exception {
        tap(main, R.id.mv);
        tap(main, "未登录");
        login(next(), phone);
        see(main, UserManager.getInstance().getLoginInfoInstance().displayName);
    }

    /** Logs in from the login chooser the app opened (agreement, 手机号登录, the SMS page), until the SMS page closes. */
    public static void login(Activity chooser, String phone) throws Exception {
        tap(chooser, R.id.P3);
        tap(chooser, R.id.Ys);
        Activity sms = next();
        type(sms, R.id.om, phone);
        tap(sms, R.id.P3);
        stub.server.Routes routes = PhoneHost.server.routes;
        String before = routes.smsCode(phone);
        tap(sms, "获取验证码");
        assertTrue("no code sent to " + phone, waitFor(() -> routes.smsCode(phone) != null && !routes.smsCode(phone).equals(before)));
        type(sms, R.id.Hv, routes.smsCode(phone));
        tap(sms, "登录");
        assertTrue("login page still open: " + screen(sms), waitFor(() -> sms.isFinishing() && UserManager.getInstance().isLogin()));
    }

    /** The app opened again from the launcher once it has run before: the splash, then the main screen. */
    public static MainActivity reopen() throws Exception {
        StartApp.launch(RuntimeEnvironment.getApplication(), null);
        StartApp.settle(Duration.ofSeconds(6));
        return (MainActivity) next();
    }

    /** Types the text into the shown input with the id (on the screen or a showing dialog), as the keyboard does. */
    public static void type(Activity activity, int id, String text) throws InterruptedException {
        tap(activity, id);
        Dialog dialog = dialog();
        View input = dialog != null && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
        ((EditText) input).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run (and its clock pass) until the condition holds, at most 20 s of real time. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return StartTest.waitFor(condition);
    }

    /** The shown texts under the view, each followed by '|'. */
    public static String texts(View view) {
        return StartTest.texts(view);
    }

    /** What the activity's screen shows, with a dialog that is showing over it. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(texts(activity.getWindow().getDecorView()));
        dialogs().forEach(dialog -> out.append(texts(dialog.getWindow().getDecorView())));
        return out.toString();
    }

    /** The dialogs that are showing, the top one first (popups of the app may come over the one a step opened). */
    public static java.util.List<Dialog> dialogs() {
        java.util.List<Dialog> showing = new java.util.ArrayList<>();
        ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).forEach(dialog -> showing.add(0, dialog));
        return showing;
    }

    /** The last dialog that is showing, or null. */
    public static Dialog dialog() {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((a, b) -> b).orElse(null);
    }

    /**
     * The first shown view under root that shows the text (laid out with a size: one laid out empty
     * cannot be touched), or null; one on a pager's current page goes before one on a page beside it.
     */
    public static View find(View root, String text) {
        View onScreen = find(root, text, true);
        return onScreen != null ? onScreen : find(root, text, false);
    }

    /** Whether each pager above the view shows the page that holds it. */
    static boolean onCurrentPage(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof androidx.viewpager.widget.ViewPager && child.getLayoutParams() instanceof androidx.viewpager.widget.ViewPager.LayoutParams
                    && (int) org.robolectric.util.ReflectionHelpers.getField(child.getLayoutParams(), "position") != ((androidx.viewpager.widget.ViewPager) parent).getCurrentItem()) {
                return false;
            }
        }
        return true;
    }

    static View find(View root, String text, boolean onScreen) {
        if (root.isShown() && root instanceof TextView && root.getWidth() > 0 && text.contentEquals(((TextView) root).getText())
                && (!onScreen || onCurrentPage(root))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text, onScreen);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the shown view with the text (in a showing dialog first, then on the activity's screen),
     * waiting for it to show; a text that is not clickable itself taps its nearest clickable parent.
     * Taps are half a second apart of the app's clock, as a user's are (the double-tap guard).
     */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View[] found = {null};
        BooleanSupplier lookup = () -> {
            found[0] = null;
            for (Dialog dialog : dialogs()) {
                found[0] = found[0] != null ? found[0] : find(dialog.getWindow().getDecorView(), text);
            }
            if (found[0] == null) {
                found[0] = find(activity.getWindow().getDecorView(), text);
            }
            return found[0] != null;
        };
        // The wait's last run of the looper may rebind the view, so it is looked up again after it.
        assertTrue("no '" + text + "' in " + screen(activity), waitFor(lookup) && (lookup.getAsBoolean() || waitFor(lookup) && lookup.getAsBoolean()));
        tap(found[0]);
    }

    /** Taps the view (or its nearest clickable parent) that must be shown. */
    public static void tap(View view) throws InterruptedException {
        assertTrue(view + " is not shown", view.isShown());
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        View tapped = target.isClickable() ? target : view;
        // The double-tap guard counts real time per click listener: a second tap on the same one
        // waits out its half second, as a user's would.
        Object listener = shadowOf(tapped).getOnClickListener();
        Long last = listener == null || ViewClickAspect.clickRecords == null ? null : ViewClickAspect.clickRecords.get(listener.toString());
        if (last != null) {
            Thread.sleep(Math.max(0, last + ViewClickAspect.CLICK_INTERVAL + 10 - System.currentTimeMillis()));
        }
        // A row or cell also takes a tap on its own area, as the touch would land there.
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the shown view at the point (in its own pixels), as a finger's press and release there. */
    public static void touch(View view, float x, float y) throws InterruptedException {
        assertTrue(view + " is not shown", view.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the screen in the middle of the shown text, as a finger there: the view under it that takes touches gets it. */
    public static void touch(Activity activity, String text) throws InterruptedException {
        View[] found = {null};
        assertTrue("no '" + text + "' in " + screen(activity), waitFor(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null));
        // The frames drawn meanwhile have carried scrolls under way (a pager turning to its page) to their end.
        View screen = activity.getWindow().getDecorView();
        frame(screen);
        frame(screen);
        int[] at = new int[2];
        found[0].getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + found[0].getWidth() / 2f, at[1] + found[0].getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void frame(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            frame(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Taps the title of a tab strip (a TabWidget draws its titles itself): the strip is drawn as the
     * screen draws it, then touched in the middle of the title's place.
     */
    public static void tapTab(Activity activity, String title) throws InterruptedException {
        TabWidget[] found = {null};
        int[] index = {-1};
        assertTrue("no tab '" + title + "' in " + screen(activity), waitFor(() -> {
            found[0] = tabWidget(activity.getWindow().getDecorView(), title, index);
            return found[0] != null;
        }));
        TabWidget strip = found[0];
        strip.draw(new Canvas(Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF place = strip.items.get(index[0]).bounds;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, place.centerX(), place.centerY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown tab strip under root that has the title (its index put in index[0]), or null. */
    static TabWidget tabWidget(View root, String title, int[] index) {
        if (root.isShown() && root instanceof TabWidget && root.getWidth() > 0) {
            for (index[0] = 0; index[0] < ((TabWidget) root).items.size(); index[0]++) {
                if (title.equals(((TabWidget) root).items.get(index[0]).text)) {
                    return (TabWidget) root;
                }
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TabWidget found = tabWidget(((ViewGroup) root).getChildAt(i), title, index);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets the app's clock run on by the time, as a user waits, with its work and the replies coming in. */
    public static void pass(Duration time) throws InterruptedException {
        StartApp.settle(time);
    }

    /** Runs the next start of the service the app asked for, as the system does (waits for the app to ask). */
    public static <T extends Service> ServiceController<T> service(Class<T> type) throws InterruptedException {
        Intent[] start = {null};
        assertTrue("no start of " + type.getSimpleName(), waitFor(() -> (start[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && type.getName().equals(start[0].getComponent().getClassName())));
        // The system hands the service its own copy of the intent, through a parcel: else a download
        // shares the starting page's bean, which the page updates from the broadcasts meanwhile.
        ServiceController<T> service = Robolectric.buildService(type, parcelled(start[0], type)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * Swipes the screen's shown lists up, half a list at a time, until the screen shows the text
     * (a list the server's reply fills meanwhile is swiped on as it comes); a frame follows each
     * swipe, as texts set on the frame's pre-draw need it. Robolectric draws no view, so a swipe's
     * invalidate asks for no frame: the screen asks for it, and its pre-draw runs before each look.
     */
    public static void scrollTo(Activity activity, String text) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> {
            screen.getViewTreeObserver().dispatchOnPreDraw();
            if (find(screen, text) != null) {
                return true;
            }
            swipe(screen);
            screen.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            return false;
        });
        see(activity, text);
    }

    static void swipe(View root) {
        if (root.isShown() && root instanceof RecyclerView && root.canScrollVertically(1)) {
            root.scrollBy(0, root.getHeight() / 2);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            swipe(((ViewGroup) root).getChildAt(i));
        }
    }

    /** Taps the text inside the list row (a list's child) that shows the row's text. */
    public static void tapIn(Activity activity, String row, String text) throws InterruptedException {
        scrollTo(activity, row);
        View item = find(activity.getWindow().getDecorView(), row);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        View found = find(item, text);
        assertTrue("no '" + text + "' in the row " + texts(item), found != null);
        tap(found);
    }

    /** Taps the view with the id inside the list row that shows the row's text (a button with no text). */
    public static void tapIn(Activity activity, String row, int id) throws InterruptedException {
        scrollTo(activity, row);
        View item = find(activity.getWindow().getDecorView(), row);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        View found = item.findViewById(id);
        assertTrue("no " + activity.getResources().getResourceEntryName(id) + " in the row " + texts(item), found != null);
        tap(found);
    }

    /** Taps the shown view with the id on the activity's screen (or a showing dialog). */
    public static void tap(Activity activity, int id) throws InterruptedException {
        View[] found = {null};
        assertTrue("no shown view " + activity.getResources().getResourceEntryName(id) + " in " + screen(activity), waitFor(() -> {
            found[0] = null;
            for (Dialog dialog : dialogs()) {
                View view = dialog.findViewById(id);
                found[0] = found[0] == null && view != null && view.isShown() ? view : found[0];
            }
            if (found[0] == null) {
                found[0] = activity.findViewById(id);
            }
            return found[0] != null && found[0].isShown();
        }));
        tap(found[0]);
    }

    /** The text of the last toast the app showed (its own toast layout), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Runs the looper until the screen (or a dialog over it) shows the text; fails if it never does. */
    public static void see(Activity activity, String text) throws InterruptedException {
        assertTrue("no '" + text + "' in " + screen(activity), waitFor(() -> screen(activity).contains(text)));
    }

    /** The activity the app started last, set up as the system starts it (waits for it to be started). */
    public static Activity next() throws Exception {
        return next(false);
    }

    /**
     * The activity the app started last; parcelled, it gets its own copies of the extras, as the
     * system's hand-over through a parcel gives them (else it shares the app's objects).
     */
    public static Activity next(boolean parcelled) throws Exception {
        Intent[] started = {null};
        assertTrue("no page started", waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return open(started[0], parcelled);
    }

    /**
     * The page of the type that the app started, set up as the system starts it; the other pages
     * started since (such as the system's VPN consent) are left unanswered.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) throws Exception {
        Intent[] started = {null};
        assertTrue("no " + type.getSimpleName() + " started", waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && type.getName().equals(started[0].getComponent().getClassName())));
        return (T) open(started[0], false);
    }

    /** The intent as the system hands it on: a copy through a parcel, with its own extras. */
    static Intent parcelled(Intent started, Class<?> type) {
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        intent.setExtrasClassLoader(type.getClassLoader());
        return intent;
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent started, boolean parcelled) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Intent intent = parcelled ? parcelled(started, type) : started;
        ActivityController<? extends Activity> page = Robolectric.buildActivity(type, intent);
        // The page in front goes to the background as the new one comes up.
        if (front != null && front.getApplication() == RuntimeEnvironment.getApplication() && paused.add(front)) {
            pages.get(front).pause();
        }
        Activity activity = page.setup().get();
        pages.put(activity, page);
        front = activity;
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page a deep link opens, as the system hands the link to the app. */
    public static Activity link(String link) throws Exception {
        Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    /** Hands the result the finished page set to the page that started it for a result. */
    public static void back(Activity finished, Activity to) {
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        closed(finished, to);
    }

    /** The finished page goes and the one below is in front again. */
    public static void closed(Activity finished, Activity to) {
        if (pages.containsKey(finished) && paused.add(finished)) {
            pages.get(finished).pause();
        }
        if (paused.remove(to)) {
            pages.get(to).resume();
            front = to;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
