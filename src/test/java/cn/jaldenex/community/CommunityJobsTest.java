package cn.jaldenex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.function.Consumer;

import android.Manifest;
import android.app.Service;
import android.os.Environment;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.shadows.ShadowDialog;

import app.archive.cache.ArchiveManager;
import app.dialog.MessageDialog3;
import app.navigation.ActivityLauncher;
import app.net.request.account.PasswordLoginRequest;
import app.net.request.callback.CallbackDispatcher;
import app.pay.huawei.UserManager;
import app.ui.archive3.GameDetailArchivePagerFragment;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.VersionInfo;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.receiver.ArchiveReceiver;
import app.navigation.ArchiveNavigator;
import android.text.Spannable;

import app.emoji.EmojiManager;
import text.span.DrawableImageSpan;
import android.net.Uri;
import android.view.View;

import cn.jaldenex.app.SchemeActivity;
import cn.jaldenex.app.VideoPlayActivity;
import android.app.Activity;

import case_.try_.finally_.throws_.praisehelper.GameCommentPraiseHelper;
import case_.try_.finally_.throws_.praisehelper.PraiseHelper;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import case_.try_.finally_.throws_.praise.HighPraisePopupHelper;
import app.navigation.LoginNavigator;
import app.ui.archive3.GameDetailArchiveWishFragment;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import app.prefs.CommonPreferences;
import app.ui.archive3.ArchiveHomePagerFragment;
import app.ui.page.RecyclerListFragment;
import cn.jaldenex.Phone;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.StartTest;
import cn.jaldenex.app.BaseActivity;
import stub.server.StubServer;

