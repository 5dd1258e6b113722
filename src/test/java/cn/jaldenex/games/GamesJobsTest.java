package cn.jaldenex.games;

import static cn.jaldenex.StartTest.texts;
import static cn.jaldenex.StartTest.waitFor;
import static cn.jaldenex.StartTest.waitForText;
import static cn.jaldenex.community.CommunityJobsTest.open;
import static cn.jaldenex.community.CommunityJobsTest.openLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import com.alibaba.fastjson.JSONObject;

import java.util.function.Consumer;
import java.util.function.Predicate;

import app.game.list2.RankPagerFragment;
import app.game.home.GameHomeFragment;
import app.navigation.ActivityLauncher;
import app.ui.game.search.SearchReportFragment;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import app.dialog.AddressEditDialog;
import app.dialog.MessageDialog3;
import org.robolectric.shadows.ShadowDialog;
import app.archive.icon.RecommendListPage;
import app.game.reserve.ReservePagerFragment;
import app.home.fragment.HomePagerFragment;
import app.home.fragment.HomeRecommendFragment;
import app.navigation.IntentNavigator;
import app.ui.game.editor.GameEditorDetailFragment;
import app.ui.game.editor.GameEditorRecommendFragment;
import app.ui.game.search.GameSearchFragment;
import cn.jaldenex.widget.search.SearchDelView;
import game.app.widget.tag.download.GameDownloadButton;
import app.core.manager.common.reserve.GameReserveManager;
import app.ui.gamedetail.GameDetailPagerFragment;
import app.ui.gamedetail.DetailReportFragment;
import app.core.fragment.game.bt.GameBtInfoCommitFragment;
import cn.jaldenex.bean.game.GameDetailBean;
import cn.jaldenex.bean.game.home.GameHomeItemDataBean;
import app.pay.huawei.UserManager;
import case_.try_.while_.login.LoginFragment;
import cn.jaldenex.R;
import cn.jaldenex.aspect.ViewClickAspect;
import cn.jaldenex.user.UserJobsTest;
import app.prefs.CommonPreferences;
import app.ui.fragment.game.GameRankItemFragment;
import app.navigation.MainActivityNavigator;
import app.navigation.MiscNavigator;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.app.BaseActivity;
import cn.jaldenex.bean.game.home.RecommendItemTypeBean;
import cn.jaldenex.bean.home.HomeNewRecommendBean;
import cn.jaldenex.app.MainActivity;
import main.MainFragment;
import stub.server.StubServer;

