/*
 * Creates, for a given object and View, the paired helper object registered for the object's
 * runtime class and for each of its superclasses that is also registered. A shared ViewBinder
 * comes from getInstance, and its typeIds map, filled while that instance is built, turns a
 * class's binary name into an int id. bind climbs from the runtime class toward Object and looks
 * each class name up in typeIds. For every hit it runs the switch case with the same id, which
 * casts the object to that class and hands it, with the view, to the paired constructor or, for
 * one id, to ViewInjector. Classes without an entry are passed over with no effect and no error.
 */
package app.binding;

import android.view.View;

import app.dialog.AddressEditDialog;
import app.dialog.ArchiveListBinder;
import app.dialog.ArchiveListDialog;
import app.dialog.BindPhoneBinder;
import app.dialog.BindPhoneDialog;
import app.dialog.ButtonBinder;
import app.dialog.DialogViewBinder;
import app.dialog.EditFormBinder;
import app.dialog.GameSpeedDialog;
import app.dialog.GradientTipDialog;
import app.dialog.GridBinder;
import app.dialog.InputFormBinder;
import app.dialog.InvitationDialog;
import app.dialog.MessageDialog;
import app.dialog.MessageDialog3;
import app.dialog.MessageDialog4;
import app.dialog.MessageDialog5;
import app.dialog.MessageDialogBinder;
import app.dialog.MessageDialogBinder2;
import app.dialog.NoticeClickHelper;
import app.dialog.NoticeDialog;
import app.dialog.PosterBinder;
import app.dialog.RealNameBinder;
import app.dialog.RegionDialog;
import app.dialog.ShareDialogBinder;
import app.dialog.TaskDialog;
import app.dialog.TaskDialogBinder;
import app.dialog.ViewClickDialog;
import app.main.dialog.ListDialog.AppListBinder;
import app.main.dialog.ListDialog.AppListPopup;
import app.main.dialog.ListDialog.OptionDialog;
import app.main.dialog.ListDialog.OptionDialogBinder;
import case_.try_.final_.dialogs.BaseDialogBinder;
import case_.try_.final_.dialogs.ConfirmDialog;
import case_.try_.final_.dialogs.ConfirmDialogBinder;
import case_.try_.final_.dialogs.GiftDetailDialog;
import case_.try_.final_.dialogs.GiftDetailDialogBinder;
import case_.try_.final_.dialogs.GiftDialog;
import case_.try_.final_.dialogs.GiftDialogBinder;
import case_.try_.final_.dialogs.QuantityDialog;
import case_.try_.final_.dialogs.TipDialog;
import case_.try_.final_.dialogs.TipDialogBinder;
import case_.try_.else_.adapter.GameRankViewBinder;
import case_.try_.else_.adapter.GameRankViewHolder;
import app.ui.adapter2.GameSpeedPicItem;
import app.ui.adapter2.HelpHeaderBinder;
import app.ui.adapter2.ItemViewBinder;
import app.ui.adapter2.SpeedPageAdapter;
import app.ui.adapter2.TagItemClickBinder;
import app.ui.photo.PhotoHolderBinder;
import app.ui.photo.PhotoItemHolder;
import app.home.holder.HomeAdHolder;
import app.home.holder.HomeAmwayHolder;
import app.home.holder.HomeEditorHolder;
import app.home.holder.HomeEditorHolderBinder;
import app.home.holder.HomeFourItemBinder;
import app.home.holder.HomeFourItemHolder;
import app.home.holder.HomeGameHolder;
import app.home.holder.HomeRecyclerBinder;
import app.home.holder.HomeRecyclerHolder;
import app.home.holder.HomeRecyclerHolder2;
import app.home.holder.HomeTimelineHolder;
import app.home.holder.HomeTitleBinder;
import app.home.holder.HomeTitleHolder;
import app.home.holder.HomeTopAdBinder;
import app.home.holder.HomeVideoHolderBinder;
import app.home.holder.HomeVideoHolder;
import app.home.holder.PraiseItemBinder;
import app.home.holder.HomeRecyclerHolderBinder;
import app.home.holder.ReserveItemBinder;
import app.home.holder.ReserveItemHolder;
import app.home.holder.HomeTimelineHolderBinder;
import app.home.holder.VideoIconBinder;
import case_.try_.else_.this_.viewholder.BannerHolder;
import case_.try_.else_.this_.viewholder.BannerHolderBinder;
import case_.try_.else_.this_.viewholder.GameSearchHotKeywordHolder;
import case_.try_.else_.this_.viewholder.GameSearchHotKeywordHolderBinder;
import case_.try_.else_.this_.viewholder.HomeCategoryBinder;
import case_.try_.else_.this_.viewholder.HomeVideoCategoryHolder;
import case_.try_.else_.this_.viewholder.LocalVideoHolder;
import case_.try_.else_.this_.viewholder.LocalVideoHolderBinder;
import case_.try_.else_.this_.viewholder.UserVideoHolder;
import case_.try_.else_.this_.viewholder.UserVideoHolderBinder;
import case_.try_.else_.this_.viewholder.VideoCategoryHolder;
import case_.try_.else_.this_.viewholder.VideoCategoryHolderBinder;
import case_.try_.else_.this_.viewholder.VideoItemViewBinder;
import case_.try_.else_.this_.viewholder.VideoListItemHolder;
import app.ui.comment.CommentViewHolder;
import app.ui.comment.CommentViewHolderBinder;
import app.ui.archive.ArchiveButtonsInitializer;
import app.ui.archive.ArchiveClickHolder;
import app.ui.archive.ArchiveClickInitializer;
import app.ui.archive.ArchiveCountHolder;
import app.ui.archive.ArchiveFooterHolder;
import app.ui.archive.ArchiveFullHolder;
import app.ui.archive.ArchiveInfoHolder;
import app.ui.archive.ArchiveItemViewInitializer;
import app.ui.archive.ArchiveNameInitializer;
import app.ui.archive.ArchiveFullCountHolder;
import app.ui.archive.CountTextInitializer;
import app.ui.archive.FooterViewInitializer;
import app.ui.holder.AdGameViewFinder;
import app.ui.holder.AdViewHolder;
import app.ui.holder.ApkInfoHolder;
import app.ui.holder.ApkInfoHolderBinder;
import app.ui.holder.CommentItemHolder;
import app.ui.holder.CommentItemViewBinder;
import app.ui.holder.CommentItemViewFinder;
import app.ui.holder.CommentItemViewHolder;
import app.ui.holder.CommentPlaceholderViewBinder;
import app.ui.holder.CommentPlaceholderViewHolder;
import app.ui.holder.GameCategoryViewBinder;
import app.ui.holder.GameCategoryViewHolder;
import app.ui.holder.GameDetailTextBinder;
import app.ui.holder.GameDownloadHolderBinder;
import app.ui.holder.GameDownloadItemViewFinder;
import app.ui.holder.GameHelperTypeHolder;
import app.ui.holder.GameHelperTypeViewFinder;
import app.ui.holder.GameInfoAndTagHolder;
import app.ui.holder.GameInfoViewBinder;
import app.ui.holder.GameInfoViewHolder;
import app.ui.holder.GameInfoViewHolder2;
import app.ui.holder.GameListHolder;
import app.ui.holder.GameListHolderBinder;
import app.ui.holder.GameLogViewBinder;
import app.ui.holder.GameRecommendHolder;
import app.ui.holder.GameSearchAssistHolder;
import app.ui.holder.GameSearchAssistHolderBinder;
import app.ui.holder.GameSpecialCategoryHolder;
import app.ui.holder.GameSpecialCategoryViewFinder;
import app.ui.holder.GameSpecialViewHolder;
import app.ui.holder.GameSpeedItemHolder;
import app.ui.holder.GameSpeedItemViewFinder;
import app.ui.holder.GameSpeedViewBinder;
import app.ui.holder.GameSpeedViewHolder;
import app.ui.holder.GameTagViewFinder;
import app.ui.holder.GameTagViewHolder;
import app.ui.holder.GameTagViewHolder2;
import app.ui.holder.GameTopItemBinder;
import app.ui.holder.GameVersionLogHolder;
import app.ui.holder.GridLayoutBinder;
import app.ui.holder.HomeLargeItemHolder;
import app.ui.holder.HomeTodayItemBinder;
import app.ui.holder.NativeAdHolder;
import app.ui.holder.NativeAdViewFinder;
import app.ui.holder.SearchTagViewBinder;
import app.ui.holder.SearchTagViewHolder;
import app.ui.holder.TimeViewBinder;
import app.ui.holder.TimeViewHolder;
import app.home.holder2.AssistCategoryHolder;
import app.home.holder2.AssistPlugItemBinder;
import app.home.holder2.AssistPlugItemHolder;
import app.home.holder2.BannerItemBinder;
import app.home.holder2.BannerItemHolder;
import app.home.holder2.BigListItemBinder;
import app.home.holder2.BigListItemHolder;
import app.home.holder2.CarouselBinder;
import app.home.holder2.CarouselHolder;
import app.home.holder2.GameIconInjector;
import app.home.holder2.GameInfoHolder;
import app.home.holder2.GameInfoHolder2;
import app.home.holder2.GameItemBinder;
import app.home.holder2.GameItemHolder;
import app.home.holder2.GameTagBinder;
import app.home.holder2.GameTagHolder;
import app.home.holder2.GameTagViewBinder;
import app.home.holder2.HomeBannerHolder;
import app.home.holder2.ImageTextBinder;
import app.home.holder2.LargerPicItemBinder;
import app.home.holder2.LargerPicItemHolder;
import app.home.holder2.TextViewBinder;
import app.home.holder.item.ActivityBannerHolder;
import app.home.holder.item.ActivityBannerInjector;
import app.home.holder.item.AssistPlugHolder;
import app.home.holder.item.AssistPlugHolderInjector;
import app.home.holder.item.AuxiliaryToolViewHolder;
import app.home.holder.item.GameDownloadListViewBinder;
import app.home.holder.item.GameDownloadListViewHolder;
import app.home.holder.item.GameHelperBannerHolder;
import app.home.holder.item.GameHelperBannerInjector;
import app.home.holder.item.GameHelperListViewBinder;
import app.home.holder.item.GameHelperListViewHolder;
import app.home.holder.item.GameInfoListViewHolder;
import app.home.holder.item.GridRecommendTypeViewBinder;
import app.home.holder.item.GridRecommendTypeViewHolder;
import app.home.holder.item.HomeIndexAreaHolder;
import app.home.holder.item.HomeIndexAreaInjector;
import app.home.holder.item.RecommendTypeHolder;
import app.home.holder.item.RecommendTypeInjector;
import app.home.holder.item.RecommendTypeListViewHolder;
import app.home.holder.item.RecommendTypeViewBinder;
import app.home.holder.item.TagBgHolder;
import app.home.holder.item.TagBgHolderInjector;
import app.home.holder.item.TitleBarImageRecyclerInjector;
import app.home.holder.item.TitleBarRecyclerInjector;
import app.ui.activity.item.ActivityViewBinder;
import app.ui.activity.item.ActivityViewHolder;
import app.ui.holder.comment.CommentHeaderBinder;
import app.ui.holder.comment.CommentHeaderHolder;
import app.ui.holder.comment.CommentItemBinder;
import app.game.detail.holder.ArticleBinder;
import app.game.detail.holder.CommentBinder;
import app.game.detail.holder.CommentHolder;
import app.game.detail.holder.CompanyInfoBinder;
import app.game.detail.holder.ContactListBinder;
import app.game.detail.holder.ContactListHolder;
import app.game.detail.holder.FooterBinder;
import app.game.detail.holder.PublisherHolderBinder;
import app.game.detail.holder.GameDetailCompanyHolder;
import app.game.detail.holder.GameHelperHolderBinder;
import app.game.detail.holder.GameDetailTagsHolder;
import app.game.detail.holder.GameHelperHolder;
import app.game.detail.holder.GamePraiseHolder;
import app.game.detail.holder.GameVersionHolder;
import app.game.detail.holder.HotKeywordBinder;
import app.game.detail.holder.NoticeBinder;
import app.game.detail.holder.NoticeHolder;
import app.game.detail.holder.PictureBinder;
import app.game.detail.holder.PictureTagHolder;
import app.game.detail.holder.PublisherHolder;
import app.game.detail.holder.ScrollArticleBinder;
import app.game.detail.holder.TopArticleHolder;
import app.game.detail.holder.TopicBinder;
import app.game.detail.holder.TopicHolder;
import app.ui.speed.item.SwitchSpeedDetailViewBinder;
import app.ui.speed.item.SwitchSpeedDetailViewHolder;
import app.ui.speed.item.SwitchSpeedViewBinder;
import app.ui.speed.item.SwitchSpeedViewHolder;
import app.ui.game.editor.holder.ButtonsHolder;
import app.ui.game.editor.holder.ContentTextBinder;
import app.ui.game.editor.holder.ContentTextHolder;
import app.ui.game.editor.holder.EditorBigImageBinder;
import app.ui.game.editor.holder.EditorBigImageHolder;
import app.ui.game.editor.holder.EditorBigImagePreviewHolder;
import app.ui.game.editor.holder.EditorBigImagePreviewHolderBinder;
import app.ui.game.editor.holder.EditorItemBinder;
import app.ui.game.editor.holder.EditorLinkHolder;
import app.ui.game.editor.holder.EditorUserHolderBinder;
import app.ui.game.editor.holder.EditorNoneHolder;
import app.ui.game.editor.holder.EditorNoneHolderBinder;
import app.ui.game.editor.holder.EditorOrderHolder;
import app.ui.game.editor.holder.EditorStringHolder;
import app.ui.game.editor.holder.EditorTitleBinder;
import app.ui.game.editor.holder.EditorTitleHolder;
import app.ui.game.editor.holder.EditorTopicHolder;
import app.ui.game.editor.holder.EditorTopicHolderBinder;
import app.ui.game.editor.holder.EditorUserHolder;
import app.ui.game.editor.holder.FragmentHolder;
import app.ui.game.editor.holder.GameEditorCommentBinder;
import app.ui.game.editor.holder.GoodsBinder;
import app.ui.game.editor.holder.GoodsHolder;
import app.ui.game.editor.holder.ImageBinder;
import app.ui.game.editor.holder.ImageHolder;
import app.ui.game.editor.holder.OrderLayoutBinder;
import app.ui.game.editor.holder.QqGroupBinder;
import app.ui.game.editor.holder.QqGroupHolder;
import app.ui.game.editor.holder.RecommendFrameBinder;
import app.ui.game.editor.holder.SubtitleBinder;
import app.ui.game.editor.holder.TitleBinder;
import app.ui.game.editor.holder.TopicTextBinder;
import app.ui.game.editor.holder.TopicTextHolder;
import app.holder.gift.ActionHeaderBinder;
import app.holder.gift.ConsumptionDetailHolder;
import app.holder.gift.ExchangeRecordHolder;
import app.holder.gift.GiftBinder;
import app.holder.gift.GiftDetailBinder;
import app.holder.gift.GiftDetailHolder;
import app.holder.gift.GiftGameBinder;
import app.holder.gift.GiftGameHolder;
import app.holder.gift.GiftHolder;
import app.holder.gift.StoreGoodsBinder;
import app.holder.gift.StoreGoodsHolder;
import app.holder.gift.SummaryHeaderBinder;
import app.view.holder.ApkInfoViewBinder;
import app.view.holder.DownIngHolder;
import app.view.holder.DownIngViewBinder;
import app.view.holder.DownloadItemHolder;
import app.view.holder.DownloadItemViewBinder;
import app.view.holder.GameUpdateHolder;
import app.view.holder.GameUpdateViewBinder;
import app.view.holder.MsgDateHolder;
import app.view.holder.MsgDateViewBinder;
import app.view.holder.MsgPushHolder;
import app.view.holder.MsgPushViewBinder;
import app.view.holder.MsgTitleHolder;
import app.view.holder.MsgTitleViewBinder;
import app.view.holder.SystemMsgHolder;
import app.view.holder.SystemMsgViewBinder;
import case_.try_.else_.this_.coupon.DiscountCouponBinder;
import case_.try_.else_.this_.coupon.DiscountCouponViewHolder;
import main.MainFragment;
import main.MainViewBinder;
import app.box.main.launch.InitFragment;
import app.box.main.launch.InitFragmentBinder;
import app.setting.ui.ApkManagerFragment;
import app.setting.ui.DownByWifiFragment;
import app.setting.ui.PictureViewFragment;
import app.setting.ui.PictureViewInitializer;
import app.setting.ui.SettingFragment;
import app.setting.ui.SettingViewBinder;
import app.setting.ui.ThreeButtonBinder;
import app.setting.ui.TwoButtonBinder;
import app.video.fragment.HeaderBinder;
import app.video.fragment.GameVideoListFragment;
import app.video.fragment.InputBarBinder;
import app.video.fragment.VideoEditFragment;
import app.video.fragment.VideoFragment;
import app.video.fragment.VideoViewBinder;
import app.ui.archive3.ArchiveHomePagerFragment;
import app.ui.archive3.ArchiveHomePagerHolder;
import app.ui.archive3.ArchiveInfoEditBinder;
import app.ui.archive3.ArchiveInfoEditFragment;
import app.ui.archive3.ArchiveWishBinder;
import app.ui.archive3.GameDetailArchivePagerBinder;
import app.ui.archive3.GameDetailArchivePagerFragment;
import app.ui.archive3.GameDetailArchiveWishFragment;
import case_.try_.while_.catch_.archive.ArchiveDetailBinder;
import case_.try_.while_.catch_.archive.ArchiveDetailFragment;
import app.ui.user2.UserScoreFragmentBinder;
import app.ui.user2.UserScoreFragment;
import app.ui.user2.UserInfoBinder;
import app.ui.user2.UserInfoEditBinder;
import app.ui.user2.UserInfoEditFragment;
import app.ui.user2.UserInfoFragment;
import app.ui.user2.UserGoogleFrameFragment;
import case_.try_.while_.final_.home.AdPagerViewBinder;
import case_.try_.while_.final_.home.HomeAdPagerFragment;
import case_.try_.while_.final_.home.HomeImageCarouselFragment;
import case_.try_.while_.final_.home.ImageCarouselViewBinder;
import app.game.category.fragment.GameCategoryLabelFragment;
import app.game.category.fragment.GameCategoryLabelViewBinder;
import app.game.category.fragment.GameCategoryNewFragment;
import app.game.category.fragment.GameCategoryNewViewBinder;
import app.game.category.fragment.GameTagPagerFragment;
import app.game.category.fragment.GameTagPagerViewBinder;
import app.ui.game.editor.GameEditorDetailFragment;
import app.ui.game.editor.VideoDetailViewBinder;
import app.core.fragment.game.publisher.GamePublisherPagerFragment;
import app.core.fragment.game.publisher.HorizontalScrollBinder;
import app.ui.tag2.TagPagerFragment;
import app.ui.tag2.TagPagerViews;
import app.comment.fragment.CommentInfoBinder;
import app.comment.fragment.CommentInfoFragment;
import app.comment.fragment.GameScoreBinder;
import app.comment.fragment.GameScoreFragment;
import app.speed.list.FragmentViewBinder;
import app.speed.list.GameSpeedDetailBinder;
import app.speed.list.GameSpeedDetailFragment;
import app.speed.list.GameSpeedDetailFragment2;
import app.speed.list.GameSpeedListFragment;
import app.speed.list.GameSpeedRecommendAdFragment;
import app.speed.list.RecommendAdViewBinder;
import app.speed.list.SpeedDetailViewBinder;
import case_.try_.while_.final_.gamefeedback.FeedbackFragment;
import case_.try_.while_.final_.gamefeedback.FeedbackViewBinder;
import app.ui.game.search.GameSearchFragment;
import app.ui.game.search.GameSearchFragmentBinder;
import app.ui.game.search.GameSearchHotFragment;
import app.ui.game.search.GameSearchViewBinder;
import app.ui.game.search.KeywordGridBinder;
import app.ui.game.search.SearchHistoryBinder;
import app.ui.game.search.SearchHistoryFragment;
import app.ui.game.search.SearchHotBinder;
import app.ui.game.search.SearchHotFragment;
import app.ui.game.search.SearchRecommendBinder;
import app.ui.game.search.SearchRecommendFragment;
import app.ui.game.search.SearchRecommendListBinder;
import app.ui.game.search.SearchRecommendListFragment;
import app.ui.game.search.SearchReportFragment;
import app.ui.gamedetail.DetailReportFragment;
import app.ui.gamedetail.DetailReportViewBinder;
import app.ui.gamedetail.GameDetailHeaderBinder;
import app.ui.gamedetail.GameDetailPagerFragment;
import app.core.fragment.game.bt.GameBtInfoCommitBinder;
import app.core.fragment.game.bt.GameBtInfoCommitFragment;
import case_.try_.while_.welfare.WelfareFragment;
import case_.try_.while_.welfare.WelfareFragmentBinder;
import case_.try_.while_.welfare.WelfarePresenter;
import case_.try_.while_.welfare.WelfareViewBinder;
import app.home.binding.AppAutoInstallNoticeFragment;
import app.home.binding.AuthenticationFragment;
import app.home.binding.AuthenticationViewBinder;
import app.home.binding.CustomLetterViewBinder;
import app.home.binding.GameAppUninstallFragment;
import app.home.binding.GameAppUpdateFragment;
import app.home.binding.GameAppUpdateFragmentBinder;
import app.home.binding.GameArchiveFragment;
import app.home.binding.GameDownloadFragment;
import app.home.binding.GameDownloadViewBinder;
import app.home.binding.HomeAttentionFragmentBinder;
import app.home.binding.ProfileViewBinder;
import app.home.binding.WebViewBinder;
import app.home.binding.WebViewFragment;
import app.picker.fragment.FacePagerBinder;
import app.picker.fragment.FacePagerFragment;
import app.picker.fragment.ReplyPictureBinder;
import app.picker.fragment.ReplyPictureFragment;
import inject.view.core.ViewInjector;
import app.game.list2.ManagerFragment;
import app.game.list2.ReservePageBinder;
import app.home.fragment.HomePagerFragment;
import app.home.fragment.HomeRecommendBinder;
import app.home.fragment.HomeRecommendFragment;
import app.home.fragment.HomeSearchBinder;
import app.home.fragment.HomeTabViewHolder;
import app.home.fragment.HomeVideoHeaderFragment;
import app.game.home.GameHomeHeaderFragment;
import app.game.home.HomeHeaderIndicatorInjector;
import case_.try_.while_.login.BindPhoneFragment;
import case_.try_.while_.login.ForgotPwdFragment;
import case_.try_.while_.login.ForgotPwdViewBinder;
import case_.try_.while_.login.LoginFragment;
import case_.try_.while_.login.LoginViewBinder;
import case_.try_.while_.login.PhoneCodeViewBinder;
import case_.try_.while_.login.RegisterFragment;
import case_.try_.while_.login.RegisterViewBinder;
import app.ui.page.TabPagerBinder;
import app.ui.page.TabPagerFragment;
import app.message.fragment.MsgPagerBinder;
import app.message.fragment.MsgPagerFragment;
import app.store.detail.StoreDetailFragment;
import app.store.detail.StoreDetailFragmentBinder;
import app.store.detail.StoreFragment;
import app.store.detail.StoreFragmentBinder;
import app.store.detail.StoreHeaderBinder;
import app.store.detail.StoreHeaderView;
import app.ui.comment4.CommentFragment;
import app.ui.comment4.CommentViewBinder;
import app.core.presenter.game.home.GameReserveFragment;
import app.core.presenter.game.home.ReserveViewHolder;