/** Community pages opened the way the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunityJobsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
        // The user has been through the first-run privacy dialog.
        CommonPreferences.getInstance().setPrivacyInitialized();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs a navigator call and hosts the page it starts in BaseActivity. */
    public static BaseActivity open(Consumer<Context> navigator) {
        navigator.accept(RuntimeEnvironment.getApplication());
        return next();
    }

    /** Hosts the page the app started last in BaseActivity. */
    static BaseActivity next() {
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Logs the seed user in the way the login page does on the server's answer. */
    public static void login() throws Exception {
        PasswordLoginRequest request = new PasswordLoginRequest();
        request.setPhone("13800000001");
        request.setPassword("123456");
        request.setListener(new CallbackDispatcher<UserLoginBean>() {
            @Override
            public void onSuccess(EntityResponseBean<UserLoginBean> value) {
                super.onSuccess(value);
                UserManager.getInstance().onLogin(value.data);
            }
        });
        request.execute();
        assertTrue(StartTest.waitFor(() -> UserManager.getInstance().isLogin()));
    }

    static GameDetailBean gameDetail(int id, String name) {
        GameDetailBean detail = new GameDetailBean();
        detail.game = new GameInfo();
        detail.game.id = id;
        detail.game.name = name;
        detail.game.versionInfo = new VersionInfo();
        return detail;
    }

    /** The game-detail save pager for seed game 1, its bottom bar pressed on one half. */
    static GameDetailArchivePagerFragment openGameArchives(int barHalf) {
        BaseActivity host = open(c -> ActivityLauncher.startActivity(c, GameDetailArchivePagerFragment.class, "存档", new Intent()));
        GameDetailArchivePagerFragment pager = (GameDetailArchivePagerFragment) host.fragment;
        GameDetailBean detail = gameDetail(1, "星海远征");
        detail.game.packageName = "com.example.stars";
        pager.bindGameDetail(detail);
        pager.requestArchive(barHalf);
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    static String lastGameAction;

    /** Plays the game side: answers the activity the app started with the broadcast the app waits for. */
    static void answerAsTheGame(String result) throws Exception {
        StartTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArchiveManager.CACHE_ACTIVITY, asked.getComponent().getClassName());
        String file = asked.getStringExtra(ArchiveManager.KEY_FILE_PATH);
        new File(file).getParentFile().mkdirs();
        Files.write(new File(file).toPath(), "saved game".getBytes(StandardCharsets.UTF_8));
        lastGameAction = asked.getStringExtra(ArchiveManager.KEY_ACTION);
        Intent answer = new Intent(lastGameAction);
        answer.putExtra(ArchiveReceiver.EXTRA_NAME_RESULT, result);
        answer.putExtra(ArchiveReceiver.EXTRA_NAME_EXT, asked.getStringExtra("extra_name_ext"));
        RuntimeEnvironment.getApplication().sendBroadcast(answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the started services the way the system would. */
    static void runStartedServices() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, started).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits, running the services the app starts, until the condition holds. */
    static void serveUntil(java.util.function.BooleanSupplier done) throws Exception {
        StartTest.waitFor(() -> {
            runStartedServices();
            return done.getAsBoolean();
        });
    }

    @Test
    public void backupUploadsTheGameSaveAndStoresTheRecord() throws Exception {
        login();
        int before = server.store.find("archives", r -> true).size();
        GameDetailArchivePagerFragment pager = openGameArchives(0);
        ((MessageDialog3) ShadowDialog.getLatestDialog()).rightButton.performClick();
        answerAsTheGame(ArchiveReceiver.RESULT_SUCCESS);
        // The saved record switches the pager to the user's saves.
        serveUntil(() -> pager.viewPager.getCurrentItem() == 1);
        assertEquals(before + 1, server.store.find("archives", r -> true).size());
    }

    @Test
    public void cloudSaveIsDownloadedThenLoadedIntoTheGame() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        BaseActivity host = open(LoginNavigator::openLoginPage);
        RecyclerListFragment<?, ?, ?> recommended = (RecyclerListFragment<?, ?, ?>) ((ArchiveHomePagerFragment) host.fragment).mPresenter.getFragments().get(0);
        StartTest.waitFor(() -> !recommended.items.isEmpty());
        recommended.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.Pb).performClick();
        serveUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        answerAsTheGame(ArchiveReceiver.RESULT_SUCCESS);
        assertEquals(ArchiveReceiver.ACTION_LOAD, lastGameAction);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getLatestToast() != null);
    }

    @Test
    public void saveIsRenamedDeletedAndClearedInTheGame() throws Exception {
        login();
        JSONObject record = server.store.byId("archives", 1);
        BaseActivity edit = open(context -> ArchiveNavigator.openArchiveDetail(context, JSON.parseObject(record.toJSONString(), ArchiveBean.class)));
        ((TextView) edit.findViewById(R.id.Lb)).setText("最终决战前");
        edit.findViewById(R.id.Hb).performClick();
        assertTrue(StartTest.waitFor(() -> "最终决战前".equals(record.getString("name"))));

        BaseActivity list = open(ArchiveNavigator::openArchiveList);
        RecyclerListFragment<?, ?, ?> mine = (RecyclerListFragment<?, ?, ?>) list.fragment;
        StartTest.waitFor(() -> mine.recyclerView.getChildCount() > 0);
        // The count on a game's row opens its saves, each with a delete icon.
        mine.recyclerView.getChildAt(0).findViewById(R.id.Wb).performClick();
        StartTest.waitFor(() -> mine.recyclerView.findViewById(R.id.cc) != null);
        mine.recyclerView.findViewById(R.id.cc).performClick();
        ((MessageDialog3) ShadowDialog.getLatestDialog()).rightButton.performClick();
        assertTrue(StartTest.waitFor(() -> server.store.find("archives", r -> r.getIntValue("userId") == 1).size() == 1));

        openGameArchives(1);
        ((MessageDialog3) ShadowDialog.getLatestDialog()).rightButton.performClick();
        answerAsTheGame(ArchiveReceiver.RESULT_SUCCESS);
        assertEquals(ArchiveReceiver.ACTION_CLEAR, lastGameAction);
    }

    @Test
    public void wishForSavesIsSentAndItsCountShown() throws Exception {
        login();
        // The game-detail page adds the wish tab, bound to its game, for a game without saves.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        GameDetailArchiveWishFragment wish = new GameDetailArchiveWishFragment();
        wish.setGameDetail(gameDetail(3, "迷雾之城"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wish).commitNow();
        wish.markVisibleAndLoad();
        wish.onWishClick();
        assertTrue(StartTest.waitFor(() -> wish.gameDetail.hopingCount == 1));
        assertEquals(1, server.store.find("hopes", r -> "3".equals(r.getString("gameId"))).size());
    }

    @Test
    public void faceTokensInACommentShowAsTheFacesFromTheAssets() throws Exception {
        EmojiManager faces = EmojiManager.getInstance();
        assertTrue(new File(faces.emojiFolder, "smile.png").isFile());
        assertTrue(faces.getPages().get(0).data.list.size() > 1);
        Spannable text = faces.buildSpannable("好玩[smile]再来[nosuchface]");
        DrawableImageSpan[] shown = text.getSpans(0, text.length(), DrawableImageSpan.class);
        assertEquals(1, shown.length);
        assertEquals(2, text.getSpanStart(shown[0]));

        // A face tapped on the reply panel's face page goes into the text as its image.
        login();
        Activity host = Phone.link("sbapp://app/comment_detail?id=1&is_reply=0&is_game_reply=1&game_type=1");
        // The reply button takes taps once the comment is bound.
        Phone.see(host, "画面很棒，操作流畅。");
        Phone.tap(host, R.id.Wt);
        Phone.tap(host, "表情");
        assertTrue(Phone.waitFor(() -> ((android.view.ViewGroup) host.findViewById(R.id.mb)).getChildCount() > 1));
        Phone.tap(((android.view.ViewGroup) host.findViewById(R.id.mb)).getChildAt(0));
        Spannable typed = (Spannable) ((TextView) host.findViewById(R.id.Gc)).getText();
        assertEquals(1, typed.getSpans(0, typed.length(), DrawableImageSpan.class).length);
    }

    /** Follows a deep link through SchemeActivity and hosts the page it opens. */
    public static BaseActivity openLink(String link) {
        Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return next();
    }

    /** Whether a shown TextView under the view holds the text. */
    static boolean shows(View view, String text) {
        return StartTest.texts(view).contains(text);
    }

    @Test
    public void recommendationWallListsTheWallFromItsLink() throws Exception {
        BaseActivity host = openLink("sbapp://app/amway_wall_list");
        RecyclerListFragment<?, ?, ?> wall = (RecyclerListFragment<?, ?, ?>) host.fragment;
        assertTrue(StartTest.waitFor(() -> wall.items.size() > 1));
        assertTrue(shows(host.getWindow().getDecorView(), "大家好，欢迎来到留言墙。"));
    }

    @Test
    public void commentPraiseIsSetOnTheServersAnswerAndKeptForTheUser() throws Exception {
        login();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        TextView praise = new TextView(page);
        CommentItemBean item = new CommentItemBean();
        item.comment.id = 2;
        item.comment.praiseCount = 1;
        GameCommentPraiseHelper helper = GameCommentPraiseHelper.getInstance();
        // As the comment list binds it.
        helper.bindPraise(praise, item.comment);
        JSONObject stored = server.store.byId("comments", 2).getJSONObject("comment");

        praise.performClick();
        StartTest.waitFor(praise::isSelected);
        assertEquals("2", praise.getText().toString());
        assertEquals(2, stored.getIntValue("praiseCount"));
        assertTrue(PraiseHelper.readPraiseStateOf(helper, "2"));

        // A praised comment keeps its praise: a second tap, past the double-tap guard, sends nothing
        // (a sent one leaves the view unclickable until its answer).
        cn.jaldenex.aspect.ViewClickAspect.clearRecords();
        praise.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(praise.isClickable() && praise.isSelected());
        assertEquals(2, stored.getIntValue("praiseCount"));
    }

    @Test
    public void rateUsPopupShowsAtMostOnceADay() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        HighPraisePopupHelper.getInstance().show(page);
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog3);
        MessageDialog3 popup = (MessageDialog3) ShadowDialog.getLatestDialog();
        assertEquals("去好评", popup.rightButton.getText().toString());

        ShadowDialog.reset();
        HighPraisePopupHelper.getInstance().show(page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void singleVideoPageOpensFromItsLinkAndShowsTheVideo() throws Exception {
        Robolectric.buildActivity(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sbapp://app/video_item?id=1"))).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), opened.getComponent().getClassName());
        VideoPlayActivity host = Robolectric.buildActivity(VideoPlayActivity.class, opened).setup().get();
        StartTest.waitForText(host, "星海远征首杀");
    }

    @Test
    public void archiveHomeListsTheRecommendedGamesWithSaves() throws Exception {
        login();
        BaseActivity host = open(LoginNavigator::openLoginPage);
        ArchiveHomePagerFragment pager = (ArchiveHomePagerFragment) host.fragment;
        RecyclerListFragment<?, ?, ?> recommended = (RecyclerListFragment<?, ?, ?>) pager.mPresenter.getFragments().get(0);
        StartTest.waitFor(() -> !recommended.items.isEmpty());
        assertTrue(recommended.items.size() >= 2);
        // The first game row shows the game's name and its count of saves.
        android.view.View row = recommended.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("星海远征", ((TextView) row.findViewById(R.id.yu)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.Wb)).getText().toString().contains("2"));
        // The mine tab lists the user's own saves.
        host.findViewById(R.id.Fb).performClick();
        RecyclerListFragment<?, ?, ?> mine = (RecyclerListFragment<?, ?, ?>) pager.mPresenter.getFragments().get(1);
        assertTrue(StartTest.waitFor(() -> shows(mine.recyclerView, "第一章通关")));
    }

    @Test
    public void archiveDetailListsCommentsTakesOneWithAPictureAndAPraise() throws Exception {
        login();
        ArchiveListItem item = new ArchiveListItem();
        item.archiveBean = JSON.parseObject(server.store.byId("archives", 1).toJSONString(), ArchiveBean.class);
        item.gameInfo = JSON.parseObject(server.store.byId("games", 1).toJSONString(), cn.jaldenex.bean.game.GameInfoAndTagBean.class);
        BaseActivity host = open(context -> ArchiveNavigator.openArchiveItem(context, item, false));
        RecyclerListFragment<?, CommentItemBean, ?> comments = (RecyclerListFragment<?, CommentItemBean, ?>) host.fragment;
        assertTrue(StartTest.waitFor(() -> comments.items.size() == 2 && shows(host.getWindow().getDecorView(), "(2)")));
        assertEquals("这个存档很好用。", comments.items.get(0).comment.content);

        host.findViewById(R.id.ub).performClick();
        ((TextView) host.findViewById(R.id.Gc)).setText("好存档");
        pickPicture(host);
        host.findViewById(R.id.Ic).performClick();
        serveUntil(() -> server.store.first("comments", r -> "好存档".equals(r.getJSONObject("comment").getString("content"))) != null);
        JSONObject posted = server.store.first("comments", r -> "好存档".equals(r.getJSONObject("comment").getString("content")));
        assertEquals("save", posted.getString("source"));
        assertEquals(1, posted.getJSONObject("comment").getJSONArray("imgs").size());

        host.findViewById(R.id.Db).performClick();
        assertTrue(StartTest.waitFor(() -> server.store.byId("archives", 1).getIntValue("praiseCount") == 2));
    }

    @Test
    public void commentDetailListsRepliesAndTakesAReplyWithAPicture() throws Exception {
        login();
        BaseActivity host = openLink("sbapp://app/comment_detail?id=1&is_reply=0&is_game_reply=1&game_type=1");
        RecyclerListFragment<?, CommentItemBean, ?> replies = (RecyclerListFragment<?, CommentItemBean, ?>) host.fragment;
        StartTest.waitFor(() -> replies.items.size() == 2);
        assertEquals("同感！", replies.items.get(0).comment.content);
        assertTrue(shows(host.getWindow().getDecorView(), "画面很棒，操作流畅。"));
        // The first reply's row, bound below the comment.
        replies.recyclerView.scrollToPosition(1);
        assertTrue(StartTest.waitFor(() -> shows(replies.recyclerView, "同感！")));

        host.findViewById(R.id.Wt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) host.findViewById(R.id.Gc)).setText("我也觉得");
        // A picture picked in the phone's media selector shows in the reply's picture row.
        pickPicture(host);
        assertTrue(host.findViewById(R.id.ll).isShown());
        assertEquals(View.GONE, host.findViewById(R.id.ml).getVisibility());
        host.findViewById(R.id.Ic).performClick();
        serveUntil(() -> server.store.first("comments", r -> "我也觉得".equals(r.getJSONObject("comment").getString("content"))) != null);
        JSONObject reply = server.store.first("comments", r -> "我也觉得".equals(r.getJSONObject("comment").getString("content")));
        assertEquals("1", reply.getString("parentId"));
        assertEquals(1, reply.getJSONObject("comment").getJSONArray("imgs").size());
    }

    @Test
    public void gameCommentIsWrittenWithItsStarScore() throws Exception {
        login();
        BaseActivity host = open(context -> app.navigation.IntentNavigator.openGameScorePage(context, gameDetail(2, "极速狂飙").game));
        ((android.widget.RatingBar) host.findViewById(R.id.an)).setRating(4);
        ((TextView) host.findViewById(R.id.Wm)).setText("越玩越上头");
        host.fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem());
        StartTest.waitFor(() -> server.store.first("comments", r -> "越玩越上头".equals(r.getJSONObject("comment").getString("content"))) != null);
        JSONObject written = server.store.first("comments", r -> "越玩越上头".equals(r.getJSONObject("comment").getString("content")));
        assertEquals(2, written.getJSONObject("comment").getIntValue("gameId"));
        assertEquals(8, written.getIntValue("star"));
    }

    @Test
    public void anotherUsersCommentIsReported() throws Exception {
        login();
        StartTest.waitFor(() -> app.message.ConfigManager.getInstance().getCommentReportTypeBeans() != null);
        BaseActivity host = openLink("sbapp://app/comment_detail?id=2&is_reply=0&is_game_reply=1&game_type=1");
        StartTest.waitForText(host, "加速后不卡了，推荐。");
        host.findViewById(R.id.cu).performClick();
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(shows(report.getWindow().getDecorView(), "辱骂"));
        report.findViewById(R.id.label_view).performClick();
        StartTest.waitFor(() -> server.store.first("reports", r -> "2".equals(r.getString("commentId"))) != null);
        assertEquals("1", server.store.first("reports", r -> "2".equals(r.getString("commentId"))).getString("reportType"));
    }

    /** The phone's gallery: one picture and one video in MediaStore. */
    public static class Gallery extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{"_id", "_data", "duration"});
            String file = uri.getPath().contains("video") ? "clip.mp4" : "beach.png";
            rows.addRow(new Object[]{7, new File(RuntimeEnvironment.getApplication().getCacheDir(), file).getPath(), 10000});
            return rows;
        }
    }

    /**
     * Taps the reply pictures' add button and picks a picture in the phone's media selector it
     * opens (storage already allowed), as the selector hands its choice back.
     */
    static void pickPicture(Activity host) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The selector ignores a second opening within 0.8 s by the app's clock, which each test
        // starts again: the last test's opening is forgotten, as it was long ago.
        java.lang.reflect.Field lastOpened = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        lastOpened.setLong(null, 0);
        Phone.tap(host, R.id.id_7f0904a6);
        // The selector opens a quarter of a second after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        org.robolectric.shadows.ShadowActivity.IntentForResult[] selector = {null};
        assertTrue(Phone.waitFor(() -> (selector[0] = shadowOf(host).getNextStartedActivityForResult()) != null
                && selector[0].intent.getComponent().getClassName().equals(com.luck.picture.lib.PictureSelectorActivity.class.getName())));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        shadowOf(host).receiveResult(selector[0].intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.List.of(media))));
    }

    @Test
    public void videoHomeCategoryListAndPlaylistShowTheServersVideos() throws Exception {
        BaseActivity home = openLink("sbapp://app/video_home");
        RecyclerListFragment<?, ?, ?> videos = (RecyclerListFragment<?, ?, ?>) home.fragment;
        StartTest.waitFor(() -> videos.items.size() > 1);
        // Each cell shows the video's game and its plays.
        assertTrue(shows(home.getWindow().getDecorView(), "星海远征"));
        // A tapped video plays in the feed, from that video on.
        videos.recyclerView.getChildAt(2).performClick();
        Intent feed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, feed).setup().get();
        RecyclerListFragment<?, ?, ?> playlist = (RecyclerListFragment<?, ?, ?>) player.fragment;
        StartTest.waitFor(() -> playlist.items.size() == videos.items.size());
        assertEquals(videos.items, playlist.items);
        assertEquals(1, ((androidx.recyclerview.widget.LinearLayoutManager) playlist.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());

        BaseActivity category = openLink("sbapp://app/video_category_list?id=1&game_id=1&name=%E6%98%9F%E6%B5%B7%E8%BF%9C%E5%BE%81&icon=x");
        RecyclerListFragment<?, ?, ?> games = (RecyclerListFragment<?, ?, ?>) category.fragment;
        StartTest.waitFor(() -> !games.items.isEmpty());
        assertTrue(shows(category.getWindow().getDecorView(), "星海远征首杀"));
        // Logged out, a row still plays its video when tapped.
        for (int i = 0; i < games.recyclerView.getChildCount(); i++) {
            if (shows(games.recyclerView.getChildAt(i), "星海远征首杀")) {
                games.recyclerView.getChildAt(i).performClick();
            }
        }
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishedVideoIsUploadedSubmittedAndListedInMyVideos() throws Exception {
        login();
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), "moving pictures".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildContentProvider(Gallery.class).create("media");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(org.robolectric.shadows.util.DataSource.toDataSource(clip.getPath()),
                5000000L, android.graphics.Bitmap.createBitmap(16, 9, android.graphics.Bitmap.Config.ARGB_8888));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16");
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "9");
        // My videos' upload button opens the phone's videos; the one picked opens the publish page.
        BaseActivity mine = open(app.navigation.VideoNavigator::openSubPage);
        mine.fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem());
        BaseActivity choose = next();
        RecyclerListFragment<?, ?, ?> clips = (RecyclerListFragment<?, ?, ?>) choose.fragment;
        StartTest.waitFor(() -> clips.recyclerView.getChildCount() > 0);
        clips.recyclerView.getChildAt(clips.recyclerView.getChildCount() - 1).performClick();
        choose.fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem());
        BaseActivity edit = next();
        RecyclerListFragment<?, ?, ?> categories = (RecyclerListFragment<?, ?, ?>) edit.fragment;
        StartTest.waitFor(() -> ((app.video.fragment.VideoEditFragment) edit.fragment).frameBitmap != null);
        // The game is searched by name and picked from the results.
        ((TextView) edit.findViewById(R.id.mp)).setText("星海");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        StartTest.waitFor(() -> categories.items.size() > 1);
        for (int i = 0; i < categories.recyclerView.getChildCount(); i++) {
            if (shows(categories.recyclerView.getChildAt(i), "星海远征")) {
                categories.recyclerView.getChildAt(i).performClick();
            }
        }
        ((TextView) edit.findViewById(R.id.lp)).setText("我的首杀");
        edit.fragment.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem());
        serveUntil(() -> server.store.first("videos", r -> "我的首杀".equals(r.getString("title"))) != null);
        JSONObject video = server.store.first("videos", r -> "我的首杀".equals(r.getString("title")));
        assertEquals(1, video.getIntValue("videoCatagoryId"));

        mine = open(app.navigation.VideoNavigator::openSubPage);
        RecyclerListFragment<?, ?, ?> myVideos = (RecyclerListFragment<?, ?, ?>) mine.fragment;
        StartTest.waitFor(() -> !myVideos.items.isEmpty());
        assertTrue(JSON.toJSONString(myVideos.items).contains("我的首杀"));
        // The first row's delete, confirmed, deletes that video on the server.
        String first = String.valueOf(((cn.jaldenex.bean.user.UserVideoItemBean) myVideos.items.get(0)).id);
        myVideos.recyclerView.findViewById(R.id.Ep).performClick();
        ((MessageDialog3) ShadowDialog.getLatestDialog()).rightButton.performClick();
        StartTest.waitFor(() -> server.store.byId("videos", first) == null);
        assertEquals(null, server.store.byId("videos", first));

        // An upload that failed at the video step is listed with its retry; retried, it is uploaded and submitted.
        cn.jaldenex.bean.video.VideoUploadItemBean failed = JSON.parseObject("{id:99,type:4,status:1,videoCategoryId:1,videoNetCover:'c.jpg',"
                + "content:'重来一次',ext:'{\"width\":16}'}", cn.jaldenex.bean.video.VideoUploadItemBean.class);
        failed.videoFile = clip.getPath();
        failed.userId = UserManager.getInstance().getUserId();
        app.upload.VideoUploadNotifier.startUploadService(RuntimeEnvironment.getApplication(), failed);
        RecyclerListFragment<?, ?, ?> retried = (RecyclerListFragment<?, ?, ?>) open(app.navigation.VideoNavigator::openSubPage).fragment;
        StartTest.waitFor(() -> !retried.items.isEmpty());
        // Pending uploads come first.
        View retry = retried.recyclerView.findViewById(R.id.Ip);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        serveUntil(() -> server.store.first("videos", r -> "重来一次".equals(r.getString("title"))) != null);
        assertEquals(16, server.store.first("videos", r -> "重来一次".equals(r.getString("title"))).getIntValue("width"));
    }
}
