package cn.jaldenex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.ss.android.LocalVPNServiceBinder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import stub.server.StubServer;

/**
 * What the phone does around the app in the start and its test: the system hands a bound service
 * the binder the app's own service returns (Robolectric hands none unless told, and the app binds
 * its VPN service while it starts, so this is set before the application is created: the classes
 * using it run with a lazily created application), and the server stand-in runs on loopback with
 * the app's base-URL setting pointing at it. The phone's VPN interface is {@link Tun}; its broadcasts
 * are {@link Broadcasts}.
 */
public class PhoneHost {

    /** The server stand-in the last start made (the phone's view of "the server"). */
    public static StubServer server;

    public static StubServer start() throws Exception {
        resetProcess();
        // LocalVpnService.onBind hands out a LocalVPNServiceBinder.
        IBinder vpnBinder = new LocalVPNServiceBinder();
        Object instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        Method bind = ShadowInstrumentation.class.getDeclaredMethod("setComponentNameAndServiceForBindService", ComponentName.class, IBinder.class);
        bind.setAccessible(true);
        bind.invoke(instrumentation, new ComponentName("cn.jaldenex", "com.ss.android.ui.LocalVpnService"), vpnBinder);

        // The test ends with the server: what the app still runs then ends with it.
        StubServer server = new StubServer(0, StubServer.defaultDataDir()) {
            @Override
            public void stop() {
                super.stop();
                try {
                    resetProcess();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        RuntimeEnvironment.getApplication().getSharedPreferences("game_archive", Context.MODE_PRIVATE)
                .edit().putString("1", server.getBaseUrl()).commit();
        PhoneHost.server = server;
        return server;
    }

    /**
     * The app's classes that keep state in static fields (singletons, session, flags), as
     * "package: Class …;"; a class marked + is made anew where a fresh process would have made it.
     */
    static final String STATICS = "ad.mediation: AdConfigManager;"
            + "app.archive.cache: ArchiveStateManager TaskScheduler ArchiveManager;"
            + "app.binding: ViewBinder;"
            + "app.common.base.dialog: DownloadManager;"
            + "app.common.base.storage.config: SystemConfigStore;"
            + "app.config: ResourceHelper ShareDataStore;"
            + "app.core.manager.common.reserve: GameReserveManager;"
            + "app.core.manager.common.time: DateFormatter CountdownTimer;"
            + "app.download.notify: SpeedNotificationManager DownloadNotifyHub;"
            + "app.download.speed.action: DownloadActionHandler DownloadManager DownloadThreadPool;"
            + "app.emoji: ForegroundChecker PopupManager SettingsHelper ListenerBroadcaster HotKeywordManager GiftItemManager EventDispatcher GameUpdateManager AppUpdateManager DialogManager EmojiManager ActivateConfigManager ToolbarScrollHelper;"
            + "app.emoji.listener: ReloadNotifier;"
            + "app.fenronia.sdk.auth: AuthManager;"
            + "app.fenronia.sdk.keyword: OperatorHelper;"
            + "app.http: TopActivityChecker;"
            + "app.http.client: HttpClient;"
            + "app.image: PictureSelectorHelper TagDrawableCache AppShareHelper ApkManager ImageLoader DownloadListenerManager;"
            + "app.listener: ListenerHub;"
            + "app.login: OauthLoginHelper;"
            + "app.message: ConfigManager RequestTimeTracker FileCacheManager RealNameAuthUtils AgeGroupConfigManager AddictionTimer UiHelper NoDownloadGameStore InstanceHolder SplashAdConfig AdManager ScoreDayRecordNotifier GameShieldManager OrderInfoCache FormValidator DownloadDistributeManager;"
            + "app.message.counter: UserMsgCounter SystemMsgCounter;"
            + "app.net.request: ApiClient;"
            + "app.network.ping: PingManager+;"
            + "app.ocr.ipc.client: OcrClient;"
            + "app.ocr.translate: OcrRecognizer PapagoTranslator OcrDispatcher ScreenshotManager OcrCacheManager;"
            + "app.ocr.util: ToastHelper ThreadPools DisplayHelper DeviceInfo;"
            + "app.pay.huawei: UserManager WeChatLoginManager ListenerHub ExtMsgDispatcher WeiboShareHelper HuaweiUtils AddressStore QqLoginManager DownloadIcpHelper UserInfoNotifier;"
            + "app.prefs: CommonPreferences;"
            + "app.resource.copy: CapkInstaller GameResourceManager SafStorage;"
            + "app.server.request: BaseServerRequest;"
            + "app.speed.launch: SwitchSpeedStatusNotifier GameSpeedItemNotifier VpnNetCheckController RegionInfoNotifier VpnStarter;"
            + "app.speed.list: GameSpeedDetailFragment GameSpeedListFragment;"
            + "app.ui.fragment.game.speed: GameSpeedDetailFragment;"
            + "app.ui.input: OrientationManager;"
            + "app.upload: ShareNotifier VideoUploadNotifier;"
            + "app.util: ThreadPoolManager ToastUtils StatusBarUtils ViewTintHelper DisplayHelper BuildProp NetworkUtils CrashHandler InputMethodHelper DeviceInfo;"
            + "app.view.ripple: JsonUtils;"
            + "app.xapk.manager: GameAzqManager;"
            + "case_.try_.final_.window: WindowQueue;"
            + "case_.try_.finally_.throws_.archive: GameArchiveDispatcher ArchiveDispatcher ArchiveDetailDispatcher CommentDispatcher;"
            + "case_.try_.finally_.throws_.praise: HighPraisePopupHelper CommentCreateNotifier;"
            + "case_.try_.finally_.throws_.praisehelper: GameCommentPraiseHelper ArchivePraiseHelper ArticleCommentPraiseHelper ArticleCommentPraiseHelperAlt EditorCommentPraiseHelper GamePraiseHelper VideoPraiseHelper;"
            + "case_.try_.payment: AlipayHelper;"
            + "case_.try_.static_.download: ResourceDownloadHelper ResourceDownloadThreadPool DownloadManager;"
            + "case_.try_.while_.login: OauthLoginFragment;"
            + "cn.jaldenex.app: NoticeActivity;"
            + "com.ss.android.ui: LocalVpnService SwitchService;"
            + "main: MainFragment;"
            + "ocr.floating.lifecycle: FloatingActivityLifecycleCallbacks;"
            + "text.span: SpanLinkMovement;";

    /**
     * Each test is a fresh start, as a new process would be: all tests share one class loader, so
     * the statics above outlive an application. As a test starts and as it stops the server, each
     * goes back to null (false for a flag; numbers, arrays and the JDK's own values such as strings
     * and patterns are constants).
     */
    static void resetProcess() throws Exception {
        // Under the app's crash handler the phone's own ends the process; this one reports the
        // crash, as the JVM does with none, and leaves the process that runs all the tests alive.
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crash.printStackTrace());
        // The file provider's roots belong to the last test's data folder.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The double-tap guard's times belong to the last test's clock.
        cn.jaldenex.aspect.ViewClickAspect.clearRecords();
        List<Object> work = new ArrayList<>();
        for (String group : STATICS.split(";")) {
            String[] names = group.trim().split(":? +");
            for (int i = 1; i < names.length; i++) {
                Class<?> type = Class.forName(names[0] + "." + names[i].replace("+", ""));
                for (Field field : type.getDeclaredFields()) {
                    Class<?> kind = field.getType();
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || kind.getName().startsWith("java.") || kind.isArray()
                            || kind.isPrimitive() && kind != boolean.class) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object old = field.get(null);
                    work.add(old);
                    for (Field member : old != null && kind == type ? type.getDeclaredFields() : new Field[0]) {
                        if (!Modifier.isStatic(member.getModifiers()) && !member.getType().isPrimitive()) {
                            member.setAccessible(true);
                            work.add(member.get(old));
                        }
                    }
                    field.set(null, kind == boolean.class ? false
                            : kind == type && names[i].endsWith("+") ? type.getDeclaredConstructor().newInstance() : null);
                }
            }
        }
        // Their pools, HTTP clients and timers stop, and are waited for (2 s at most), so that no
        // reply of an earlier test posts to the main thread while the next one starts.
        List<ExecutorService> pools = new ArrayList<>();
        for (Object item : work) {
            item = item instanceof OkHttpClient ? ((OkHttpClient) item).dispatcher().executorService() : item;
            if (item instanceof Timer) ((Timer) item).cancel();
            if (item instanceof ExecutorService) pools.add((ExecutorService) item);
        }
        pools.forEach(ExecutorService::shutdownNow);
        long end = System.currentTimeMillis() + 2000;
        for (ExecutorService pool : pools) {
            pool.awaitTermination(Math.max(0, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The phone's broadcasts: the system hands each receiver its own copy of the intent, made from a
     * parcel as it was sent (Robolectric hands on the same extras, so a later change of a sent object,
     * such as a download's status, would reach the receivers of broadcasts sent before it). Registered
     * with Tun.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Broadcasts extends ShadowContextImpl {
        @Implementation
        @Override
        protected void sendBroadcast(Intent intent) {
            super.sendBroadcast(Phone.parcelled(intent, PhoneHost.class));
        }
    }

    /**
     * The phone's VPN interface, which Robolectric lacks (its Builder parses addresses with Android's
     * own InetAddress.parseNumericAddress and asks the system's VPN manager for the tun): a plain
     * stand-in, registered for the tests and the start in robolectric.properties. The builder keeps
     * what the app sets; establish() hands back one end of a pipe as the tun, the other end kept
     * open. Nothing reads it: the tunnel's native stand-in carries no traffic.
     */
    @Implements(VpnService.Builder.class)
    public static class Tun {
        @RealObject
        VpnService.Builder builder;
        public final List<String> addresses = new ArrayList<>();
        public final List<String> routes = new ArrayList<>();
        public final List<String> dnsServers = new ArrayList<>();
        public final List<String> applications = new ArrayList<>();
        public ParcelFileDescriptor[] pipe;

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            addresses.add(address + "/" + prefixLength);
            return builder;
        }

        @Implementation
        protected VpnService.Builder addRoute(String address, int prefixLength) {
            routes.add(address + "/" + prefixLength);
            return builder;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) {
            dnsServers.add(address);
            return builder;
        }

        @Implementation
        protected VpnService.Builder addAllowedApplication(String packageName) {
            applications.add(packageName);
            return builder;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            pipe = ParcelFileDescriptor.createPipe();
            return pipe[0];
        }
    }
}