import java.util.HashMap;

/**
 * Keeps no state besides typeIds. A ViewBinder made with new rather than through getInstance fills
 * its own separate map of 220 entries and binds exactly as the shared one does, so the sharing
 * comes only from callers choosing getInstance.
 */
public class ViewBinder {
    /**
     * Starts as null and is set by the first getInstance call. The field is public and not final,
     * so a value that other code assigns here is what later getInstance calls return. Assigning
     * null makes the next call build a fresh ViewBinder with a freshly filled map.
     */
    public static ViewBinder instance;

    /**
     * Returns the one shared ViewBinder and creates it on first use. As a result the 220 put calls
     * that fill typeIds run once for every caller that goes through this method, rather than once
     * per bind call or once per owner.
     */
    public static ViewBinder getInstance(){
        // Locking on the class object makes the null test and the assignment a single step. If two
        // threads arrive together, the second waits, then finds the field non-null and skips
        // construction. getInstance therefore builds at most one ViewBinder unless instance is
        // reset to null.
        synchronized (ViewBinder.class){
            if(instance==null)
                instance=new ViewBinder();
        }
        // Once the block has run, instance is non-null. The first call returns the object it just
        // built, and each later call returns that same reference, so all callers of getInstance
        // share one typeIds map.
        return instance;
    }

