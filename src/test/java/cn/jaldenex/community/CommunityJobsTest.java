package cn.jaldenex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.archive.cache.ArchiveManager;
import app.net.request.account.PasswordLoginRequest;
import app.net.request.callback.CallbackDispatcher;
import app.pay.huawei.UserManager;
import cn.jaldenex.Phone;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.StartTest;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.bean.user.UserLoginBean;
import cn.jaldenex.receiver.ArchiveReceiver;
import stub.server.StubServer;
import text.span.DrawableImageSpan;

/**
 * The community pages as a user reaches them at the default screen: from the launcher (logged in
 * through the app's SMS page) or a page's own link, by taps, against the server stand-in. The game
 * side of a save (the activity a modified game hosts, and its broadcast back) and the system's
 * running of started services are played here.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommunityJobsTest {

    static final String SEED_PHONE = "13800000001";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // ------------------------------------------------------------------ the phone around the app

    /** The launcher's first run, the seed user logged in through the SMS page, then the game's page by its link. */
    static Activity gameDetail(int gameId) throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        return Phone.link("sbapp://app/game_detail?id=" + gameId);
    }

    /** The game's page on its 存档 tab. */
    static Activity savesOf(int gameId) throws Exception {
        Activity detail = gameDetail(gameId);
        Phone.tapTab(detail, "存档");
        return detail;
    }

    /** Presses one half of the game page's save bar (0 上传存档, 1 清除存档). */
    static void pressSaveBar(Activity detail, int half) throws Exception {
        View bar = detail.findViewById(R.id.ne);
        assertTrue(Phone.screen(detail), Phone.waitFor(bar::isShown));
        Phone.touch(bar, bar.getWidth() * (half + 0.5f) / 2, bar.getHeight() / 2f);
    }

    static String lastGameAction;

    /** Plays the game: takes the activity the app started in the game's package and answers with its broadcast. */
    static void answerAsTheGame(String result) throws Exception {
        Intent[] asked = {null};
        assertTrue("the game was not asked", Phone.waitFor(() -> {
            runStartedServices();
            asked[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return asked[0] != null && ArchiveManager.CACHE_ACTIVITY.equals(asked[0].getComponent().getClassName());
        }));
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String file = asked[0].getStringExtra(ArchiveManager.KEY_FILE_PATH);
        new File(file).getParentFile().mkdirs();
        if (!new File(file).exists()) {
            Files.write(new File(file).toPath(), "saved game".getBytes(StandardCharsets.UTF_8));
        }
        lastGameAction = asked[0].getStringExtra(ArchiveManager.KEY_ACTION);
        Intent answer = new Intent(lastGameAction);
        answer.putExtra(ArchiveReceiver.EXTRA_NAME_RESULT, result);
        answer.putExtra(ArchiveReceiver.EXTRA_NAME_EXT, asked[0].getStringExtra("extra_name_ext"));
        // The game's own version, as the seed's game 1 is at.
        answer.putExtra(ArchiveReceiver.EXTRA_NAME_VERSION_CODE, 11);
        answer.putExtra(ArchiveReceiver.EXTRA_NAME_VERSION_NAME, "1.1.0");
        RuntimeEnvironment.getApplication().sendBroadcast(answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the services the app started, as the system would. */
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
    static boolean serveUntil(BooleanSupplier done) throws Exception {
        return Phone.waitFor(() -> {
            runStartedServices();
            return done.getAsBoolean();
        });
    }

    /** The comment the server stored with this text, once it is in (pictures upload first). */
    JSONObject storedComment(String text) throws Exception {
        Supplier<JSONObject> stored = () -> server.store.first("comments", r -> text.equals(r.getJSONObject("comment").getString("content")));
        assertTrue(serveUntil(() -> stored.get() != null));
        return stored.get();
    }

    /** The phone's storage: mounted, with room, its use allowed earlier. */
    static void storageAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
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

    /** The gallery with its picture and its video (a 16x9 clip with a frame at 5 s). */
    static void gallery() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        Files.write(new File(cache, "beach.png").toPath(), new byte[]{1, 2, 3});
        File clip = new File(cache, "clip.mp4");
        Files.write(clip.toPath(), "moving pictures".getBytes(StandardCharsets.UTF_8));
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(clip.getPath()), 5000000L, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "16");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "9");
        Robolectric.buildContentProvider(Gallery.class).create("media");
    }

    /**
     * Taps the pictures' add button and picks a picture in the phone's media selector it opens
     * (storage already allowed), as the selector hands its choice back.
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

    // ------------------------------------------------------------------ save archives

    @Test
    public void gameSaveIsBackedUpFromTheGamesSavesTab() throws Exception {
        Activity detail = savesOf(1);
        // The saved record switches the tab to the user's saves, listed anew: scrolled down, it shows.
        Phone.scrollTo(detail, backUp(server, detail));
    }

    /** Backs up the game's save from its saves tab (the game answers success); the new record's name once stored. */
    static String backUp(StubServer server, Activity detail) throws Exception {
        int before = server.store.find("archives", r -> true).size();
        pressSaveBar(detail, 0);
        Phone.tap(detail, "上传");
        answerAsTheGame(ArchiveReceiver.RESULT_SUCCESS);
        assertTrue(serveUntil(() -> server.store.find("archives", r -> true).size() == before + 1));
        return server.store.find("archives", r -> true).get(before).getString("name");
    }

    @Test
    public void cloudSaveIsDownloadedThenLoadedIntoTheGame() throws Exception {
        storageAllowed();
        Activity detail = savesOf(1);
        Phone.see(detail, "第一章通关");
        Phone.tap(detail, R.id.Pb);
        answerAsTheGame(ArchiveReceiver.RESULT_SUCCESS);
        assertEquals(ArchiveReceiver.ACTION_LOAD, lastGameAction);
        // The downloaded save is kept: its button now loads it.
        Phone.see(detail, "读档");
        assertTrue(Phone.waitFor(() -> "读档成功".equals(Phone.toast())));
    }

    @Test
    public void ownSaveIsRenamedFromItsDetail() throws Exception {
        Activity detail = savesOf(1);
        Phone.tap(detail, "我的存档");
        Phone.tap(detail, R.id.ac);
        Activity save = Phone.next();
        Phone.tap(save, R.id.Ab);
        Activity edit = Phone.next();
        Phone.type(edit, R.id.Lb, "最终决战前");
        Phone.tap(edit, "保存");
        assertTrue(Phone.waitFor(() -> "最终决战前".equals(server.store.byId("archives", 1).getString("name"))));
        Phone.see(save, "最终决战前");
    }

    @Test
    public void ownSaveIsDeletedFromTheMineTab() throws Exception {
        Activity detail = savesOf(1);
        Phone.tap(detail, "我的存档");
        Phone.see(detail, "第一章通关");
        Phone.tap(detail, R.id.cc);
        Phone.tap(detail, "确定");
        assertTrue(Phone.waitFor(() -> server.store.byId("archives", 1) == null));
        // Left only in the recommended tab beside it.
        assertTrue(Phone.waitFor(() -> Phone.screen(detail).split("第一章通关", -1).length == 2));
    }

    @Test
    public void gameSaveIsClearedThroughTheGame() throws Exception {
        Activity detail = savesOf(1);
        pressSaveBar(detail, 1);
        Phone.tap(detail, "清除");
        answerAsTheGame(ArchiveReceiver.RESULT_SUCCESS);
        assertEquals(ArchiveReceiver.ACTION_CLEAR, lastGameAction);
        assertTrue(Phone.waitFor(() -> "清除成功".equals(Phone.toast())));
    }

    @Test
    public void wishForSavesIsSentFromAGameWithoutSaves() throws Exception {
        Activity detail = savesOf(3);
        Phone.tap(detail, "想要存档");
        assertTrue(Phone.waitFor(() -> server.store.find("hopes", r -> "3".equals(r.getString("gameId"))).size() == 1));
        Phone.see(detail, "1");
    }

    @Test
    public void saveDetailTakesACommentWithAPictureAndAPraise() throws Exception {
        gallery();
        Activity detail = savesOf(1);
        Phone.tap(detail, R.id.Ob);
        // Handed over as the system parcels it: the page's save is its own copy.
        Activity save = Phone.next(true);
        Phone.see(save, "这个存档很好用。");
        Phone.see(save, "(2)");

        Phone.tap(save, R.id.ub);
        Phone.type(save, R.id.Gc, "好存档");
        pickPicture(save);
        Phone.tap(save, R.id.Ic);
        JSONObject posted = storedComment("好存档");
        assertEquals("save", posted.getString("source"));
        assertEquals(1, posted.getJSONObject("comment").getJSONArray("imgs").size());

        Phone.tap(save, R.id.Db);
        assertTrue(Phone.waitFor(() -> server.store.byId("archives", 1).getIntValue("praiseCount") == 2));
        // The page shows it once the server's reply is in.
        assertTrue(Phone.waitFor(() -> "2".equals(((android.widget.TextView) save.findViewById(R.id.Db)).getText().toString())));
    }

    // ------------------------------------------------------------------ comments, praise, report

    @Test
    public void gameCommentDetailListsRepliesAndTakesAReplyWithAPicture() throws Exception {
        gallery();
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity comment = Phone.link("sbapp://app/comment_detail?id=1&is_reply=0&is_game_reply=1&game_type=1");
        Phone.see(comment, "画面很棒，操作流畅。");
        Phone.see(comment, "同感！");
        // The bottom bar's reply button (a reply count of none reads 回复 too).
        Phone.tap(comment, R.id.Wt);
        Phone.type(comment, R.id.Gc, "我也觉得");
        pickPicture(comment);
        Phone.tap(comment, R.id.Ic);
        JSONObject reply = storedComment("我也觉得");
        assertEquals("1", reply.getString("parentId"));
        assertEquals(1, reply.getJSONObject("comment").getJSONArray("imgs").size());
    }

    @Test
    public void replyWithAPictureToAReplyHangsOnThatReply() throws Exception {
        gallery();
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity comment = Phone.link("sbapp://app/comment_detail?id=1&is_reply=0&is_game_reply=1&game_type=1");
        // The reply button of a reply's row makes that reply (5) the target.
        Phone.tapIn(comment, "回复 星河玩家:同感！", "回复");
        Phone.type(comment, R.id.Gc, "确实如此");
        pickPicture(comment);
        Phone.tap(comment, R.id.Ic);
        assertEquals("5", storedComment("确实如此").getString("parentId"));
    }

    @Test
    public void topicCommentTakesRepliesFromTheTopicsRowAndFromItsLink() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity article = Phone.link("sbapp://app/editor_detail?id=1");
        Phone.tap(article, "我知道了");
        Phone.see(article, "新手入门指南");
        // The row hands its comment to the page in the extras, parcelled as the system does.
        Phone.tapIn(article, "学到了。", R.id.bu);
        replyToTopicComment(Phone.next(true), "说得对", 1);
        // The link names the comment by id alone: the page fetches it, and lists the first reply.
        Activity linked = Phone.link("sbapp://app/comment_detail?id=12&is_reply=0&is_game_reply=3&game_type=1");
        Phone.see(linked, "说得对");
        replyToTopicComment(linked, "我也学到了", 2);
    }

    /** On the page of topic comment 12: the comment shown, 回复 answers its author (楼主), the reply is stored and listed (its row's text, the list's count). */
    void replyToTopicComment(Activity topic, String text, int replies) throws Exception {
        Phone.see(topic, "学到了。");
        Phone.tap(topic, R.id.Wt);
        assertEquals("回复楼主", ((android.widget.TextView) topic.findViewById(R.id.Gc)).getHint().toString());
        Phone.type(topic, R.id.Gc, text);
        Phone.tap(topic, R.id.Ic);
        assertEquals("12", storedComment(text).getString("parentId"));
        Phone.see(topic, "全部评论(" + replies + ")");
        Phone.scrollTo(topic, "回复 北岸小明: " + text);
    }

    @Test
    public void anotherUsersCommentIsReported() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity comment = Phone.link("sbapp://app/comment_detail?id=2&is_reply=0&is_game_reply=1&game_type=1");
        Phone.see(comment, "加速后不卡了，推荐。");
        Phone.tap(comment, "举报");
        Phone.tap(comment, "辱骂");
        Phone.tap(comment, "提交");
        assertTrue(Phone.waitFor(() -> server.store.first("reports", r -> "2".equals(r.getString("commentId"))) != null));
        assertEquals("2", server.store.first("reports", r -> "2".equals(r.getString("commentId"))).getString("reportType"));
    }

    /** With no report reasons in the config, 提交 on the report dialog sends nothing (and does not crash). */
    @Test
    public void aReportWithNoReasonChosenIsNotSent() throws Exception {
        server.store.first("config", r -> "baseConfig".equals(r.getString("key"))).getJSONObject("value").remove("gameCommentReportType");
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity comment = Phone.link("sbapp://app/comment_detail?id=2&is_reply=0&is_game_reply=1&game_type=1");
        Phone.see(comment, "加速后不卡了，推荐。");
        Phone.tap(comment, "举报");
        Phone.tap(comment, "提交");
        Phone.pass(java.time.Duration.ofSeconds(1));
        assertNull(server.store.first("reports", r -> "2".equals(r.getString("commentId"))));
    }

    @Test
    public void commentPraiseIsCountedOnceOnTheServerAndOnScreen() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity comment = Phone.link("sbapp://app/comment_detail?id=2&is_reply=0&is_game_reply=1&game_type=1");
        Phone.see(comment, "加速后不卡了，推荐。");
        View praise = comment.findViewById(R.id.au);
        Phone.tap(praise);
        assertTrue(Phone.waitFor(() -> server.store.byId("comments", 2).getJSONObject("comment").getIntValue("praiseCount") == 2));
        assertTrue(Phone.waitFor(praise::isSelected));
        assertEquals("2", ((android.widget.TextView) praise).getText().toString());
        // Praised, it stays so: a second tap sends nothing.
        Phone.tap(praise);
        assertEquals(2, server.store.byId("comments", 2).getJSONObject("comment").getIntValue("praiseCount"));
    }

    @Test
    public void aRefusedCommentPraiseCanBeTappedAgain() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity comment = Phone.link("sbapp://app/comment_detail?id=2&is_reply=0&is_game_reply=1&game_type=1");
        Phone.see(comment, "加速后不卡了，推荐。");
        View praise = comment.findViewById(R.id.au);
        // Taken down meanwhile, the comment's praise is refused; once it is back, a second tap praises it.
        JSONObject taken = server.store.byId("comments", 2);
        server.store.remove("comments", r -> r == taken);
        Phone.tap(praise);
        assertTrue(Phone.waitFor(() -> "内容不存在".equals(Phone.toast())));
        server.store.insert("comments", taken);
        Phone.tap(praise);
        assertTrue(Phone.waitFor(() -> praise.isSelected() && "点赞成功".equals(Phone.toast())));
        assertEquals(2, taken.getJSONObject("comment").getIntValue("praiseCount"));
    }

    @Test
    public void videoPraiseCountsOnceOnTheServerAndOnScreen() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity video = Phone.link("sbapp://app/video_item?id=1");
        Phone.see(video, "星海远征首杀");
        android.widget.TextView clicks = video.findViewById(R.id.cp);
        Phone.tap(clicks);
        assertTrue(Phone.waitFor(() -> server.store.byId("videos", 1).getIntValue("clicks") == 1));
        assertTrue(Phone.waitFor(() -> "1".equals(clicks.getText().toString())));
        // A second tap takes the praise back.
        Phone.tap(clicks);
        assertTrue(Phone.waitFor(() -> server.store.byId("videos", 1).getIntValue("clicks") == 0));
        assertTrue(Phone.waitFor(() -> "0".equals(clicks.getText().toString()) && !clicks.isSelected()));
    }

    @Test
    public void topicCommentPraiseCountsOnceOnTheServerAndOnScreen() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity topic = Phone.link("sbapp://app/comment_detail?id=11&is_reply=0&is_game_reply=3&game_type=1");
        Phone.see(topic, "暂无评论");
        android.widget.TextView praise = topic.findViewById(R.id.au);
        Phone.tap(praise);
        assertTrue(Phone.waitFor(() -> server.store.byId("comments", 11).getJSONObject("comment").getIntValue("praiseCount") == 1));
        assertTrue(Phone.waitFor(() -> "1".equals(praise.getText().toString())));
    }

    @Test
    public void recommendationWallListsTheWallFromItsLink() throws Exception {
        Activity wall = Phone.link("sbapp://app/amway_wall_list");
        Phone.see(wall, "大家好，欢迎来到留言墙。");
        // Each entry recommends its game.
        Phone.see(wall, "星海远征");
    }

    // ------------------------------------------------------------------ scored comment, faces, pictures

    @Test
    public void gameCommentIsWrittenWithItsStarsAFaceAndAPicture() throws Exception {
        gallery();
        Activity detail = gameDetail(2);
        // The tabs are the game's once its page has loaded.
        Phone.see(detail, "开发者推荐：赛道狂飙");
        Phone.tapTab(detail, "评论");
        // The bottom bar's write-a-review button, once the page has bound it to the game.
        assertTrue(Phone.waitFor(() -> detail.findViewById(R.id.we).hasOnClickListeners()));
        Phone.tap(detail, R.id.we);
        Activity score = Phone.next();
        // Five stars: a touch at the bar's right end.
        View stars = score.findViewById(R.id.an);
        Phone.touch(stars, stars.getWidth() - stars.getPaddingRight() - 1, stars.getHeight() / 2f);
        Phone.type(score, R.id.Wm, "越玩越上头");
        // The first face of the face panel goes into the text.
        Phone.tap(score, "表情");
        assertTrue(Phone.waitFor(() -> ((android.view.ViewGroup) score.findViewById(R.id.mb)).getChildCount() > 1));
        Phone.tap(((android.view.ViewGroup) score.findViewById(R.id.mb)).getChildAt(0));
        pickPicture(score);
        Phone.tap(score, "发布");
        assertTrue(serveUntil(() -> server.store.first("comments", r -> r.getJSONObject("comment").getString("content").contains("越玩越上头")) != null));
        JSONObject written = server.store.first("comments", r -> r.getJSONObject("comment").getString("content").contains("越玩越上头"));
        assertEquals(2, written.getJSONObject("comment").getIntValue("gameId"));
        assertEquals(10, written.getIntValue("star"));
        assertEquals("[smile]越玩越上头", written.getJSONObject("comment").getString("content"));
        assertEquals(1, written.getJSONObject("comment").getJSONArray("imgs").size());
        // Five stars: the game page asks for a rating in the store (after the start's notice, if it still shows).
        if (Phone.screen(detail).contains("我知道了")) {
            Phone.tap(detail, "我知道了");
        }
        Phone.see(detail, "去好评");
    }

    // ------------------------------------------------------------------ videos

    @Test
    public void videoSeenOnceOpensAgainFromTheCache() throws Exception {
        // An id past the small boxed integers; once seen, the video comes back without the server.
        JSONObject video = stub.server.Store.copy(server.store.byId("videos", 1));
        video.put("id", 1000);
        server.store.all("videos").add(video);
        Phone.see(Phone.link("sbapp://app/video_item?id=1000"), "星海远征首杀");
        server.store.remove("videos", r -> r.getIntValue("id") == 1000);
        System.gc();
        Phone.see(Phone.link("sbapp://app/video_item?id=1000"), "星海远征首杀");
    }

    @Test
    public void videoHomeCellOpensTheFeedWithTheVideosTexts() throws Exception {
        Activity home = Phone.link("sbapp://app/video_home");
        Phone.see(home, "赛道狂飙");
        // The header comes in a second after the list; its count is every video the stand-in lists to all.
        Phone.pass(java.time.Duration.ofSeconds(2));
        Phone.see(home, "共" + server.store.find("videos", r -> r.getIntValue("auditFlag") == 1).size() + "个视频");
        Phone.tap(home, "赛道狂飙");
        Activity feed = Phone.next();
        Phone.see(feed, "赛道漂移教学");
        Phone.see(feed, "星河玩家");
    }

    @Test
    public void videoHomeCountsHundredsOfThousandsInTenThousands() throws Exception {
        // 123,456 videos listed to all: the header counts them in ten thousands.
        JSONObject video = server.store.first("videos", r -> r.getIntValue("auditFlag") == 1);
        for (int n = server.store.find("videos", r -> r.getIntValue("auditFlag") == 1).size(); n < 123456; n++) {
            server.store.all("videos").add(video);
        }
        Activity home = Phone.link("sbapp://app/video_home");
        Phone.pass(java.time.Duration.ofSeconds(2));
        Phone.see(home, "共12.3W个视频");
    }

    @Test
    public void videoIsPublishedFromAGamesVideoList() throws Exception {
        storageAllowed();
        gallery();
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity videos = Phone.link("sbapp://app/video_category_list?id=1&game_id=1&name=%E6%98%9F%E6%B5%B7%E8%BF%9C%E5%BE%81&icon=x");
        // A video played in the feed first: the feed stays behind while the upload runs.
        Phone.tap(videos, "星海远征速通");
        Phone.back(Phone.next(), videos);
        Phone.tap(videos, "上传视频");
        Activity choose = Phone.next();
        Phone.tap(choose, R.id.km);
        Phone.tap(choose, "完成");
        Activity edit = Phone.next();
        Phone.type(edit, R.id.lp, "我的首杀");
        Phone.tap(edit, "发布");
        assertTrue(serveUntil(() -> server.store.first("videos", r -> "我的首杀".equals(r.getString("title"))) != null));
        JSONObject video = server.store.first("videos", r -> "我的首杀".equals(r.getString("title")));
        assertEquals(1, video.getIntValue("videoCatagoryId"));
        assertEquals(16, video.getIntValue("width"));
        // Published, it takes the upload's place in the list.
        Phone.see(videos, "我的首杀");
    }

    @Test
    public void ownVideoIsDeletedFromAGamesVideoList() throws Exception {
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        Activity videos = Phone.link("sbapp://app/video_category_list?id=1&game_id=1&name=%E6%98%9F%E6%B5%B7%E8%BF%9C%E5%BE%81&icon=x");
        Phone.see(videos, "星海远征首杀");
        Phone.tap(videos, "删除");
        Phone.tap(videos, "确定");
        assertTrue(Phone.waitFor(() -> server.store.byId("videos", 1) == null));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void facesAreDrawnFromTheAssetsAndUnknownTokensStayText() throws Exception {
        app.emoji.EmojiManager faces = app.emoji.EmojiManager.getInstance();
        assertTrue(new File(faces.emojiFolder, "smile.png").isFile());
        android.text.Spannable typed = faces.buildSpannable("好玩[smile]再来[nosuchface]");
        DrawableImageSpan[] shown = typed.getSpans(0, typed.length(), DrawableImageSpan.class);
        assertEquals(1, shown.length);
        assertEquals(2, typed.getSpanStart(shown[0]));
    }

    @Test
    public void rateUsPopupShowsAtMostOnceADay() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        case_.try_.finally_.throws_.praise.HighPraisePopupHelper.getInstance().show(page);
        assertTrue(Phone.waitFor(() -> Phone.dialog() != null));
        assertTrue(Phone.screen(page).contains("去好评"));
        Phone.dialog().dismiss();
        case_.try_.finally_.throws_.praise.HighPraisePopupHelper.getInstance().show(page);
        Phone.waitFor(() -> Phone.dialog() != null);
        assertEquals(null, Phone.dialog());
    }

    @Test
    public void saveIsNotDownloadedWhenTheStorageIsFull() throws Exception {
        storageAllowed();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 0, 0);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 0, 0);
        Activity detail = savesOf(1);
        Phone.tap(detail, R.id.Pb);
        assertTrue(Phone.waitFor(() -> "存储空间不足".equals(Phone.toast())));
        runStartedServices();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** A game's video list that shows an upload which failed at the video step, kept on the phone. */
    static Activity failedUploadListed() throws Exception {
        gallery();
        MainActivity main = Phone.start();
        Phone.login(main, SEED_PHONE);
        cn.jaldenex.bean.video.VideoUploadItemBean failed = com.alibaba.fastjson.JSON.parseObject("{id:99,type:4,status:1,videoCategoryId:1,"
                + "videoNetCover:'c.jpg',content:'重来一次',ext:'{\"width\":16}'}", cn.jaldenex.bean.video.VideoUploadItemBean.class);
        failed.videoFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4").getPath();
        failed.userId = UserManager.getInstance().getUserId();
        app.upload.VideoUploadNotifier.startUploadService(RuntimeEnvironment.getApplication(), failed);
        Activity videos = Phone.link("sbapp://app/video_category_list?id=1&game_id=1&name=%E6%98%9F%E6%B5%B7%E8%BF%9C%E5%BE%81&icon=x");
        Phone.see(videos, "重来一次");
        return videos;
    }

    @Test
    public void failedVideoUploadIsListedWithItsRetryAndUploadedWhenRetried() throws Exception {
        Activity videos = failedUploadListed();
        Phone.tap(videos, "重试");
        assertTrue(serveUntil(() -> server.store.first("videos", r -> "重来一次".equals(r.getString("title"))) != null));
        assertEquals(16, server.store.first("videos", r -> "重来一次".equals(r.getString("title"))).getIntValue("width"));
    }

    @Test
    public void failedVideoUploadIsDeletedFromTheList() throws Exception {
        Activity videos = failedUploadListed();
        Phone.tapIn(videos, "重来一次", "删除");
        Phone.tap(videos, "确定");
        // The upload service drops it, and its cancel takes the row away.
        assertTrue(serveUntil(() -> !Phone.screen(videos).contains("重来一次")));
    }

    // ------------------------------------------------------------------ save lists after a backup

    /** Backs up the game's save and deletes the new record from the user's saves: it leaves the list. */
    static void backUpThenDelete(StubServer server, Activity detail) throws Exception {
        String saved = backUp(server, detail);
        Phone.tapIn(detail, saved, R.id.cc);
        Phone.tap(detail, "确定");
        assertTrue(Phone.waitFor(() -> server.store.find("archives", r -> saved.equals(r.getString("name"))).isEmpty()));
        assertTrue(Phone.screen(detail), Phone.waitFor(() -> !Phone.screen(detail).contains(saved)));
    }

    @Test
    public void aBackedUpSaveLeavesTheMineTabWhenDeletedWhetherTheTabWasLoadingOrShown() throws Exception {
        // The first backup switches to the user's saves while they load (a second load comes
        // with the saved record); the second one comes while they show.
        Activity detail = savesOf(1);
        backUpThenDelete(server, detail);
        backUpThenDelete(server, detail);
    }

    // ------------------------------------------------------------------ a login without the pages

    /** Logs the seed user in the way the login page does on the server's answer. */
    public static void login() throws Exception {
        PasswordLoginRequest request = new PasswordLoginRequest();
        request.setPhone(SEED_PHONE);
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
}
