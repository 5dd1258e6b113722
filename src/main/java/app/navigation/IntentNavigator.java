/*
 * Static helpers that open app pages, mostly by putting arguments into a new Intent as extras and
 * passing a fragment class, a title and that Intent to ActivityLauncher.startActivity. Many
 * helpers only fill in defaults and delegate. The game-detail path runs openGameSpeed,
 * openSpeedList, openPageWithFlags, openSpeedPage, openPluginPage and then openSwitchDetail, which
 * is the one method that starts GameDetailPagerFragment. openHelperItem switches on a numeric item
 * type and shows a dialog, opens a link page or calls one of these helpers. startSpeedGame picks
 * one of three speed-detail fragments from a config switch and VIP status. No state is kept in
 * this class.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.common.listener.ClickDispatcher;
import app.comment.fragment.CommentInfoFragment;
import app.comment.fragment.GameScoreFragment;
import app.dialog.DownloadTipDialog;
import app.emoji.DialogManager;
import app.core.fragment.game.bt.GameBtSearchListFragment;
import app.game.category.fragment.GameCategoryCategoryPagerFragment;
import app.game.category.fragment.GameCategoryDetailNewFragment;
import app.game.category.fragment.GameCategoryLabelFragment;
import app.game.category.fragment.GameCategoryNewFragment;
import app.game.category.fragment.GameTagPagerFragment;
import app.ui.fragment.game.GameAreaListFragment;
import app.ui.fragment.game.GameAdCategoryFragment;
import app.core.fragment.game.publisher.GamePublisherFragment;
import app.core.fragment.game.publisher.GamePublisherPagerFragment;
import app.message.ConfigManager;
import app.message.SchemeNavigator;
import app.pay.huawei.UserManager;
import app.setting.ui.PictureViewFragment;
import app.speed.launch.SpeedLauncher;
import app.ui.gamedetail.GameDetailAppUpdateLogFragment;
import app.speed.list.GameSpeedDetailFragment2;
import app.speed.list.GameSpeedDetailFragment;
import app.speed.list.GameSpeedTellUsFragment;
import app.ui.fragment.game.speed.GameSpeedTellUsSuccessFragment;
import app.ui.fragment.game.speed.GameSpeedDownloadListFragment;
import app.ui.comment3.AmwayWallFragment;
import app.ui.tag2.TagPagerFragment;
import case_.try_.while_.final_.gamefeedback.FeedbackFragment;
import app.core.fragment.game.bt.GameBtInfoCommitFragment;
import app.ui.game.editor.GameEditorDetailFragment;
import app.ui.game.search.GameSearchFragment;
import app.ui.game.search.SearchReportFragment;
import app.ui.gamedetail.GameDetailInfoFragment;
import app.ui.gamedetail.GameDetailPagerFragment;
import app.ui.gamedetail.GameDetailRecommendFragment;
import app.ui.gamedetail.DetailReportFragment;
import app.game.reserve.ReservePagerFragment;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.app.GameSpeedDetailActivity;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.GameInfo;
import cn.jaldenex.bean.game.GameInfoAndTagBean;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.speed.GameHelperItemBean;
import cn.jaldenex.bean.game.speed.GameSpeedCCBean;
import cn.jaldenex.bean.game.speed.GameSpeedItemBean;
import cn.jaldenex.bean.game.switchs.SwitchSpeedItemBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;
import cn.jaldenex.bean.settings.PictureViewItemBean;
import cn.jaldenex.fragment.switchs.SwitchConfigFragment;

import game.tag.detail.GameTagListFragment;

import java.util.ArrayList;
import java.util.List;

import ui.speed.switchlist.SwitchSpeedListFragment;

public class IntentNavigator extends ActivityLauncher {

    /**
     * Opens the game detail pager for this id with hideMoreGames and showComments both false; see
     * openSwitchDetail for the extras that result.
     */
    public static void openGameSpeed(Context context, String id) {
        openSpeedList(context, id, false);
    }

    /**
     * flag is passed on as hideMoreGames and ends up in the "flag" extra, while the comment flags
     * stay false.
     */
    public static void openSpeedList(Context context, String id, boolean flag) {
        openPageWithFlags(context, id, flag, false);
    }

    /**
     * Only the "id" extra is set, and the title comes from a string resource.
     */
    public static void openIdPage(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        ActivityLauncher.startActivity(context, GameDetailRecommendFragment.class, ActivityLauncher.getAppString(R.string.Lg), intent);
    }

    /**
     * The url goes in the "id" extra and articleId in "event_id", and name becomes the page title,
     * so the order of the arguments matters.
     */
    public static void openEventPage(Context context, String url, String name, String articleId) {
        Intent intent = new Intent();
        intent.putExtra("id", url);
        intent.putExtra("event_id", articleId);
        ActivityLauncher.startActivity(context, GamePublisherFragment.class, name, intent);
    }

    /**
     * url is stored under "code" rather than "id", and category is used as the page title.
     */
    public static void openCodePage(Context context, String url, String category) {
        Intent intent = new Intent();
        intent.putExtra("code", url);
        ActivityLauncher.startActivity(context, GameAreaListFragment.class, category, intent);
    }

    /**
     * Both ids go in as int extras, so GameSearchFragment must read "id" and "type" as ints;
     * openCategoryListByType reaches this with channelId 0.
     */
    public static void openTypedPage(Context context, int gameId, int channelId) {
        Intent intent = new Intent();
        intent.putExtra("id", gameId);
        intent.putExtra("type", channelId);
        ActivityLauncher.startActivity(context, GameSearchFragment.class, ActivityLauncher.getAppString(R.string.El), intent);
    }

    /**
     * Starts GameSpeedDownloadListFragment for a result with an Intent that holds no extras;
     * requestCode is passed through unchanged.
     */
    public static void openResultPage(Activity activity, int requestCode) {
        ActivityLauncher.startActivityForResult(activity, GameSpeedDownloadListFragment.class, ActivityLauncher.getAppString(R.string.hl), new Intent(), requestCode);
    }

    /**
     * type is an int extra for SearchReportFragment.
     */
    public static void openTypeSelector(final Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        ActivityLauncher.startActivity(context, SearchReportFragment.class, ActivityLauncher.getAppString(R.string.Sh), intent);
    }

    /**
     * Delegates with an empty id, so GameBtInfoCommitFragment gets "id" set to the empty string
     * and the R.string.Ug title.
     */
    public static void openMyCollection(Context context) {
        openCodeDetail(context, ActivityLauncher.getAppString(R.string.Ug), "");
    }

    /**
     * ReservePagerFragment opens with title_linear set to false explicitly.
     */
    public static void openWorkshop(Context context) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        ActivityLauncher.startActivity(context, ReservePagerFragment.class, ActivityLauncher.getAppString(R.string.ch), intent);
    }

    /**
     * name is the page title and id is the only extra; openMyCollection reaches this with an empty
     * id.
     */
    public static void openCodeDetail(Context context, String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        ActivityLauncher.startActivity(context, GameBtInfoCommitFragment.class, name, intent);
    }

    /**
     * tagInfo must be non-null, since its id and name are read directly; the id is converted with
     * String.valueOf, so 12 is sent as "12".
     */
    public static void openTagGames(Context context, GameTagInfo tagInfo, String typeId) {
        Intent intent = new Intent();
        intent.putExtra("id", String.valueOf(tagInfo.id));
        intent.putExtra("event_id", typeId);
        ActivityLauncher.startActivity(context, GameCategoryCategoryPagerFragment.class, tagInfo.name, intent);
    }

    /**
     * AmwayWallFragment opens with title_linear false and a title from a string resource.
     */
    public static void openFeedbackPage(Context context) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", false);
        ActivityLauncher.startActivity(context, AmwayWallFragment.class, ActivityLauncher.getAppString(R.string.pd), intent);
    }

    /**
     * 全部分类
     */
    public static void openAllCategories(Context context) {
        // The title is a fixed literal and the Intent carries no extras.
        ActivityLauncher.startActivity(context, GameCategoryLabelFragment.class, "全部分类", new Intent());
    }

    /**
     * Only "event_id" is set, not "id", and "has_title" is false.
     */
    public static void openEventDetail(Context context, String name, String id) {
        Intent intent = new Intent();
        intent.putExtra("event_id", id);
        intent.putExtra("has_title", false);
        ActivityLauncher.startActivity(context, GamePublisherPagerFragment.class, name, intent);
    }

    /**
     * Unlike openTagEvent, this accepts a null tagInfo: the "data" extra is then null and the
     * title falls back to the empty string.
     */
    public static void openTagSearch(Context context, GameTagInfo tagInfo) {
        Intent intent = new Intent();
        intent.putExtra("data", tagInfo);
        String name = "";
        if (tagInfo != null) {
            name = tagInfo.name;
        }
        ActivityLauncher.startActivity(context, GameCategoryNewFragment.class, name, intent);
    }

    /**
     * Equivalent to openTypedPage(context, 0, 0).
     */
    public static void openCategoryListDefault(Context context) {
        openCategoryListByType(context, 0);
    }

    /**
     * eventId becomes the int "id" extra and "type" is fixed at 0.
     */
    public static void openCategoryListByType(Context context, int eventId) {
        openTypedPage(context, eventId, 0);
    }

    /**
     * Both beans go in as extras; commentItemBean may be null, as it is when openGameScorePage
     * calls this.
     */
    public static void openGameComment(Context context, GameInfo gameInfo, CommentItemBean commentItemBean) {
        Intent intent = new Intent();
        intent.putExtra("game_data", gameInfo);
        intent.putExtra("data", commentItemBean);
        ActivityLauncher.startActivity(context, GameScoreFragment.class, ActivityLauncher.getAppString(R.string.dh), intent);
    }

    /**
     * Opens GameScoreFragment with a null "data" extra, so only the game is supplied.
     */
    public static void openGameScorePage(Context context, GameInfo gameInfo) {
        openGameComment(context, gameInfo, null);
    }

    /**
     * The result page has an empty title and no extras.
     */
    public static void openActivityForResult(Activity activity, int requestCode) {
        ActivityLauncher.startActivityForResult(activity, GameBtSearchListFragment.class, "", new Intent(), requestCode);
    }

    /**
     * isEdit is stored as "flag" and also picks the default title.
     */
    public static void openCommentEditor(Context context, CommentItemBean itemBean, GameInfo info, boolean isEdit, int type, String name) {
        Intent intent = new Intent();
        intent.putExtra("data", itemBean);
        intent.putExtra("game_data", info);
        intent.putExtra("flag", isEdit);
        intent.putExtra("type", type);
        // A null or empty name is replaced: isEdit true gives R.string.Se and false gives
        // R.string.Oe, while a non-empty name is kept as the title.
        if (TextUtils.isEmpty(name)) {
            name = ActivityLauncher.getAppString((isEdit ? R.string.Se : R.string.Oe));
        }
        ActivityLauncher.startActivity(context, CommentInfoFragment.class, name, intent);
    }

    /**
     * 跳转到标签列表
     */
    public static void openTagList(Context context, String typeId, ArrayList<GameTagInfo> tagList) {
        // typeId is used only as the page title; the tag list goes in under "list_data".
        Intent intent = new Intent();
        intent.putExtra("list_data", tagList);
        ActivityLauncher.startActivity(context, GameTagListFragment.class, typeId, intent);
    }

    /**
     * startSpeedGame opens this same fragment when the alternate-detail config is on, but there it
     * gets the speed-detail extras instead of these two.
     */
    public static void openGameInfo(Context context, String id, GameInfo info) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("data", info);
        // The update log reads these extras; the info list is the detail page's own tab.
        ActivityLauncher.startActivity(context, GameDetailAppUpdateLogFragment.class, ActivityLauncher.getAppString(R.string.Pg), intent);
    }

    /**
     * Reuses GameScoreFragment with only an "id" extra and a different title, so unlike
     * openGameComment neither "game_data" nor "data" is present.
     */
    public static void openNoticePage(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        ActivityLauncher.startActivity(context, GameScoreFragment.class, ActivityLauncher.getAppString(R.string.No), intent);
    }

    /**
     * Same extras as openTagGames, but it opens GameCategoryDetailNewFragment; tagInfo must be
     * non-null.
     */
    public static void openTagDetail(Context context, GameTagInfo tagInfo, String typeId) {
        Intent intent = new Intent();
        intent.putExtra("id", String.valueOf(tagInfo.id));
        intent.putExtra("event_id", typeId);
        ActivityLauncher.startActivity(context, GameCategoryDetailNewFragment.class, tagInfo.name, intent);
    }

    /**
     * isSwitch is passed on as showComments, so it ends up in the "flag_comment" extra, while flag
     * ends up in "flag".
     */
    public static void openPageWithFlags(Context context, String gameId, boolean flag, boolean isSwitch) {
        // The arguments are positional. gameId fills detailId and becomes the "id" extra, and
        // assistPlugToolId is empty because isAssistPlug is false.
        openSpeedPage(context, false, "", gameId, flag, isSwitch);
    }

    /**
     * Passes a null SwitchSpeedItemBean, so the "data" extra is null on every path through this
     * method.
     */
    public static void openPluginPage(final Context context, final boolean isAssistPlug, final String assistPlugToolId, final String detailId, final boolean hideMoreGames, final boolean showComments, final boolean scrollToTop) {
        openSwitchDetail(context, isAssistPlug, assistPlugToolId, detailId, hideMoreGames, showComments, scrollToTop, null);
    }

    /**
     * helperItemBean must be non-null because its type is read first; a type not listed in the
     * switch matches no case and nothing opens.
     */
    public static void openHelperItem(Context context, GameHelperItemBean helperItemBean) {
        switch (helperItemBean.type) {
            case 1:
                // Type 1 shows a download dialog filled from the bean's download url, version and
                // package name; gameId becomes a String by concatenation, so 7 becomes "7".
                DownloadTipDialog dialog = new DownloadTipDialog(context, helperItemBean.downloadPopupContent, new DownloadTipDialog.Listener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onKnow() {

                    }
                }).showDownload().
                        setDownloadUrl(helperItemBean.downloadUrl).
                        setGameId(helperItemBean.gameId + "").
                        setGameVersion(helperItemBean.downloadVersion).
                        setPkgName(helperItemBean.downloadPckName);
                // The dialog is handed to DialogManager to show rather than shown directly.
                DialogManager.getInstance().showDialogFor(dialog);
                break;
            // Types 4 and 6 differ only in the link field they read and the type string they pass;
            // the link is passed twice, in the third and the last positions.
            case 4:
                String innerLink = helperItemBean.innerLink;
                SchemeNavigator.openPage(context, "inner_link", innerLink, helperItemBean.title, "", innerLink);
                break;
            case 6:
                String outLink = helperItemBean.outLink;
                SchemeNavigator.openPage(context, "outer_link", outLink, helperItemBean.title, "", outLink);
                break;
            case 5:
                // Type 5 uses the same dialog class with popupContent and hideDownload, so none of
                // the download fields are set.
                DownloadTipDialog feedbackDialog = new DownloadTipDialog(context, helperItemBean.popupContent, new DownloadTipDialog.Listener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onKnow() {

                    }
                }).hideDownload();
                DialogManager.getInstance().showDialogFor(feedbackDialog);
                break;
            case 2:
                // faqUrl + "" always yields a String; a null faqUrl becomes the text "null".
                WebPageNavigator.openUrl(context, helperItemBean.faqUrl + "", helperItemBean.title);
                break;
            case 3:
                openArticleDetail(context, helperItemBean.articleId);
                break;
            // Type 118 converts the helper bean to a GameSpeedItemBean and opens FeedbackFragment
            // through openSpeedItem.
            case 118:
                GameSpeedItemBean itemBean = GameSpeedItemBean.buildItemBean(helperItemBean);
                openSpeedItem(context, itemBean);
                break;
            case 9:
                // This is the one caller that passes isAssistPlug true. The numeric tool and game ids
                // are converted to String.
                openSpeedPage(context, true, String.valueOf(helperItemBean.auxiliaryToolId), String.valueOf(helperItemBean.gameId), false, false);
                break;
            case 7:
                // Type 7 opens the game detail pager, and gameId becomes a String by
                // concatenation.
                openGameSpeed(context, helperItemBean.gameId + "");
                break;
            case 8:
                // Type 8 does nothing when assist is null.
                if (helperItemBean.assist != null) {
                    openAssistPlug(context, helperItemBean.assist);
                }
                break;
        }
    }

    /**
     * Builds an explicit Intent for GameSpeedDetailActivity with the bean under "data" and the
     * mapping id under "mapping_id".
     */
    public static Intent buildSpeedDetailIntent(Context applicationContext, GameSpeedCCBean ccBean, int mappingId) {
        Intent intent = new Intent(applicationContext, GameSpeedDetailActivity.class);
        intent.putExtra("title_linear", false);
        intent.putExtra("data", ccBean);
        intent.putExtra("mapping_id", mappingId);
        // setFlags replaces any flags already on the Intent; FLAG_ACTIVITY_NEW_TASK is what
        // Android requires to start an activity from a non-Activity context such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void openPictureViewer(Context context, List<PictureViewItemBean> bannerItemBeans, int position, boolean hasSubtitle) {
        // bannerItemBeans must be non-null; it is copied into an ArrayList because putExtra has no
        // overload for a plain List, while ArrayList is Serializable.
        ArrayList<PictureViewItemBean> pictureViewItemBeanArrayList = new ArrayList<PictureViewItemBean>();
        pictureViewItemBeanArrayList.addAll(bannerItemBeans);

        Intent intent = new Intent();
        intent.putExtra("data", pictureViewItemBeanArrayList);
        intent.putExtra("index", position);
        intent.putExtra("flag", hasSubtitle);
        // position goes under "index" and hasSubtitle under "flag"; the page is translucent, hides
        // navigation and has no title.
        intent.putExtra("f_translucent", 1);
        intent.putExtra("hide_nav", true);
        intent.putExtra("has_title", false);
        ActivityLauncher.startActivity(context, PictureViewFragment.class, ActivityLauncher.getAppString(R.string.yk), intent);
    }

    public static void openSwitchSpeed(Context context, SwitchSpeedItemBean itemBean) {
        // itemBean must be non-null: its id is sent as a String, the bean itself as "data", and
        // all three page flags are false.
        openSwitchDetail(context, false, "", String.valueOf(itemBean.getId()), false, false, false, itemBean);
    }

    public static void openTypedDetailDefault(Context context, String categoryId, String type) {
        // The title depends on type, and equals is called on the literal so a null type is
        // allowed: "game" gives R.string.bh, "comment" gives R.string.Rd, and anything else, null
        // included, gives R.string.Qk.
        openTypedDetail(context, categoryId, type,
                "game".equals(type) ? ActivityLauncher.getAppString(R.string.bh)
                : "comment".equals(type) ? ActivityLauncher.getAppString(R.string.Rd) : ActivityLauncher.getAppString(R.string.Qk));
    }

    /**
     * categoryId and type go in as String extras for DetailReportFragment.
     */
    public static void openTypedDetail(Context context, String categoryId, String type, String title) {
        Intent intent = new Intent();
        intent.putExtra("id", categoryId);
        intent.putExtra("type", type);
        ActivityLauncher.startActivity(context, DetailReportFragment.class, title, intent);
    }

    /**
     * Every route in this class to GameDetailPagerFragment ends here, and this method writes all
     * eight extras, with title_linear always false. flag carries the hideMoreGames value from
     * openSpeedPage and openPluginPage, and itemBean is null except when called from
     * openSwitchSpeed.
     */
    public static void openSwitchDetail(Context context, boolean isAssistPlug, String assistPlugToolId, String gameId, boolean flag, boolean showComments, boolean scrollToTop, SwitchSpeedItemBean itemBean) {
        Intent intent = new Intent();
        intent.putExtra("id", gameId);
        intent.putExtra("is_assist_plug", isAssistPlug);
        intent.putExtra("assist_plug_toolid", assistPlugToolId);
        intent.putExtra("flag", flag);
        intent.putExtra("title_linear", false);
        intent.putExtra("flag_comment", showComments);
        intent.putExtra("flag_comment_to_top", scrollToTop);
        intent.putExtra("data", itemBean);
        ActivityLauncher.startActivity(context, GameDetailPagerFragment.class, ActivityLauncher.getAppString(R.string.Uf), intent);
    }

    public static void openSpeedPage(final Context context, final boolean isAssistPlug, final String assistPlugToolId, final String detailId, final boolean hideMoreGames, final boolean showComments) {
        // scrollToTop is always false on this path, so "flag_comment_to_top" is false.
        openPluginPage(context, isAssistPlug, assistPlugToolId, detailId, hideMoreGames, showComments, false);
    }

    /**
     * 打开文章详情
     */
    public static void openArticleDetail(Context context, String articleId) {
        Intent intent = new Intent();
        intent.putExtra("id", articleId);
        intent.putExtra("title_linear", false);
        // The title is empty and the article id is the only data extra.
        ActivityLauncher.startActivity(context, GameEditorDetailFragment.class, "", intent);
    }

    /**
     * Ends in openTagEvent with an empty event id, where tagInfo must be non-null.
     */
    public static void openTagInfo(Context context, GameTagInfo tagInfo) {
        openTagInfoWithFlag(context, tagInfo, true);
    }

    public static void openTagInfoWithFlag(final Context context, GameTagInfo tagInfo, boolean hasSubtitle) {
        // Passes "" as typeId, so the "event_id" extra is the empty string.
        openTagEvent(context, tagInfo, "");
    }

    /**
     * bean goes in as "data"; the title resource R.string.Ym is shared with openSwitchPage.
     */
    public static void openSwitchConfig(Context context, GameSpeedCCBean bean) {
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        ActivityLauncher.startActivity(context, SwitchConfigFragment.class, ActivityLauncher.getAppString(R.string.Ym), intent);
    }

    /**
     * Opens SwitchSpeedListFragment with no extras.
     */
    public static void openSwitchPage(Context applicationContext) {
        Class<SwitchSpeedListFragment> switchSpeedListFragmentClass = SwitchSpeedListFragment.class;
        Intent intent = new Intent();
        ActivityLauncher.startActivity(applicationContext, switchSpeedListFragmentClass, ActivityLauncher.getAppString(R.string.Ym), intent);
    }

    /**
     * tagInfo.name is read for the title, so a null tagInfo throws a NullPointerException here,
     * unlike in openTagSearch.
     */
    public static void openTagEvent(Context context, GameTagInfo tagInfo, String typeId) {
        Intent intent = new Intent();
        intent.putExtra("data", tagInfo);
        intent.putExtra("event_id", typeId);
        intent.putExtra("has_title", false);
        ActivityLauncher.startActivity(context, GameTagPagerFragment.class, tagInfo.name, intent);
    }

    /**
     * Same as openActivityList(context, 0).
     */
    public static void openDefaultSpeedPage(Context context) {
        openActivityList(context, 0);
    }

    /**
     * id is an int extra and the title is a fixed literal.
     */
    public static void openActivityList(Context context, int id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        ActivityLauncher.startActivity(context, TagPagerFragment.class, "活动列表", intent);
    }

    /**
     * title is used as given and topicId is the only extra.
     */
    public static void openTopicPage(Context context, String topicId, String title) {
        Intent intent = new Intent();
        intent.putExtra("id", topicId);
        ActivityLauncher.startActivity(context, GameAdCategoryFragment.class, title, intent);
    }

    /**
     * This method and openLinearPage are the only ones in this class that set title_linear to
     * true.
     */
    public static void openTitleLinearPage(Context context) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", true);
        ActivityLauncher.startActivity(context, GameSpeedTellUsFragment.class, ActivityLauncher.getAppString(R.string.Lh), intent);
    }

    public static void openLinearPage(Context context, String title) {
        Intent intent = new Intent();
        intent.putExtra("title_linear", true);
        ActivityLauncher.startActivity(context, GameSpeedTellUsSuccessFragment.class, title, intent);
    }

    public static void openSpeedItem(Context context, GameSpeedItemBean itemBean) {
        Intent intent = new Intent();
        // A null itemBean leaves "data" absent instead of putting a null value.
        if (itemBean != null) {
            intent.putExtra("data", itemBean);
        }
        ActivityLauncher.startActivity(context, FeedbackFragment.class, ActivityLauncher.getAppString(R.string.vl), intent);
    }

    /**
     * Always starts with isLimitFree set to false.
     */
    public static void openSpeedDetail(final Context context, GameSpeedCCBean bean, int mappingId) {
        startSpeedGame(context, bean, mappingId, false);
    }

    /**
     * bean must be non-null and is changed in place: mappingId and isLimitFree are written to the
     * caller's object before it goes into the Intent, and mappingId is also sent as its own
     * "mapping_id" extra.
     */
    public static void startSpeedGame(Context context, GameSpeedCCBean bean, int mappingId, boolean isLimitFree) {
        bean.mappingId = mappingId;
        bean.isLimitFree = isLimitFree;

        Intent intent = buildSpeedDetailIntent(context, bean, mappingId);

        // When the alternate-detail config is on, GameDetailAppUpdateLogFragment opens regardless
        // of VIP status. Otherwise, VIP users get GameSpeedDetailFragment and everyone else gets
        // GameSpeedDetailFragment2.
        if (!ConfigManager.getInstance().isAlternateDetail()) {
            if (UserManager.getInstance().isVipNow()) {
                ActivityLauncher.startActivity(context, GameSpeedDetailFragment.class, bean.name, intent);
            } else {
                ActivityLauncher.startActivity(context, GameSpeedDetailFragment2.class, bean.name, intent);
            }
        } else {
            ActivityLauncher.startActivity(context, GameDetailAppUpdateLogFragment.class, bean.name, intent);
        }
    }

    /**
     * showDeleteDialog is stored as "flag" and index as "type"; because the name is empty, the
     * title is always the default that showDeleteDialog selects.
     */
    public static void openCommentDetail(Context context, CommentItemBean commentItemBean, GameInfo gameInfo, boolean showDeleteDialog, int index) {
        openCommentEditor(context, commentItemBean, gameInfo, showDeleteDialog, index, "");
    }

    public static void openGameInfoAndTag(final Context context, final GameInfoAndTagBean bean) {
        // The page opens only inside onAlternate, so whether and when it starts is decided by the
        // dispatcher. context and bean are captured as final for that later call.
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                ActivityLauncher.startActivity(context, GameBtInfoCommitFragment.class, ActivityLauncher.getAppString(R.string.Zd), intent);
            }
        });
    }

    public static void openAssistPlug(android.content.Context context, AssistPlugItemBean assistPlugItemBean) {
        // The item bean is converted to an AssistPlugSpeedBean and ViewUtils.getContext supplies
        // the context; all the other positional arguments are fixed literals on this path, which
        // is reached from type 8 in openHelperItem.
        GameSpeedCCBean.AssistPlugSpeedBean assistPlugSpeedBean = GameSpeedCCBean.AssistPlugSpeedBean.buildBean(assistPlugItemBean);
        SpeedLauncher.startSpeedInternal(ViewUtils.getContext(context), assistPlugSpeedBean, "", "", false, false, 1, "", false, true, 0, true);
    }
}