    // Maps the class name of a view owner to the index of the binder that is created for it in bind()
    public HashMap<String,Integer> typeIds=new HashMap<String,Integer>(){{
        // The doubled braces declare an anonymous subclass of HashMap whose instance initializer
        // runs these put calls while the field is initialized. That happens during ViewBinder
        // construction, so the map is complete before getInstance returns and before any bind call
        // can read it. Each key is the class's getName() string, e.g. app.dialog.MessageDialog4
        // for this first entry, paired with id 0.
        put(MessageDialog4.class.getName(),0);
        // Evaluating a class literal such as AddressEditDialog.class loads that class but does not
        // initialize it. Building the map therefore touches every registered class without running
        // any of their static initializers.
        put(AddressEditDialog.class.getName(),1);
        // Ids only have to be distinct and to equal a case label in bind. AppListPopup maps to 2
        // here, and case 2 casts to AppListPopup. Changing the number on one side without the
        // other would send instances to another case, whose cast then throws ClassCastException
        // before any constructor runs.
        put(AppListPopup.class.getName(),2);
        // The simple name ConfirmDialog is imported from case_.try_.final_.dialogs and registered
        // as 11 below. Spelling out the full name here registers the other class of that name
        // under 3. Keys are full names, so the two entries never collide, and each class reaches
        // its own case and its own paired constructor.
        put(app.main.dialog.ListDialog.ConfirmDialog.class.getName(),3);
        put(GradientTipDialog.class.getName(),4);
        put(GameSpeedDialog.class.getName(),5);
        put(InvitationDialog.class.getName(),6);
        put(MessageDialog.class.getName(),7);
        put(QuantityDialog.class.getName(),8);
        put(GiftDetailDialog.class.getName(),9);
        put(GiftDialog.class.getName(),10);
        // put replaces the value of a key that is already present. Listing one class twice would
        // keep only the later id and leave the earlier case with no way to be reached. Each key in
        // this map names a different class, and the ids run from 0 to 219 with each used once.
        put(ConfirmDialog.class.getName(),11);
        put(TipDialog.class.getName(),12);
        put(RegionDialog.class.getName(),13);
        put(BindPhoneDialog.class.getName(),14);
        put(MessageDialog5.class.getName(),15);
        put(TaskDialog.class.getName(),16);

        // Matching is by exact string. An anonymous or other unregistered subclass of a registered
        // class has a different getName(), so it finds nothing at its own level and is matched
        // only when bind climbs to the registered superclass.
        put(GameRankViewHolder.class.getName(),17);
        // Nested classes are named through their outer class in source, but getName() returns the
        // binary form with a dollar sign. This key is therefore
        // "app.ui.adapter2.GameSpeedPicItem$GameSpeedPicHolder", not the dotted form. A key typed
        // by hand with a dot in place of the dollar sign would never equal what bind() looks up.
        put(GameSpeedPicItem.GameSpeedPicHolder.class.getName(),18);
        // SpeedPageAdapter is imported as a type, so SpeedPageAdapter.CategoryHolder is a member
        // type. Its key is app.ui.adapter2.SpeedPageAdapter$CategoryHolder, the same string that
        // getClass().getName() gives for its instances.
        put(SpeedPageAdapter.CategoryHolder.class.getName(),19);
        put(PhotoItemHolder.class.getName(),20);
        put(HomeEditorHolder.class.getName(),21);
        put(HomeRecyclerHolder2.class.getName(),22);
        put(HomeVideoHolder.class.getName(),23);
        put(ReserveItemHolder.class.getName(),24);
        put(HomeFourItemHolder.class.getName(),25);
        put(HomeGameHolder.class.getName(),26);
        put(HomeAdHolder.class.getName(),27);
        put(HomeTitleHolder.class.getName(),28);
        put(HomeTimelineHolder.class.getName(),29);
        put(HomeRecyclerHolder.class.getName(),30);
        put(HomeAmwayHolder.class.getName(),31);
        put(VideoCategoryHolder.class.getName(),32);
        put(LocalVideoHolder.class.getName(),33);
        put(BannerHolder.class.getName(),34);
        put(HomeVideoCategoryHolder.class.getName(),35);
        put(UserVideoHolder.class.getName(),36);
        put(GameSearchHotKeywordHolder.class.getName(),37);
        put(VideoListItemHolder.class.getName(),38);
        put(CommentViewHolder.class.getName(),39);
        // Ids follow the order of this list and nothing else. bind never compares one id with
        // another, so the numeric distance between two entries says nothing about how their
        // classes relate, and renumbering is harmless as long as the case labels are renumbered
        // the same way.
        put(ArchiveFullCountHolder.class.getName(),40);
        put(ArchiveFooterHolder.class.getName(),41);
        put(ArchiveInfoHolder.class.getName(),42);
        put(ArchiveClickHolder.class.getName(),43);
        put(ArchiveCountHolder.class.getName(),44);
        put(GameListHolder.class.getName(),45);
        put(BigListItemHolder.class.getName(),46);
        put(GameDownloadListViewHolder.class.getName(),47);
        put(RecommendTypeListViewHolder.class.getName(),48);
        put(GameHelperBannerHolder.class.getName(),49);
        put(GameInfoListViewHolder.class.getName(),50);
        put(RecommendTypeHolder.class.getName(),51);
        put(TagBgHolder.class.getName(),52);
        put(HomeIndexAreaHolder.class.getName(),53);
        put(AssistPlugHolder.class.getName(),54);
        put(ActivityBannerHolder.class.getName(),55);
        put(AuxiliaryToolViewHolder.class.getName(),56);
        put(GridRecommendTypeViewHolder.class.getName(),57);
        put(GameHelperListViewHolder.class.getName(),58);
        put(GameItemHolder.class.getName(),59);
        put(AssistCategoryHolder.class.getName(),60);
        put(HomeBannerHolder.class.getName(),61);
        put(GameInfoHolder.class.getName(),62);
        put(AssistPlugItemHolder.class.getName(),63);
        put(CarouselHolder.class.getName(),64);
        put(BannerItemHolder.class.getName(),65);
        put(GameInfoHolder2.class.getName(),66);
        put(LargerPicItemHolder.class.getName(),67);
        put(GameTagHolder.class.getName(),68);
        // This entry uses the full name because the imported simple name HomeTitleHolder means the
        // class in app.home.holder, registered as 28. This entry is the app.home.holder2 class of
        // the same simple name, with its own id 69 and its own case.
        put(app.home.holder2.HomeTitleHolder.class.getName(),69);
        put(GameVersionLogHolder.class.getName(),70);
        put(HomeLargeItemHolder.class.getName(),71);
        put(GameSpeedItemHolder.class.getName(),72);
        put(GameHelperTypeHolder.class.getName(),73);
        put(SearchTagViewHolder.class.getName(),74);
        put(CommentPlaceholderViewHolder.class.getName(),75);
        put(TimeViewHolder.class.getName(),76);
        put(CommentItemHolder.class.getName(),77);
        put(ActivityViewHolder.class.getName(),78);
        put(CommentHeaderHolder.class.getName(),79);
        // This entry is fully qualified to select the class in app.ui.holder.comment. The
        // unqualified CommentItemHolder above resolves through its import to app.ui.holder and
        // keeps id 77, so the two classes reach different cases and different constructors.
        put(app.ui.holder.comment.CommentItemHolder.class.getName(),80);
        put(AdViewHolder.class.getName(),81);
        put(GameSpecialViewHolder.class.getName(),82);
        put(CommentItemViewHolder.class.getName(),83);
        put(GameTagViewHolder2.class.getName(),84);
        put(ApkInfoHolder.class.getName(),85);
        put(NativeAdHolder.class.getName(),86);
        put(GameSpecialCategoryHolder.class.getName(),87);
        put(GameTagViewHolder.class.getName(),88);
        put(NoticeHolder.class.getName(),89);
        put(CommentHolder.class.getName(),90);
        put(GameVersionHolder.class.getName(),91);
        put(GameDetailCompanyHolder.class.getName(),92);
        put(GameDetailTagsHolder.class.getName(),93);
        put(ContactListHolder.class.getName(),94);
        put(GameHelperHolder.class.getName(),95);
        put(PictureTagHolder.class.getName(),96);
        put(TopicHolder.class.getName(),97);
        put(TopArticleHolder.class.getName(),98);
        // The unqualified GameTagHolder at 68 is the app.home.holder2 import. The app.ui.holder
        // class of that name therefore needs its full name here to get its own id, 99.
        put(app.ui.holder.GameTagHolder.class.getName(),99);
        put(GameInfoViewHolder.class.getName(),100);
        put(GameSearchAssistHolder.class.getName(),101);
        put(GameInfoViewHolder2.class.getName(),102);
        put(GameCategoryViewHolder.class.getName(),103);
        put(SwitchSpeedDetailViewHolder.class.getName(),104);
        put(SwitchSpeedViewHolder.class.getName(),105);
        put(GameSpeedViewHolder.class.getName(),106);
        put(GameRecommendHolder.class.getName(),107);
        put(TopicTextHolder.class.getName(),108);
        put(FragmentHolder.class.getName(),109);
        put(EditorUserHolder.class.getName(),110);
        put(EditorStringHolder.class.getName(),111);
        put(EditorTopicHolder.class.getName(),112);
        // CommentHolder alone resolves to the game detail class at 90. This full name registers
        // the class from the editor holder package as 113.
        put(app.ui.game.editor.holder.CommentHolder.class.getName(),113);
        put(GoodsHolder.class.getName(),114);
        put(EditorOrderHolder.class.getName(),115);
        put(EditorNoneHolder.class.getName(),116);
        put(EditorTitleHolder.class.getName(),117);
        put(QqGroupHolder.class.getName(),118);
        put(ImageHolder.class.getName(),119);
        put(EditorBigImageHolder.class.getName(),120);
        put(EditorBigImagePreviewHolder.class.getName(),121);
        put(ContentTextHolder.class.getName(),122);
        put(EditorLinkHolder.class.getName(),123);
        put(GameInfoAndTagHolder.class.getName(),124);
        put(ExchangeRecordHolder.class.getName(),125);
        put(GiftDetailHolder.class.getName(),126);
        put(StoreGoodsHolder.class.getName(),127);
        put(GiftHolder.class.getName(),128);
        put(ConsumptionDetailHolder.class.getName(),129);
        put(GiftGameHolder.class.getName(),130);
        put(DownloadItemHolder.class.getName(),131);
        put(MsgPushHolder.class.getName(),132);
        put(DownIngHolder.class.getName(),133);
        put(MsgDateHolder.class.getName(),134);
        put(MsgTitleHolder.class.getName(),135);
        put(SystemMsgHolder.class.getName(),136);
        // Same pattern: ApkInfoHolder alone is the app.ui.holder import at 85, while this entry
        // registers the app.view.holder class as 137.
        put(app.view.holder.ApkInfoHolder.class.getName(),137);
        put(GameUpdateHolder.class.getName(),138);
        put(DiscountCouponViewHolder.class.getName(),139);
        put(InitFragment.class.getName(),140);
        put(PictureViewFragment.class.getName(),141);
        put(SettingFragment.class.getName(),142);
        put(VideoEditFragment.class.getName(),143);
        put(GameVideoListFragment.class.getName(),144);
        put(VideoFragment.class.getName(),145);
        put(ArchiveInfoEditFragment.class.getName(),146);
        put(ArchiveDetailFragment.class.getName(),147);
        put(ArchiveHomePagerFragment.class.getName(),148);
        put(GameDetailArchiveWishFragment.class.getName(),149);
        put(GameDetailArchivePagerFragment.class.getName(),150);
        put(UserScoreFragment.class.getName(),151);
        put(UserInfoFragment.class.getName(),152);
        put(UserInfoEditFragment.class.getName(),153);
        // Id 154 is the only one whose case calls ViewInjector instead of constructing a paired
        // object. The map entry itself is written the same way as every other, so the difference
        // lives entirely in the switch.
        put(UserGoogleFrameFragment.class.getName(),154);
        put(HomeAdPagerFragment.class.getName(),155);
        put(HomeImageCarouselFragment.class.getName(),156);
        put(GameCategoryNewFragment.class.getName(),157);
        put(GameCategoryLabelFragment.class.getName(),158);
        put(GameTagPagerFragment.class.getName(),159);
        put(GameEditorDetailFragment.class.getName(),160);
        put(GamePublisherPagerFragment.class.getName(),161);
        put(TagPagerFragment.class.getName(),162);
        put(CommentInfoFragment.class.getName(),163);
        put(GameScoreFragment.class.getName(),164);
        put(GameSpeedListFragment.class.getName(),165);
        put(GameSpeedRecommendAdFragment.class.getName(),166);
        put(GameSpeedDetailFragment2.class.getName(),167);
        put(GameSpeedDetailFragment.class.getName(),168);
        put(FeedbackFragment.class.getName(),169);
        put(SearchRecommendListFragment.class.getName(),170);
        put(SearchHotFragment.class.getName(),171);
        put(SearchRecommendFragment.class.getName(),172);
        put(GameSearchFragment.class.getName(),173);
        put(GameSearchHotFragment.class.getName(),174);
        put(SearchReportFragment.class.getName(),175);
        put(SearchHistoryFragment.class.getName(),176);
        put(GameDetailPagerFragment.class.getName(),177);
        put(DetailReportFragment.class.getName(),178);
        put(GameBtInfoCommitFragment.class.getName(),179);
        put(WelfareFragment.class.getName(),180);
        // Nothing in this map limits which classes may be keys, and bind accepts any Object.
        // WelfarePresenter only needs case 181 to be able to cast its instances to
        // WelfarePresenter.
        put(WelfarePresenter.class.getName(),181);
        put(GameArchiveFragment.class.getName(),182);
        put(GameAppUpdateFragment.class.getName(),183);
        put(MsgPagerFragment.class.getName(),184);
        put(WebViewFragment.class.getName(),185);
        put(GameAppUninstallFragment.class.getName(),186);
        put(GameDownloadFragment.class.getName(),187);
        put(AuthenticationFragment.class.getName(),188);
        put(ReplyPictureFragment.class.getName(),189);
        put(FacePagerFragment.class.getName(),190);
        put(HomeRecommendFragment.class.getName(),191);
        put(HomeVideoHeaderFragment.class.getName(),192);
        put(HomePagerFragment.class.getName(),193);
        put(GameHomeHeaderFragment.class.getName(),194);
        put(ManagerFragment.class.getName(),195);
        put(LoginFragment.class.getName(),196);
        put(RegisterFragment.class.getName(),197);
        put(BindPhoneFragment.class.getName(),198);
        put(ForgotPwdFragment.class.getName(),199);
        put(TabPagerFragment.class.getName(),200);
        put(StoreHeaderView.class.getName(),201);
        put(StoreDetailFragment.class.getName(),202);
        put(StoreFragment.class.getName(),203);
        put(MainFragment.class.getName(),204);
        put(NoticeDialog.class.getName(),205);
        put(ViewClickDialog.class.getName(),206);
        put(ArchiveListDialog.class.getName(),207);
        put(OptionDialog.class.getName(),208);
        put(MessageDialog3.class.getName(),209);
        put(GameReserveFragment.class.getName(),210);
        // This is another member type of SpeedPageAdapter, keyed by its dollar-separated name. Ids
        // carry no grouping, so it sits at 211 while CategoryHolder, from the same outer class, is
        // 19.
        put(SpeedPageAdapter.HelpHolder.class.getName(),211);
        put(ArchiveFullHolder.class.getName(),212);
        put(GamePraiseHolder.class.getName(),213);
        put(PublisherHolder.class.getName(),214);
        put(ButtonsHolder.class.getName(),215);
        put(ApkManagerFragment.class.getName(),216);
        put(DownByWifiFragment.class.getName(),217);
        put(CommentFragment.class.getName(),218);
        // 219 is the highest id. A new entry would take 220 and would also need an import and a
        // case 220 in bind, with a cast to the new class and a break. Without the case, the lookup
        // succeeds but falls into default, and nothing is created for that class.
        put(AppAutoInstallNoticeFragment.class.getName(),219);

    }};