/** Home, search, game detail and the points mall, opened the way the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GamesJobsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = PhoneHost.start();
        // The first run's privacy dialog was agreed to.
        CommonPreferences.getInstance().setPrivacyInitialized();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The first shown view of the type in the tree. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    @Test
    public void homeTabShowsTheRecommendAreas() throws Exception {
        MainActivityNavigator.openMainWithFlag(RuntimeEnvironment.getApplication(), 0, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.findViewById(R.id.kv).performClick();
        HomePagerFragment home = (HomePagerFragment) ((MainFragment) main.fragment).presenter.getFragments().get(0);
        assertTrue(waitFor(() -> home.presenter.getFragments().size() > 2));
        // The recommend page lists the server's areas, each with the games under its code.
        RecommendListPage recommend = ((HomeRecommendFragment) home.presenter.getFragments().get(0)).presenter;
        assertTrue(waitFor(() -> recommend.recommendList.stream().anyMatch(b -> b instanceof RecommendItemTypeBean
                && ((RecommendItemTypeBean<?>) b).t instanceof HomeNewRecommendBean
                && "热门".equals(((HomeNewRecommendBean) ((RecommendItemTypeBean<?>) b).t).name)
                && "星海远征".equals(((HomeNewRecommendBean) ((RecommendItemTypeBean<?>) b).t).gameInfoDtoList.get(0).game.name))));
    }

    @Test
    public void rankingsShowTheTopGamesOfEachTab() throws Exception {
        BaseActivity page = open(c -> MainActivityNavigator.openMainTab(c, 0));
        RankPagerFragment pager = (RankPagerFragment) page.fragment;
        assertEquals(5, pager.presenter.getFragments().size());
        // The top three of the new-game download ranking stand in the header.
        GameRankItemFragment first = (GameRankItemFragment) pager.presenter.getFragments().get(0);
        assertTrue(waitFor(() -> first.rankingHeader != null && first.rankingHeader.beans[0] != null));
        assertEquals("星海远征", first.rankingHeader.beans[0].game.name);
    }

    /** Opens the page and waits until its view tree shows the text. */
    static BaseActivity openAndSee(Consumer<Context> navigator, String text) throws Exception {
        BaseActivity page = open(navigator);
        waitForText(page, text);
        return page;
    }

    @Test
    public void allCategoriesShowTheTagsOfEachCategory() throws Exception {
        openAndSee(c -> IntentNavigator.openAllCategories(c), "玩法");
    }

    @Test
    public void publisherPageListsThePublishersGames() throws Exception {
        openAndSee(c -> IntentNavigator.openEventDetail(c, "星河互娱", "1"), "星海远征");
    }

    @Test
    public void reservationsListTheGamesAndTheButtonReservesOne() throws Exception {
        login();
        BaseActivity page = openAndSee(c -> IntentNavigator.openWorkshop(c), "暂无数据");
        // The second tab (a tap on its title) lists the games open for reservation.
        ((ReservePagerFragment) page.fragment).onResult(1);
        waitForText(page, "迷雾之城");
        // Its reserve button books the game for the logged-in user, who then holds it as reserved.
        find(page.getWindow().getDecorView(), GameDownloadButton.class).performClick();
        assertTrue(waitFor(() -> server.store.first("bespeaks", b -> "3".equals(b.getString("gameId"))) != null
                && GameReserveManager.getInstance().isReserved(true, "3")));
    }

    @Test
    public void searchShowsHotWordsThenTheResultsForATypedWord() throws Exception {
        BaseActivity page = openAndSee(c -> IntentNavigator.openTypedPage(c, 0, 0), "赛道");
        GameSearchFragment search = (GameSearchFragment) page.fragment;
        search.onSearchSubmit("星海");
        assertTrue(waitFor(() -> texts(search.resultFragment.rootView).contains("星海远征")));
        // The word stands in the history of the next search, until the history is cleared.
        View again = openAndSee(c -> IntentNavigator.openTypedPage(c, 0, 0), "|星海|").getWindow().getDecorView();
        find(again, SearchDelView.class).performClick();
        assertTrue(waitFor(() -> !texts(again).contains("|星海|")));
    }

    @Test
    public void detailSubPagesShowRecommendationsAndReportTypes() throws Exception {
        openAndSee(c -> IntentNavigator.openIdPage(c, "1"), "赛道狂飙");
        login();
        DetailReportFragment report = (DetailReportFragment) openAndSee(c -> IntentNavigator.openTypedDetailDefault(c, "1", "game"), "无法下载").fragment;
        // The first type stands selected; the report is sent with the game's id.
        report.contentEdit.setText("下载到一半就失败了，换了网络也一样");
        report.getView().findViewById(R.id.ci).performClick();
        assertTrue(waitFor(() -> server.store.first("reports", r -> "1".equals(r.getString("gameId"))) != null));
    }

    @Test
    public void editorArticleShowsTheArticle() throws Exception {
        GameEditorDetailFragment article = (GameEditorDetailFragment) open(c -> IntentNavigator.openArticleDetail(c, "1")).fragment;
        // The view is counted on the server, and the article's rows (header, QQ group, comments) fill the list.
        assertTrue(waitFor(() -> server.store.first("topics", t -> t.getIntValue("id") == 1).getIntValue("viewCount") == 1
                && article.adapter2.getItemCount() > 1));
    }

    @Test
    public void rebateFormForTheDetailsGameIsSentToTheServer() throws Exception {
        login();
        BaseActivity detail = openAndSee(c -> IntentNavigator.openSwitchDetail(c, false, null, "1", false, false, false, null), "星海远征");
        GameDetailBean game = ((GameDetailPagerFragment) detail.fragment).gameDetail;
        // The detail page's rebate row opens the form for its game.
        GameBtInfoCommitFragment form = (GameBtInfoCommitFragment) openAndSee(c -> IntentNavigator.openGameInfoAndTag(c, game), "星海远征").fragment;
        for (EditText field : new EditText[]{form.etName, form.etRecipient, form.etPhone, form.etAddress, form.etExtra}) {
            field.setText("10086");
        }
        form.submitInfo();
        assertTrue(waitFor(() -> server.store.first("rebates", r -> "1".equals(r.getString("gameId"))) != null));
    }

    @Test
    public void goodsDetailShowsTheGoods() throws Exception {
        login();
        openAndSee(c -> MiscNavigator.openGoodsPage(c, "1"), "加速时长1天");
    }

    @Test
    public void gameDetailShowsTheGameAndFollowsIt() throws Exception {
        login();
        BaseActivity page = openAndSee(c -> IntentNavigator.openSwitchDetail(c, false, null, "1", false, false, false, null), "星海远征");
        // The bottom bar's follow action, as a user taps it.
        Predicate<JSONObject> mine = f -> "1".equals(f.getString("gameId")) && UserManager.getInstance().getUserId().equals(f.getString("userId"));
        page.findViewById(R.id.se).performClick();
        assertTrue(waitFor(() -> server.store.first("follows", mine) != null && ((GameDetailPagerFragment) page.fragment).gameDetail.game.follow));
        // A second tap, past the double-tap guard, unfollows it.
        ViewClickAspect.clearRecords();
        page.findViewById(R.id.se).performClick();
        assertTrue(waitFor(() -> server.store.first("follows", mine) == null));
    }

    /** Logs in through the app's SMS login page, as a user does. */
    void login() throws Exception {
        login("13900000071");
    }

    void login(String phone) throws Exception {
        LoginFragment login = (LoginFragment) ((BaseActivity) UserJobsTest.loginPage()).fragment;
        login.phoneInput.setText(phone);
        login.sendCodeText.performClick();
        assertTrue(waitFor(() -> server.routes.smsCode(phone) != null));
        login.passwordInput.setText(server.routes.smsCode(phone));
        login.getView().findViewById(R.id.lm).performClick();
        assertTrue(waitFor(() -> UserManager.getInstance().isLogin()));
        // The user info that follows a login arrives before the next page opens.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void storeShowsGoods() throws Exception {
        login();
        openAndSee(c -> MiscNavigator.openTaskListPage(c), "加速时长1天");
    }

    @Test
    public void discoverFeedListsTheIndexItems() throws Exception {
        // Nothing in the tree opens the feed: it is hosted directly.
        openAndSee(c -> ActivityLauncher.startActivity(c, GameHomeFragment.class, "发现"), "星海远征");
    }

    @Test
    public void discoverFeedShowsAVerticalPlateAsGameRows() throws Exception {
        BaseActivity page = open(c -> ActivityLauncher.startActivity(c, GameHomeFragment.class, "发现"));
        // The third plate is vertical: its games stand as rows of their own, with name and download button.
        GameHomeFragment feed = (GameHomeFragment) page.fragment;
        Predicate<GameHomeItemDataBean> row = i -> i.gameInfo != null && "像素农场".equals(i.gameInfo.game.name);
        waitFor(() -> feed.items.stream().anyMatch(row));
        feed.recyclerView.scrollToPosition(feed.items.indexOf(feed.items.stream().filter(row).findFirst().get()));
        waitForText(page, "像素农场");
    }

    @Test
    public void tagDetailLinkOpensTheTagsGames() throws Exception {
        waitForText(openLink("sbapp://app/game_tag_detail?id=1&name=动作"), "星海远征");
    }

    @Test
    public void goodsAreExchangedForScoreWithTheSavedAddressAndShowInTheRecords() throws Exception {
        login("13800000001");
        BaseActivity page = openAndSee(c -> MiscNavigator.openGoodsPage(c, "1"), "加速时长1天");
        page.findViewById(R.id.Sn).performClick();
        // No address yet: the address dialog comes first, and its save places the order.
        AddressEditDialog address = (AddressEditDialog) ShadowDialog.getLatestDialog();
        for (EditText field : new EditText[]{address.addressEdit, address.nameEdit, address.phoneEdit, address.qqEdit}) {
            field.setText("10086");
        }
        address.onConfirm();
        // The order's score is confirmed, then paid by score.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog3));
        ((MessageDialog3) ShadowDialog.getLatestDialog()).rightButton.performClick();
        assertTrue(waitFor(() -> server.store.first("orders", o -> "mall".equals(o.getString("kind")) && o.getIntValue("status") == 1
                && "10086".equals(o.getJSONObject("address").getString("addr"))) != null));
        openAndSee(c -> MiscNavigator.openTaskPage(c), "加速时长1天的介绍");
    }

    @Test
    public void versionRowOpensTheUpdateLog() throws Exception {
        BaseActivity detail = openAndSee(c -> IntentNavigator.openSwitchDetail(c, false, null, "1", false, false, false, null), "星海远征");
        GameDetailBean game = ((GameDetailPagerFragment) detail.fragment).gameDetail;
        openAndSee(c -> IntentNavigator.openGameInfo(c, "1", game.getGameInfo()), "修复问题，优化体验");
    }

    @Test
    public void specialTagPagerListsTheTagsGames() throws Exception {
        // As the game_special_tag scheme opens it.
        GameTagInfo tag = new GameTagInfo();
        tag.id = 1;
        tag.name = "动作";
        openAndSee(c -> IntentNavigator.openTagEvent(c, tag, ""), "星海远征");
    }

    @Test
    public void cannotFindItReportIsSentToTheServer() throws Exception {
        SearchReportFragment report = (SearchReportFragment) open(c -> IntentNavigator.openTypeSelector(c, 0)).fragment;
        report.contentEdit.setText("失落王国");
        report.contactEdit.setText("10086");
        report.getView().findViewById(2131297319).performClick();
        assertTrue(waitFor(() -> server.store.first("feedback", f -> "失落王国".equals(f.getString("gameName"))) != null));
    }
}
