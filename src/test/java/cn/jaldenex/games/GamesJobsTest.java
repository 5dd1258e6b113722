package cn.jaldenex.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;
import com.github.chrisbanes.photoview.PhotoView;

import java.time.Duration;
import java.util.function.Predicate;

import app.core.manager.common.reserve.GameReserveManager;
import app.game.category.fragment.GameCategoryCategoryPagerFragment;
import app.pay.huawei.UserManager;
import app.store.detail.StoreExchangeRecordDetailFragment;
import app.ui.game.editor.GameEditorDetailFragment;
import app.ui.gamedetail.GameDetailAppUpdateLogFragment;
import app.ui.gamedetail.GameDetailPagerFragment;
import app.ui.gamedetail.GameDetailRecommendFragment;
import app.ui.model.TextLayoutInfo;
import cn.jaldenex.Phone;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.R;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.app.MainActivity;
import cn.jaldenex.widget.game.detail.GameDetailCompanyInfoView;
import cn.jaldenex.widget.game.detail.GameDetailNoticeView;
import cn.jaldenex.widget.game.detail.GameDetailPictureLayout;
import cn.jaldenex.widget.game.ranking.HomeRankingHeaderLayout;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;
import text.span.LinkSpan;
import stub.server.StubServer;

/**
 * Games, rankings, search, game detail, reservations, the points mall and the rebate form: each
 * from the launcher's main screen or its link, by taps at the default screen, against the server
 * stand-in; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GamesJobsTest {

    static final String USER = "13900000071";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The first run to the main screen with the announcement closed, the seed user logged in unless null. */
    static MainActivity mainScreen(String phone) throws Exception {
        MainActivity main = Phone.start();
        Phone.tap(main, "我知道了");
        if (phone != null) {
            Phone.login(main, phone);
        }
        return main;
    }

    /** The page the link opens, the start-up announcement over it closed. */
    static BaseActivity open(String link) throws Exception {
        BaseActivity page = (BaseActivity) Phone.link(link);
        if (Phone.dialog() != null && Phone.screen(page).contains("我知道了")) {
            Phone.tap(page, "我知道了");
        }
        return page;
    }

    /** The texts of the last toast's view (a toast is not part of the screen's views). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : textsOf(ShadowToast.getLatestToast().getView());
    }

    static String textsOf(View view) {
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(textsOf(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The first shown view of the type under the root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void homeTabShowsTheAreasAndItsRankingTabTheBookableGames() throws Exception {
        MainActivity main = mainScreen(null);
        Phone.tap(main, "首页");
        Phone.pass(Duration.ofSeconds(1));
        Phone.see(main, "热门");
        Phone.see(main, "像素农场");
        Phone.tapTab(main, "排行");
        Phone.pass(Duration.ofSeconds(1));
        Phone.tap(main, "预约");
        Phone.pass(Duration.ofSeconds(1));
        Phone.see(main, "迷雾之城");
    }

    @Test
    public void homeAreasOpenAllCategoriesAndTheActivityList() throws Exception {
        MainActivity main = mainScreen(null);
        Phone.tap(main, "首页");
        Phone.pass(Duration.ofSeconds(1));
        Phone.scrollTo(main, "游戏分类");
        Phone.tap(main, "游戏分类");
        Activity categories = Phone.next();
        Phone.see(categories, "类型");
        Phone.see(categories, "动作");
        Phone.tap(main, "精彩活动");
        Activity activities = Phone.next();
        Phone.see(activities, "星海限时礼");
    }

    @Test
    public void searchFromTheMainScreenFindsTheGameAndOpensIt() throws Exception {
        MainActivity main = mainScreen(null);
        Phone.tap(main, R.id.Kw);
        Activity search = Phone.next();
        // The hot words and the recommended games show before anything is typed.
        Phone.see(search, "热门搜索");
        Phone.see(search, "赛道狂飙");
        Phone.type(search, R.id.e0, "星海");
        // The bar's menu item (the title beside the back icon says 搜索 too).
        Phone.tap(Phone.find(((ActionBasicLayout) search.findViewById(R.id.eJ)).getMenuView(), "搜索"));
        Phone.tap(search, "星海远征");
        BaseActivity detail = (BaseActivity) Phone.next();
        assertTrue(detail.fragment instanceof GameDetailPagerFragment);
        Phone.see(detail, "开发者推荐：星海远征");
    }

    @Test
    public void gameDetailShowsTheGameAndTheUserFollowsIt() throws Exception {
        mainScreen(USER);
        BaseActivity detail = open("sbapp://app/game_detail?id=1");
        Phone.see(detail, "星海远征");
        Phone.see(detail, "20.00KB1280次下载");
        // The info tab loads once: the game's helpers come as one row.
        Phone.see(detail, "常见问题");
        assertEquals(1, Phone.screen(detail).split("\\|常见问题\\|", -1).length - 1);
        // The bottom bar's 收藏 follows the game for the user; a second tap, once it says so, unfollows it.
        Predicate<JSONObject> mine = f -> "1".equals(f.getString("gameId")) && UserManager.getInstance().getUserId().equals(f.getString("userId"));
        Phone.tap(detail, "收藏");
        assertTrue(Phone.waitFor(() -> server.store.first("follows", mine) != null && toast().contains("收藏成功")));
        Phone.tap(detail, "收藏");
        assertTrue(Phone.waitFor(() -> server.store.first("follows", mine) == null));
        // Opening the page opens nothing else (the publisher page only from its row's 更多).
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void detailWithoutTabsStillShowsTheGame() throws Exception {
        server.store.byId("games", 3).put("tabs", null);
        mainScreen(null);
        BaseActivity detail = open("sbapp://app/game_detail?id=3");
        Phone.see(detail, "迷雾之城");
    }

    @Test
    public void detailVideoStartedFromTheCoverPlaysMuted() throws Exception {
        server.store.byId("games", 1).getJSONObject("game").put("video", server.getBaseUrl() + "clip.mp4");
        mainScreen(null);
        BaseActivity detail = open("sbapp://app/game_detail?id=1");
        Phone.see(detail, "星海远征");
        Phone.tap(detail, R.id.af);
        // The inline player starts silent, its volume button shown as muted.
        android.media.MediaPlayer player = ((GameDetailPagerFragment) detail.fragment).videoFragment.getPlayer().mediaPlayer;
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
    }

    @Test
    public void detailRowsOpenTheUpdateLogAndTheSameKindOfGames() throws Exception {
        mainScreen(null);
        BaseActivity detail = open("sbapp://app/game_detail?id=1");
        Phone.see(detail, "星海远征");
        // The helpers' row comes on its own reply, and the list scrolls up to it: the list is swiped once it is in.
        Phone.see(detail, "常见问题");
        // The version row's version line: the update log with every version.
        Phone.scrollTo(detail, "修复问题，优化体验");
        Phone.tap(detail, "1.1.0图片2023-11-15");
        BaseActivity log = (BaseActivity) Phone.next();
        assertTrue(log.fragment instanceof GameDetailAppUpdateLogFragment);
        Phone.see(log, "首个版本");
        // The same-kind games row's 更多: the recommendations of the game's kind.
        Phone.scrollTo(detail, "同类游戏　更多 >");
        Phone.tap(detail, "同类游戏　更多 >");
        BaseActivity same = (BaseActivity) Phone.next();
        assertTrue(same.fragment instanceof GameDetailRecommendFragment);
        Phone.see(same, "赛道狂飙");
    }

    @Test
    public void detailTagChipAndPublisherLinkOpenTheirPages() throws Exception {
        mainScreen(null);
        BaseActivity detail = open("sbapp://app/game_detail?id=1");
        Phone.see(detail, "星海远征");
        // The helpers' row comes on its own reply, and the list scrolls up to it: the list is swiped once it is in.
        Phone.see(detail, "常见问题");
        // The pictures row's tag chips are link spans in one text: the first chip, 动作, opens the tag search.
        Phone.scrollTo(detail, "游戏截图");
        TextView chips = detail.findViewById(R.id.If);
        Spanned text = (Spanned) chips.getText();
        int start = text.getSpanStart(text.getSpans(0, text.length(), LinkSpan.class)[0]);
        Layout layout = chips.getLayout();
        int line = layout.getLineForOffset(start);
        Phone.touch(chips, chips.getTotalPaddingLeft() + layout.getPrimaryHorizontal(start) + 4,
                chips.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
        Activity tag = Phone.next();
        Phone.see(tag, "赛道狂飙");
        // The company row draws its rows itself: its publisher, a link, opens the publisher's games.
        Phone.scrollTo(detail, "同类游戏　更多 >");
        GameDetailCompanyInfoView company = find(detail.getWindow().getDecorView(), GameDetailCompanyInfoView.class);
        TextLayoutInfo publisher = company.rows.stream().filter(r -> "星河互娱".contentEquals(r.layout.getText())).findFirst().get();
        Phone.touch(company, publisher.offsetX + 4, publisher.offsetY + publisher.layout.getLineBottom(0) / 2f);
        Activity games = Phone.next();
        Phone.see(games, "迷雾之城");
    }

    @Test
    public void longPressOnAScreenshotOffersToSaveItAndKeepsTheViewerOpen() throws Exception {
        mainScreen(null);
        BaseActivity detail = open("sbapp://app/game_detail?id=1");
        Phone.see(detail, "星海远征");
        // The helpers' row comes on its own reply, and the list scrolls up to it: the list is swiped once it is in.
        Phone.see(detail, "常见问题");
        Phone.scrollTo(detail, "游戏截图");
        GameDetailPictureLayout pictures = find(detail.getWindow().getDecorView(), GameDetailPictureLayout.class);
        assertTrue(Phone.waitFor(() -> pictures.getChildCount() > 0));
        Phone.tap(pictures.getChildAt(0));
        Activity viewer = Phone.next();
        // A finger held on the picture past the long-press time, then lifted.
        PhotoView picture = find(viewer.getWindow().getDecorView(), PhotoView.class);
        picture.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        picture.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Phone.dialog());
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void detailCommentsTabListsTheCommentsInTheChosenOrder() throws Exception {
        mainScreen(null);
        BaseActivity detail = open("sbapp://app/game_detail?id=1");
        // The tabs are the game's once its page has loaded.
        Phone.see(detail, "开发者推荐：星海远征");
        Phone.tapTab(detail, "评论");
        // The first load in (the count of the game's comments), then latest first (code 2).
        Phone.see(detail, "(2)");
        Phone.tap(detail, "最新");
        Phone.pass(Duration.ofSeconds(1));
        // Down the list (one comment fills the list's view at this size), the newer one's row comes first.
        Phone.scrollTo(detail, "加速后不卡了，推荐。");
        int newer = row(detail, "加速后不卡了，推荐。");
        Phone.scrollTo(detail, "画面很棒，操作流畅。");
        assertTrue(newer < row(detail, "画面很棒，操作流畅。"));
    }

    /** The list position of the row that shows the text. */
    static int row(Activity page, String text) {
        View item = Phone.find(page.getWindow().getDecorView(), text);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return ((RecyclerView) item.getParent()).getChildAdapterPosition(item);
    }

    @Test
    public void detailWelfareTabListsTheGamesActivities() throws Exception {
        mainScreen(null);
        BaseActivity detail = open("sbapp://app/game_detail?id=1");
        Phone.see(detail, "星海远征");
        Phone.tapTab(detail, "福利");
        Phone.see(detail, "星海限时礼");
        Phone.scrollTo(detail, "登录送积分");
    }

    @Test
    public void detailReportIsSentWithTheChosenType() throws Exception {
        mainScreen(USER);
        BaseActivity detail = open("sbapp://app/game_detail?id=1");
        Phone.see(detail, "星海远征");
        Phone.tap(detail, R.id.Hw);
        Activity report = Phone.next();
        Phone.see(report, "无法下载");
        Phone.type(report, R.id.di, "下载到一半就失败了，换了网络也一样");
        Phone.tap(report, R.id.ci);
        assertTrue(Phone.waitFor(() -> server.store.first("reports", r -> "1".equals(r.getString("gameId"))) != null));
        // Sent, the report page closes.
        assertTrue(Phone.waitFor(report::isFinishing));
    }

    @Test
    public void rankingLinkShowsThePodiumAndItsFirstGameOpens() throws Exception {
        mainScreen(null);
        BaseActivity ranking = open("sbapp://app/ranking_list");
        Phone.tapTab(ranking, "下载榜");
        // The podium draws its games; first place is touched in the middle of its column.
        HomeRankingHeaderLayout[] podium = {null};
        assertTrue(Phone.waitFor(() -> (podium[0] = find(ranking.getWindow().getDecorView(), HomeRankingHeaderLayout.class)) != null
                && podium[0].beans[0] != null && podium[0].getX() >= 0));
        RectF first = podium[0].hitAreas[0];
        Phone.touch(podium[0], first.centerX(), first.centerY());
        BaseActivity detail = (BaseActivity) Phone.next();
        Phone.see(detail, "开发者推荐：" + podium[0].beans[0].game.name);
    }

    @Test
    public void detailNoticeLinkOpensTheSpecialCategories() throws Exception {
        mainScreen(null);
        BaseActivity detail = open("sbapp://app/game_detail?id=2");
        Phone.see(detail, "小编推荐：赛道狂飙");
        // The notice's link (drawn by the view) names a special category: its pager, the specials on the left.
        GameDetailNoticeView notice = find(detail.getWindow().getDecorView(), GameDetailNoticeView.class);
        // Its text starts below the title line (温馨提示：) it draws at its top.
        assertTrue(notice.getExtendedPaddingTop() >= notice.mMessageLayout.offsetY + notice.mMessageLayout.layout.getLineBaseline(0));
        TextLayoutInfo link = notice.mTitleLineLayout;
        Phone.touch(notice, link.offsetX + 4, link.offsetY + link.layout.getLineBottom(0) / 2f);
        BaseActivity specials = (BaseActivity) Phone.next();
        assertTrue(specials.fragment instanceof GameCategoryCategoryPagerFragment);
        Phone.see(specials, "精品专区");
        Phone.see(specials, "独立游戏");
    }

    @Test
    public void areaLinkListsTheAreasGames() throws Exception {
        mainScreen(null);
        BaseActivity area = open("sbapp://app/game_area?code=hot&name=热门");
        Phone.see(area, "星海远征");
        Phone.see(area, "像素农场");
    }

    @Test
    public void publisherLinkListsThePublishersGames() throws Exception {
        mainScreen(null);
        BaseActivity publisher = open("sbapp://app/game_publisher?id=2&name=北岸工作室");
        Phone.see(publisher, "赛道狂飙");
        Phone.scrollTo(publisher, "像素农场");
    }

    @Test
    public void tagLinksListTheTagsGames() throws Exception {
        mainScreen(null);
        BaseActivity tag = open("sbapp://app/game_tag_detail?id=1&name=动作");
        Phone.see(tag, "星海远征");
        Phone.scrollTo(tag, "赛道狂飙");
        // The child tags stand in the strip under the title: 休闲's page comes up.
        Phone.tapTab(tag, "休闲");
        assertEquals(2, ((ViewPager) tag.findViewById(R.id.Rv)).getCurrentItem());
        BaseActivity special = open("sbapp://app/game_special_tag?id=4&name=休闲");
        Phone.see(special, "像素农场");
    }

    @Test
    public void reservationsReserveAGameForTheUser() throws Exception {
        mainScreen(USER);
        BaseActivity reserve = open("sbapp://app/game_reserve");
        // The first tab lists the games in test.
        Phone.see(reserve, "像素农场");
        Phone.tapTab(reserve, "预约");
        Phone.tapIn(reserve, "迷雾之城", "预约");
        Phone.see(reserve, "已预约");
        assertTrue(toast(), Phone.waitFor(() -> toast().contains("预约成功")));
        assertTrue(server.store.first("bespeaks", b -> "3".equals(b.getString("gameId"))
                && UserManager.getInstance().getUserId().equals(b.getString("userId"))) != null);
        // The link again, while the page is open, brings it back instead of opening a second one.
        Phone.link("sbapp://app/editor_detail?id=1");
        assertNull(reopen("sbapp://app/game_reserve"));
    }

    /** The page a link starts, or null when it starts none. */
    static Activity reopen(String link) throws Exception {
        try {
            return Phone.link(link);
        } catch (AssertionError nothingStarted) {
            return null;
        }
    }

    @Test
    public void mallExchangesGoodsWithTheSavedAddressAndListsTheRecord() throws Exception {
        mainScreen("13800000001");
        BaseActivity mall = open("sbapp://app/store");
        Phone.see(mall, "500");
        Phone.tapIn(mall, "加速时长1天", "兑换");
        // No address yet: the address dialog first, and its 保存 places the order.
        Phone.type(mall, R.id.A9, "北京市海淀区");
        Phone.type(mall, R.id.B9, "张三");
        Phone.type(mall, R.id.C9, "13800000001");
        Phone.type(mall, R.id.D9, "10086");
        Phone.tap(mall, "保存");
        // The order's score is confirmed, then paid by score.
        Phone.see(mall, "兑换需要100积分");
        Phone.tap(mall, "确定");
        assertTrue(Phone.waitFor(() -> server.store.first("orders", o -> "mall".equals(o.getString("kind")) && o.getIntValue("status") == 1
                && "北京市海淀区".equals(o.getJSONObject("address").getString("addr"))) != null));
        // The server's word on the payment, closed by its button.
        Phone.tap(mall, "我知道了");
        assertNull(Phone.dialog());
        Phone.tap(mall, "兑换记录");
        BaseActivity records = (BaseActivity) Phone.next();
        assertTrue(records.fragment instanceof StoreExchangeRecordDetailFragment);
        Phone.see(records, "加速时长1天的介绍");
    }

    @Test
    public void goodsDetailShowsTheGoods() throws Exception {
        mainScreen("13800000001");
        BaseActivity mall = open("sbapp://app/store");
        Phone.tap(mall, "游戏周边抱枕");
        Activity goods = Phone.next();
        Phone.see(goods, "库存5");
        Phone.see(goods, "立即兑换");
    }

    @Test
    public void rebateFormTakesThePickedGameAndIsSent() throws Exception {
        mainScreen(USER);
        // An editor article's author row: its 返利申请 opens the form (openCodeDetail), without a game.
        Phone.tap(open("sbapp://app/editor_detail?id=1"), "返利申请");
        BaseActivity form = (BaseActivity) Phone.next();
        Phone.see(form, "返利申请");
        Phone.tap(form, "提交");
        assertTrue(toast(), toast().contains("请选择游戏"));
        Phone.tap(form, R.id.game_bt_commit_region);
        Activity picker = Phone.next();
        Phone.tapIn(picker, "星海远征", "选择");
        Phone.back(picker, form);
        Phone.see(form, "星海远征");
        Phone.type(form, R.id.game_bt_commit_name, "星河旅人");
        Phone.type(form, R.id.game_bt_commit_recipient, "10086");
        Phone.type(form, R.id.game_bt_commit_phone, "一区");
        Phone.type(form, R.id.game_bt_commit_address, "traveller");
        Phone.tap(form, "提交");
        assertTrue(toast(), toast().contains("请填写联系方式"));
        assertNull(server.store.first("rebates", r -> true));
        Phone.type(form, R.id.game_bt_commit_extra, "10086");
        Phone.tap(form, "提交");
        assertTrue(Phone.waitFor(() -> server.store.first("rebates", r -> "1".equals(r.getString("gameId"))
                && "星河旅人".equals(r.getString("roleName"))) != null));
        assertTrue(toast(), Phone.waitFor(() -> toast().contains("提交成功")));
    }

    @Test
    public void editorArticleShowsTheArticleAndCountsTheView() throws Exception {
        mainScreen(null);
        BaseActivity article = open("sbapp://app/editor_detail?id=1");
        assertTrue(article.fragment instanceof GameEditorDetailFragment);
        assertTrue(Phone.waitFor(() -> server.store.first("topics", t -> t.getIntValue("id") == 1).getIntValue("viewCount") == 1));
        // Its rows: title, author, the text, then the game it names with its button.
        Phone.see(article, "新手入门指南");
        Phone.see(article, "星河玩家");
        Phone.see(article, "第一步：在加速页选择游戏，点击开始加速。");
        Phone.scrollTo(article, "开发者推荐：星海远征");
    }

    @Test
    public void cannotFindItReportFromTheSearchIsSent() throws Exception {
        MainActivity main = mainScreen(null);
        Phone.tap(main, R.id.Kw);
        Activity search = Phone.next();
        Phone.tap(search, "没有找到想要的游戏？告诉我们");
        Activity report = Phone.next();
        Phone.type(report, R.id.Qi, "失落王国");
        Phone.type(report, R.id.Pi, "10086");
        Phone.tap(report, R.id.Ni);
        assertTrue(Phone.waitFor(() -> server.store.first("feedback", f -> "失落王国".equals(f.getString("gameName"))) != null));
        // The form gives way to the page that says it was sent.
        Phone.see(Phone.next(), "提交成功");
    }

    // The rules they rest on.

    @Test
    public void reservedGamesAreKeptPerUserAcrossLoginChanges() throws Exception {
        mainScreen(USER);
        GameReserveManager reservations = GameReserveManager.getInstance();
        reservations.reserveGame("3");
        assertTrue(reservations.isReserved(true, "3"));
        // A game that is not paid for never reads as reserved.
        assertFalse(reservations.isReserved(false, "3"));
        // Logged out: nothing is reserved; the same user back: the stored ids come back.
        reservations.onModeChanged(0);
        assertFalse(reservations.isReserved(true, "3"));
        reservations.onModeChanged(1);
        assertTrue(reservations.isReserved(true, "3"));
    }

    @Test
    public void addressDialogRefusesAnEmptyFieldAndPlacesNoOrder() throws Exception {
        mainScreen("13800000001");
        BaseActivity mall = open("sbapp://app/store");
        Phone.tapIn(mall, "加速时长1天", "兑换");
        Phone.type(mall, R.id.A9, "北京市海淀区");
        Phone.tap(mall, "保存");
        assertTrue(toast(), toast().contains("请输入收货人"));
        assertNotNull(Phone.dialog());
        assertEquals(0, server.store.find("orders", o -> "mall".equals(o.getString("kind"))).size());
    }
}