    // Walks the class hierarchy of the owner and creates the binder of every registered class with the given view
    public void bind(Object object,View v){
        // getClass() reports the runtime class, not the declared type, so an owner passed in as
        // Object is still looked up as, say, TipDialog. A null object throws NullPointerException
        // here, before any paired object is created.
        Class c=object.getClass();
        // The do-while runs the body once for the runtime class before the first test, then once
        // for each superclass. If an owner's class and its direct superclass both have entries,
        // the owner's own entry is served first and the superclass's next, and each constructor
        // gets the same view. The most-derived class always comes first.
        do{
            String className;
            Integer id;
            // getName() returns the binary name, the same form the keys were built with. Nested
            // classes are therefore compared in dollar form on both sides and need no special
            // handling here.
            className=c.getName();
            // HashMap.get returns null for any name that is not registered. One lookup is done per
            // level, e.g. three for an owner whose class sits three levels below Object: the
            // runtime class, its parent and its grandparent.
            id=typeIds.get(className);
            // The null test comes before the switch because switching on an Integer unboxes it,
            // and unboxing null throws NullPointerException. Levels with no entry are simply
            // skipped, and the loop moves on to the next superclass.
            if(id !=null){
                // Each case casts to the class whose key has that id. That key equals c's name,
                // and c is in the object's own hierarchy, so the cast matches. If the map and the
                // switch ever disagreed about an id, the cast would throw ClassCastException
                // instead of constructing anything.
                switch(id){
                    case 0:
                        // The new object is not kept: bind returns nothing and stores no reference
                        // to it. The constructor is therefore the only place where this pairing
                        // can act on the owner and the view.
                        new DialogViewBinder( (MessageDialog4)object,v);
                        // break ends this level's work after one constructor. Without it, control
                        // would fall into the next case and cast the same object to that case's
                        // class, which throws ClassCastException unless the object also happens to
                        // be an instance of it.
                        break;
                    case 1:
                        new EditFormBinder( (AddressEditDialog)object,v);
                        break;
                    case 2:
                        new AppListBinder( (AppListPopup)object,v);
                        break;
                    case 3:
                        // Both names are written out because the imported ConfirmDialog and
                        // ConfirmDialogBinder refer to the case_.try_.final_.dialogs classes used
                        // in case 11.
                        new app.main.dialog.ListDialog.ConfirmDialogBinder( (app.main.dialog.ListDialog.ConfirmDialog)object,v);
                        break;
                    case 4:
                        new RealNameBinder( (GradientTipDialog)object,v);
                        break;
                    case 5:
                        new PosterBinder( (GameSpeedDialog)object,v);
                        break;
                    case 6:
                        new InputFormBinder( (InvitationDialog)object,v);
                        break;
                    case 7:
                        new MessageDialogBinder( (MessageDialog)object,v);
                        break;
                    case 8:
                        // Trace for an owner whose runtime class is QuantityDialog: the first pass
                        // finds 8 and constructs BaseDialogBinder with it. The next pass looks up
                        // QuantityDialog's superclass and creates a second object only if that
                        // name is also a key.
                        new BaseDialogBinder( (QuantityDialog)object,v);
                        break;
                    case 9:
                        new GiftDetailDialogBinder( (GiftDetailDialog)object,v);
                        break;
                    case 10:
                        new GiftDialogBinder( (GiftDialog)object,v);
                        break;
                    case 11:
                        new ConfirmDialogBinder( (ConfirmDialog)object,v);
                        break;
                    case 12:
                        new TipDialogBinder( (TipDialog)object,v);
                        break;
                    case 13:
                        new GridBinder( (RegionDialog)object,v);
                        break;
                    case 14:
                        new BindPhoneBinder( (BindPhoneDialog)object,v);
                        break;
                    case 15:
                        new ButtonBinder( (MessageDialog5)object,v);
                        break;
                    case 16:
                        new TaskDialogBinder( (TaskDialog)object,v);
                        break;
                    case 17:
                        new GameRankViewBinder( (GameRankViewHolder)object,v);
                        break;
                    case 18:
                        // The cast targets the nested class GameSpeedPicItem.GameSpeedPicHolder, the
                        // same class whose binary name is the key for id 18.
                        new ItemViewBinder( (GameSpeedPicItem.GameSpeedPicHolder)object,v);
                        break;
                    case 19:
                        // CategoryHolder is reached through its outer class here too, matching the
                        // dollar-form key for id 19.
                        new TagItemClickBinder( (SpeedPageAdapter.CategoryHolder)object,v);
                        break;
                    case 20:
                        new PhotoHolderBinder( (PhotoItemHolder)object,v);
                        break;
                    case 21:
                        new HomeEditorHolderBinder( (HomeEditorHolder)object,v);
                        break;
                    case 22:
                        new HomeRecyclerBinder( (HomeRecyclerHolder2)object,v);
                        break;
                    case 23:
                        new HomeVideoHolderBinder( (HomeVideoHolder)object,v);
                        break;
                    case 24:
                        new ReserveItemBinder( (ReserveItemHolder)object,v);
                        break;
                    case 25:
                        new HomeFourItemBinder( (HomeFourItemHolder)object,v);
                        break;
                    case 26:
                        new VideoIconBinder( (HomeGameHolder)object,v);
                        break;
                    case 27:
                        new HomeTopAdBinder( (HomeAdHolder)object,v);
                        break;
                    case 28:
                        new HomeTitleBinder( (HomeTitleHolder)object,v);
                        break;
                    case 29:
                        new HomeTimelineHolderBinder( (HomeTimelineHolder)object,v);
                        break;
                    case 30:
                        new HomeRecyclerHolderBinder( (HomeRecyclerHolder)object,v);
                        break;
                    case 31:
                        new PraiseItemBinder( (HomeAmwayHolder)object,v);
                        break;
                    case 32:
                        new VideoCategoryHolderBinder( (VideoCategoryHolder)object,v);
                        break;
                    case 33:
                        new LocalVideoHolderBinder( (LocalVideoHolder)object,v);
                        break;
                    case 34:
                        new BannerHolderBinder( (BannerHolder)object,v);
                        break;
                    case 35:
                        new HomeCategoryBinder( (HomeVideoCategoryHolder)object,v);
                        break;
                    case 36:
                        new UserVideoHolderBinder( (UserVideoHolder)object,v);
                        break;
                    case 37:
                        new GameSearchHotKeywordHolderBinder( (GameSearchHotKeywordHolder)object,v);
                        break;
                    case 38:
                        new VideoItemViewBinder( (VideoListItemHolder)object,v);
                        break;
                    case 39:
                        new CommentViewHolderBinder( (CommentViewHolder)object,v);
                        break;
                    case 40:
                        // Across passes no class name repeats, since each step moves to a
                        // different superclass. One bind call therefore runs a given case at most
                        // once and creates at most one object per class in the owner's hierarchy.
                        new ArchiveNameInitializer( (ArchiveFullCountHolder)object,v);
                        break;
                    case 41:
                        new FooterViewInitializer( (ArchiveFooterHolder)object,v);
                        break;
                    case 42:
                        new ArchiveItemViewInitializer( (ArchiveInfoHolder)object,v);
                        break;
                    case 43:
                        new ArchiveClickInitializer( (ArchiveClickHolder)object,v);
                        break;
                    case 44:
                        new CountTextInitializer( (ArchiveCountHolder)object,v);
                        break;
                    case 45:
                        // An owner that matches no key at any level still makes the loop visit
                        // every superclass up to Object, and bind then returns having created
                        // nothing. No exception, return value or log signals the miss, so a
                        // forgotten entry shows up only as views that were never wired.
                        new GameTopItemBinder( (GameListHolder)object,v);
                        break;
                    case 46:
                        new BigListItemBinder( (BigListItemHolder)object,v);
                        break;
                    case 47:
                        new GameDownloadListViewBinder( (GameDownloadListViewHolder)object,v);
                        break;
                    case 48:
                        new TitleBarImageRecyclerInjector( (RecommendTypeListViewHolder)object,v);
                        break;
                    case 49:
                        new GameHelperBannerInjector( (GameHelperBannerHolder)object,v);
                        break;
                    case 50:
                        new RecommendTypeInjector( (GameInfoListViewHolder)object,v);
                        break;
                    case 51:
                        new RecommendTypeViewBinder( (RecommendTypeHolder)object,v);
                        break;
                    case 52:
                        new TagBgHolderInjector( (TagBgHolder)object,v);
                        break;
                    case 53:
                        new HomeIndexAreaInjector( (HomeIndexAreaHolder)object,v);
                        break;
                    case 54:
                        new AssistPlugHolderInjector( (AssistPlugHolder)object,v);
                        break;
                    case 55:
                        new ActivityBannerInjector( (ActivityBannerHolder)object,v);
                        break;
                    case 56:
                        new TitleBarRecyclerInjector( (AuxiliaryToolViewHolder)object,v);
                        break;
                    case 57:
                        new GridRecommendTypeViewBinder( (GridRecommendTypeViewHolder)object,v);
                        break;
                    case 58:
                        new GameHelperListViewBinder( (GameHelperListViewHolder)object,v);
                        break;
                    case 59:
                        new GameItemBinder( (GameItemHolder)object,v);
                        break;
                    case 60:
                        // Which case runs depends only on the id found, not on where the case
                        // stands in the switch. Moving cases around changes nothing as long as
                        // each label keeps its own cast and constructor.
                        new GameTagViewBinder( (AssistCategoryHolder)object,v);
                        break;
                    case 61:
                        new TextViewBinder( (HomeBannerHolder)object,v);
                        break;
                    case 62:
                        new ImageTextBinder( (GameInfoHolder)object,v);
                        break;
                    case 63:
                        new AssistPlugItemBinder( (AssistPlugItemHolder)object,v);
                        break;
                    case 64:
                        new CarouselBinder( (CarouselHolder)object,v);
                        break;
                    case 65:
                        new BannerItemBinder( (BannerItemHolder)object,v);
                        break;
                    case 66:
                        new GameIconInjector( (GameInfoHolder2)object,v);
                        break;
                    case 67:
                        new LargerPicItemBinder( (LargerPicItemHolder)object,v);
                        break;
                    case 68:
                        new GameTagBinder( (GameTagHolder)object,v);
                        break;
                    case 69:
                        // Qualified because the imported HomeTitleBinder and HomeTitleHolder are
                        // the app.home.holder classes of case 28. This case pairs the holder2
                        // classes registered at 69.
                        new app.home.holder2.HomeTitleBinder( (app.home.holder2.HomeTitleHolder)object,v);
                        break;
                    case 70:
                        new GameLogViewBinder( (GameVersionLogHolder)object,v);
                        break;
                    case 71:
                        new HomeTodayItemBinder( (HomeLargeItemHolder)object,v);
                        break;
                    case 72:
                        new GameSpeedItemViewFinder( (GameSpeedItemHolder)object,v);
                        break;
                    case 73:
                        new GameHelperTypeViewFinder( (GameHelperTypeHolder)object,v);
                        break;
                    case 74:
                        new SearchTagViewBinder( (SearchTagViewHolder)object,v);
                        break;
                    case 75:
                        new CommentPlaceholderViewBinder( (CommentPlaceholderViewHolder)object,v);
                        break;
                    case 76:
                        new TimeViewBinder( (TimeViewHolder)object,v);
                        break;
                    case 77:
                        new CommentItemViewFinder( (CommentItemHolder)object,v);
                        break;
                    case 78:
                        new ActivityViewBinder( (ActivityViewHolder)object,v);
                        break;
                    case 79:
                        new CommentHeaderBinder( (CommentHeaderHolder)object,v);
                        break;
                    case 80:
                        // The cast names the comment-package CommentItemHolder registered at 80.
                        // The unqualified one, at case 77, goes to CommentItemViewFinder instead.
                        new CommentItemBinder( (app.ui.holder.comment.CommentItemHolder)object,v);
                        break;
                    case 81:
                        new AdGameViewFinder( (AdViewHolder)object,v);
                        break;
                    case 82:
                        new GameDownloadHolderBinder( (GameSpecialViewHolder)object,v);
                        break;
                    case 83:
                        new CommentItemViewBinder( (CommentItemViewHolder)object,v);
                        break;
                    case 84:
                        new GridLayoutBinder( (GameTagViewHolder2)object,v);
                        break;
                    case 85:
                        new ApkInfoHolderBinder( (ApkInfoHolder)object,v);
                        break;
                    case 86:
                        new NativeAdViewFinder( (NativeAdHolder)object,v);
                        break;
                    case 87:
                        new GameSpecialCategoryViewFinder( (GameSpecialCategoryHolder)object,v);
                        break;
                    case 88:
                        new GameDetailTextBinder( (GameTagViewHolder)object,v);
                        break;
                    case 89:
                        new NoticeBinder( (NoticeHolder)object,v);
                        break;
                    case 90:
                        new CommentBinder( (CommentHolder)object,v);
                        break;
                    case 91:
                        new ArticleBinder( (GameVersionHolder)object,v);
                        break;
                    case 92:
                        new CompanyInfoBinder( (GameDetailCompanyHolder)object,v);
                        break;
                    case 93:
                        new HotKeywordBinder( (GameDetailTagsHolder)object,v);
                        break;
                    case 94:
                        new ContactListBinder( (ContactListHolder)object,v);
                        break;
                    case 95:
                        new GameHelperHolderBinder( (GameHelperHolder)object,v);
                        break;
                    case 96:
                        new PictureBinder( (PictureTagHolder)object,v);
                        break;
                    case 97:
                        new TopicBinder( (TopicHolder)object,v);
                        break;
                    case 98:
                        new ScrollArticleBinder( (TopArticleHolder)object,v);
                        break;
                    case 99:
                        // The full name is needed because the unqualified GameTagHolder in case 68
                        // is the app.home.holder2 class, while 99 registers
                        // app.ui.holder.GameTagHolder.
                        new GameTagViewFinder( (app.ui.holder.GameTagHolder)object,v);
                        break;
                    case 100:
                        new GameInfoViewBinder( (GameInfoViewHolder)object,v);
                        break;
                    case 101:
                        new GameSearchAssistHolderBinder( (GameSearchAssistHolder)object,v);
                        break;
                    case 102:
                        new GameListHolderBinder( (GameInfoViewHolder2)object,v);
                        break;
                    case 103:
                        new GameCategoryViewBinder( (GameCategoryViewHolder)object,v);
                        break;
                    case 104:
                        new SwitchSpeedDetailViewBinder( (SwitchSpeedDetailViewHolder)object,v);
                        break;
                    case 105:
                        new SwitchSpeedViewBinder( (SwitchSpeedViewHolder)object,v);
                        break;
                    // bind passes the object cast to the registered class rather than to its
                    // runtime class. GameSpeedViewBinder here therefore receives instances of
                    // GameSpeedViewHolder and of any unregistered subclass of it in the same way.
                    case 106:
                        new GameSpeedViewBinder( (GameSpeedViewHolder)object,v);
                        break;
                    case 107:
                        new GameDownloadItemViewFinder( (GameRecommendHolder)object,v);
                        break;
                    case 108:
                        new TopicTextBinder( (TopicTextHolder)object,v);
                        break;
                    case 109:
                        new RecommendFrameBinder( (FragmentHolder)object,v);
                        break;
                    case 110:
                        new EditorUserHolderBinder( (EditorUserHolder)object,v);
                        break;
                    case 111:
                        new SubtitleBinder( (EditorStringHolder)object,v);
                        break;
                    case 112:
                        new EditorTopicHolderBinder( (EditorTopicHolder)object,v);
                        break;
                    case 113:
                        // The editor package CommentHolder is qualified to keep it apart from the
                        // game detail CommentHolder that case 90 casts to.
                        new GameEditorCommentBinder( (app.ui.game.editor.holder.CommentHolder)object,v);
                        break;
                    case 114:
                        new GoodsBinder( (GoodsHolder)object,v);
                        break;
                    case 115:
                        new OrderLayoutBinder( (EditorOrderHolder)object,v);
                        break;
                    case 116:
                        new EditorNoneHolderBinder( (EditorNoneHolder)object,v);
                        break;
                    case 117:
                        new EditorTitleBinder( (EditorTitleHolder)object,v);
                        break;
                    case 118:
                        new QqGroupBinder( (QqGroupHolder)object,v);
                        break;
                    case 119:
                        new ImageBinder( (ImageHolder)object,v);
                        break;
                    case 120:
                        new EditorBigImageBinder( (EditorBigImageHolder)object,v);
                        break;
                    case 121:
                        new EditorBigImagePreviewHolderBinder( (EditorBigImagePreviewHolder)object,v);
                        break;
                    case 122:
                        new ContentTextBinder( (ContentTextHolder)object,v);
                        break;
                    case 123:
                        new TitleBinder( (EditorLinkHolder)object,v);
                        break;
                    case 124:
                        // This is app.ui.holder.ItemViewBinder. The unqualified ItemViewBinder in
                        // case 18 is the app.ui.adapter2 import, so the full name selects a
                        // different constructor for GameInfoAndTagHolder.
                        new app.ui.holder.ItemViewBinder( (GameInfoAndTagHolder)object,v);
                        break;
                    case 125:
                        new ActionHeaderBinder( (ExchangeRecordHolder)object,v);
                        break;
                    case 126:
                        new GiftDetailBinder( (GiftDetailHolder)object,v);
                        break;
                    case 127:
                        new StoreGoodsBinder( (StoreGoodsHolder)object,v);
                        break;
                    case 128:
                        new GiftBinder( (GiftHolder)object,v);
                        break;
                    case 129:
                        new SummaryHeaderBinder( (ConsumptionDetailHolder)object,v);
                        break;
                    case 130:
                        new GiftGameBinder( (GiftGameHolder)object,v);
                        break;
                    case 131:
                        new DownloadItemViewBinder( (DownloadItemHolder)object,v);
                        break;
                    case 132:
                        new MsgPushViewBinder( (MsgPushHolder)object,v);
                        break;
                    case 133:
                        new DownIngViewBinder( (DownIngHolder)object,v);
                        break;
                    case 134:
                        new MsgDateViewBinder( (MsgDateHolder)object,v);
                        break;
                    case 135:
                        new MsgTitleViewBinder( (MsgTitleHolder)object,v);
                        break;
                    case 136:
                        new SystemMsgViewBinder( (SystemMsgHolder)object,v);
                        break;
                    case 137:
                        // Casts to the app.view.holder ApkInfoHolder registered at 137. The
                        // imported ApkInfoHolder at case 85 is the app.ui.holder class.
                        new ApkInfoViewBinder( (app.view.holder.ApkInfoHolder)object,v);
                        break;
                    case 138:
                        new GameUpdateViewBinder( (GameUpdateHolder)object,v);
                        break;
                    case 139:
                        new DiscountCouponBinder( (DiscountCouponViewHolder)object,v);
                        break;
                    case 140:
                        // Trace for an unregistered subclass of InitFragment: the first pass finds
                        // no key and does nothing. The second pass looks up InitFragment, gets 140
                        // and lands here, and later passes continue through InitFragment's own
                        // superclasses.
                        new InitFragmentBinder( (InitFragment)object,v);
                        break;
                    case 141:
                        new PictureViewInitializer( (PictureViewFragment)object,v);
                        break;
                    case 142:
                        new SettingViewBinder( (SettingFragment)object,v);
                        break;
                    case 143:
                        new InputBarBinder( (VideoEditFragment)object,v);
                        break;
                    case 144:
                        new HeaderBinder( (GameVideoListFragment)object,v);
                        break;
                    case 145:
                        // Every object created in one bind call gets the same View v that the
                        // caller passed. Nothing here checks it, so a null view reaches the
                        // constructor unchanged.
                        new VideoViewBinder( (VideoFragment)object,v);
                        break;
                    case 146:
                        new ArchiveInfoEditBinder( (ArchiveInfoEditFragment)object,v);
                        break;
                    case 147:
                        new ArchiveDetailBinder( (ArchiveDetailFragment)object,v);
                        break;
                    case 148:
                        new ArchiveHomePagerHolder( (ArchiveHomePagerFragment)object,v);
                        break;
                    case 149:
                        new ArchiveWishBinder( (GameDetailArchiveWishFragment)object,v);
                        break;
                    case 150:
                        new GameDetailArchivePagerBinder( (GameDetailArchivePagerFragment)object,v);
                        break;
                    case 151:
                        new UserScoreFragmentBinder( (UserScoreFragment)object,v);
                        break;
                    case 152:
                        new UserInfoBinder( (UserInfoFragment)object,v);
                        break;
                    case 153:
                        new UserInfoEditBinder( (UserInfoEditFragment)object,v);
                        break;
                    case 154:
                        // The owner goes to the shared ViewInjector uncast, and no object is
                        // constructed here. Because there is no cast, this case does not throw
                        // ClassCastException even if the map entry for 154 named another class.
                        ViewInjector.getInstance().inject(object,v);
                        break;
                    case 155:
                        new AdPagerViewBinder( (HomeAdPagerFragment)object,v);
                        break;
                    case 156:
                        new ImageCarouselViewBinder( (HomeImageCarouselFragment)object,v);
                        break;
                    case 157:
                        new GameCategoryNewViewBinder( (GameCategoryNewFragment)object,v);
                        break;
                    case 158:
                        new GameCategoryLabelViewBinder( (GameCategoryLabelFragment)object,v);
                        break;
                    case 159:
                        new GameTagPagerViewBinder( (GameTagPagerFragment)object,v);
                        break;
                    case 160:
                        new VideoDetailViewBinder( (GameEditorDetailFragment)object,v);
                        break;
                    case 161:
                        new HorizontalScrollBinder( (GamePublisherPagerFragment)object,v);
                        break;
                    case 162:
                        new TagPagerViews( (TagPagerFragment)object,v);
                        break;
                    case 163:
                        new CommentInfoBinder( (CommentInfoFragment)object,v);
                        break;
                    case 164:
                        new GameScoreBinder( (GameScoreFragment)object,v);
                        break;
                    case 165:
                        new SpeedDetailViewBinder( (GameSpeedListFragment)object,v);
                        break;
                    case 166:
                        new RecommendAdViewBinder( (GameSpeedRecommendAdFragment)object,v);
                        break;
                    case 167:
                        // bind catches no exceptions. If a constructor such as this one throws,
                        // the exception leaves bind, and the superclasses above this level are
                        // never looked up, so their paired objects are never created.
                        new FragmentViewBinder( (GameSpeedDetailFragment2)object,v);
                        break;
                    case 168:
                        new GameSpeedDetailBinder( (GameSpeedDetailFragment)object,v);
                        break;
                    case 169:
                        new FeedbackViewBinder( (FeedbackFragment)object,v);
                        break;
                    case 170:
                        new SearchRecommendListBinder( (SearchRecommendListFragment)object,v);
                        break;
                    case 171:
                        new KeywordGridBinder( (SearchHotFragment)object,v);
                        break;
                    case 172:
                        new SearchRecommendBinder( (SearchRecommendFragment)object,v);
                        break;
                    case 173:
                        new GameSearchFragmentBinder( (GameSearchFragment)object,v);
                        break;
                    case 174:
                        new SearchHotBinder( (GameSearchHotFragment)object,v);
                        break;
                    case 175:
                        new GameSearchViewBinder( (SearchReportFragment)object,v);
                        break;
                    case 176:
                        new SearchHistoryBinder( (SearchHistoryFragment)object,v);
                        break;
                    case 177:
                        new GameDetailHeaderBinder( (GameDetailPagerFragment)object,v);
                        break;
                    case 178:
                        new DetailReportViewBinder( (DetailReportFragment)object,v);
                        break;
                    case 179:
                        new GameBtInfoCommitBinder( (GameBtInfoCommitFragment)object,v);
                        break;
                    case 180:
                        // For a WelfareFragment instance, the first pass reaches 180 here.
                        // WelfarePresenter's case 181 runs in the same call only if
                        // WelfarePresenter appears among WelfareFragment's superclasses, since
                        // only the superclass chain is searched.
                        new WelfareFragmentBinder( (WelfareFragment)object,v);
                        break;
                    case 181:
                        new WelfareViewBinder( (WelfarePresenter)object,v);
                        break;
                    case 182:
                        new ProfileViewBinder( (GameArchiveFragment)object,v);
                        break;
                    case 183:
                        new GameAppUpdateFragmentBinder( (GameAppUpdateFragment)object,v);
                        break;
                    case 184:
                        new MsgPagerBinder( (MsgPagerFragment)object,v);
                        break;
                    case 185:
                        new WebViewBinder( (WebViewFragment)object,v);
                        break;
                    case 186:
                        new CustomLetterViewBinder( (GameAppUninstallFragment)object,v);
                        break;
                    case 187:
                        new GameDownloadViewBinder( (GameDownloadFragment)object,v);
                        break;
                    case 188:
                        new AuthenticationViewBinder( (AuthenticationFragment)object,v);
                        break;
                    case 189:
                        new ReplyPictureBinder( (ReplyPictureFragment)object,v);
                        break;
                    case 190:
                        new FacePagerBinder( (FacePagerFragment)object,v);
                        break;
                    case 191:
                        new HomeRecommendBinder( (HomeRecommendFragment)object,v);
                        break;
                    case 192:
                        new HomeTabViewHolder( (HomeVideoHeaderFragment)object,v);
                        break;
                    case 193:
                        new HomeSearchBinder( (HomePagerFragment)object,v);
                        break;
                    case 194:
                        new HomeHeaderIndicatorInjector( (GameHomeHeaderFragment)object,v);
                        break;
                    case 195:
                        new ReservePageBinder( (ManagerFragment)object,v);
                        break;
                    case 196:
                        // An anonymous subclass of LoginFragment declared inside some class has a
                        // runtime name ending in a dollar sign and a number, which is not a key.
                        // It reaches this case only on the second pass, after its own name misses.
                        new LoginViewBinder( (LoginFragment)object,v);
                        break;
                    case 197:
                        new RegisterViewBinder( (RegisterFragment)object,v);
                        break;
                    case 198:
                        new PhoneCodeViewBinder( (BindPhoneFragment)object,v);
                        break;
                    case 199:
                        new ForgotPwdViewBinder( (ForgotPwdFragment)object,v);
                        break;
                    case 200:
                        new TabPagerBinder( (TabPagerFragment)object,v);
                        break;
                    case 201:
                        new StoreHeaderBinder( (StoreHeaderView)object,v);
                        break;
                    case 202:
                        new StoreDetailFragmentBinder( (StoreDetailFragment)object,v);
                        break;
                    case 203:
                        new StoreFragmentBinder( (StoreFragment)object,v);
                        break;
                    case 204:
                        // bind keeps no record of earlier calls. Calling it twice for the same
                        // MainFragment constructs MainViewBinder twice, and nothing here prevents
                        // or detects repeat calls.
                        new MainViewBinder( (MainFragment)object,v);
                        break;
                    case 205:
                        new NoticeClickHelper( (NoticeDialog)object,v);
                        break;
                    case 206:
                        new ShareDialogBinder( (ViewClickDialog)object,v);
                        break;
                    case 207:
                        new ArchiveListBinder( (ArchiveListDialog)object,v);
                        break;
                    case 208:
                        new OptionDialogBinder( (OptionDialog)object,v);
                        break;
                    case 209:
                        new MessageDialogBinder2( (MessageDialog3)object,v);
                        break;
                    case 210:
                        new ReserveViewHolder( (GameReserveFragment)object,v);
                        break;
                    case 211:
                        // HelpHolder is a member of SpeedPageAdapter, like CategoryHolder in case
                        // 19, so the cast names it through the outer class, matching its
                        // dollar-form key.
                        new HelpHeaderBinder( (SpeedPageAdapter.HelpHolder)object,v);
                        break;
                    case 212:
                        new ArchiveButtonsInitializer( (ArchiveFullHolder)object,v);
                        break;
                    case 213:
                        new FooterBinder( (GamePraiseHolder)object,v);
                        break;
                    case 214:
                        new PublisherHolderBinder( (PublisherHolder)object,v);
                        break;
                    case 215:
                        new EditorItemBinder( (ButtonsHolder)object,v);
                        break;
                    case 216:
                        new ThreeButtonBinder( (ApkManagerFragment)object,v);
                        break;
                    case 217:
                        new TwoButtonBinder( (DownByWifiFragment)object,v);
                        break;
                    case 218:
                        new CommentViewBinder( (CommentFragment)object,v);
                        break;
                    case 219:
                        // This is the last case, and its id 219 is the highest key, so a case for
                        // 220 belongs after it when a new entry is added to typeIds.
                        new HomeAttentionFragmentBinder( (AppAutoInstallNoticeFragment)object,v);
                        break;
                    // Reached only by an id that is in typeIds but has no case label. Such a
                    // lookup succeeds yet creates nothing, and bind moves on to the superclass
                    // without any error.
                    default:
                        break;
                }
            }
            // getSuperclass walks classes only, so interfaces the owner implements are never
            // looked up. The loop stops once c becomes Object, which is never looked up itself, so
            // a class declared directly under Object gets a single pass.
            c=c.getSuperclass();
        }while (!c.equals(Object.class));
    }

}
