/*
 * Drives the account and services page: a user header, a grid of common tools and a list of game
 * services. `onUpdateUserInfo`, called by the presenter, fills the header from the login state and
 * rebuilds the tool grid. The shared `ServiceItem` type feeds both adapters, and tap handlers
 * switch on each item's icon resource to pick a presenter call. Listeners are added to four
 * manager singletons in `loadPresenterData` and removed in `onDestroy`. `initView` must run before
 * `onUpdateUserInfo` or `buildToolList`, because those use `toolAdapter`, which is created there.
 */
package cn.jaldenex.fragment.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.util.DebugLog;
import base.common.util.DisplayUtil;
import base.common.util.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.ScoreDayRecordBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.fragment.base.MenuFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.custom.CustomNestedScrollView;
import cn.jaldenex.widget.recycler.BaseHolder;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.text.manager.UserManagerItemView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import org.jetbrains.annotations.NotNull;

import app.core.callback.OffsetProvider;
import app.core.dialog.ShareDialog;
import app.core.helper.ImageLoader;
import app.core.helper.InviteHelper;
import app.core.helper.ServiceHelper;
import app.core.helper.account.AccountManager;
import app.core.helper.account.ResultNotifier;
import app.core.helper.account.VpnManager;
import app.core.helper.action.ClickTracker;
import app.core.helper.action.FeedbackHelper;
import app.core.helper.config.AppConfig;
import app.core.helper.config.RealNameManager;
import app.core.helper.config.SettingsManager;
import app.core.helper.navigation.LoginNavigator;
import app.core.helper.navigation.WebPageLauncher;
import app.core.helper.ui.DialogManager;
import app.core.helper.ui.TopBarHelper;
import app.core.helper.ui.format.DateFormatter;
import app.core.presenter.manager.GameSpeedPresenter;
import app.core.view.manager.ManagerView;

public class ManagerFragment extends MenuFragment<GameSpeedPresenter>
        implements ManagerView {

    /**
     * Request code checked by onLoginResult; the bind-phone tap passes the same literal 10, so a
     * finished bind refreshes user info.
     */
    public final int loginRequestCode = 10;

    /**
     * Created on the first share tap and reused afterwards, so share title, content and image are
     * read from AppConfig only once.
     */
    public ShareDialog shareDialog;

    public UserManagerItemView userItemView;

    public UserManagerItemView userItemView2;

    /**
     * 金刚区
     */
    @FindView(R.id.manager_tool_grid)
    public CustomRecyclerView serviceGrid;

    /**
     * Created in initView; null until then, so buildToolList must not run earlier.
     */
    public ToolAdapter toolAdapter;

    @FindView(R.id.manager_service_list)
    public RecyclerView serviceList;

    public MoreServiceAdapter serviceAdapter;

    @FindView(R.id.manager_avatar)
    public ImageView avatarView;

    /**
     * 用户名称
     */
    @FindView(R.id.manager_nickname)
    public TextView nicknameView;

    @FindView(R.id.manager_login_text)
    public TextView loginText;

    /**
     * 优惠券小红点
     */
    @FindView(R.id.manager_coupon)
    public ImageView couponBadge;

    @FindView(R.id.manager_message)
    public ImageView messageIcon;

    /**
     * 会员图标
     */
    @FindView(R.id.manager_vip_icon)
    public ImageView vipIcon;

    /**
     * 会员过期时间
     */
    @FindView(R.id.manager_vip_expire)
    public TextView vipExpireText;

    /**
     * Running sum of every scrollY the scroll listener reports, passed to TopBarHelper.animate.
     */
    public float scrollOffset;

    /**
     * 代金券
     */
    @ViewClick(2131297427)
    public void onClickCoupon() {
        // Logged-in users go straight to the coupon page; others are only sent to login, and this
        // method does not open coupons after login.
        if (AccountManager.getInstance().isLogin()) {
            presenter.openCoupon();
        } else {
            LoginNavigator.openLogin(activity);
        }
    }

    /**
     * 礼包界面
     */
    @ViewClick(2131297428)
    public void onClickGift() {
        // Same login gate as the coupon click: gifts open only for a logged-in user.
        if (AccountManager.getInstance().isLogin()) {
            presenter.openGift();
        } else {
            LoginNavigator.openLogin(activity);
        }
    }

    /**
     * 会员中心
     */
    @ViewClick(2131297425)
    public void onClickMembership() {

        // The membership page is opened here directly, not through the presenter.
        if (AccountManager.getInstance().isLogin()) {
            WebPageLauncher.openMembership(activity);
        } else {
            LoginNavigator.openLogin(activity);
        }
    }

    /**
     * 设置
     */
    @ViewClick(2131297421)
    public void onClickSetting(View view) {
        // Settings open without any login check.
        presenter.openSettings();
    }

    /**
     * 消息通知
     */
    @ViewClick(2131297432)
    public void onClickNotice(View view) {
        // Only the logged-out case does anything here; a logged-in tap has no effect in this
        // method.
        if (!AccountManager.getInstance().isLogin()) {
            LoginNavigator.openLoginForResult(activity, "", true);
        }
    }

    /**
     * 用户个人中心
     */
    @ViewClick(2131297431)
    public void onClickAccount() {
        // The click is tracked before navigating, and the account screen opens whatever the login
        // state.
        ClickTracker.trackAccountClick();
        LoginNavigator.openAccount(activity);
    }

    /**
     * VIP中心
     */
    @ViewClick(2131297435)
    public void onVipClick(View view) {
        // presenter.openVip runs only when checkLogin returns true; otherwise nothing more happens
        // here.
        if (AccountManager.getInstance().checkLogin("", true)) {
            presenter.openVip();
        }
    }

    /**
     * 登录按钮
     */
    @ViewClick(2131297433)
    public void onAvatarClick(View view) {
        // A logged-in tap opens the account screen, as onClickAccount does; a logged-out tap
        // starts login for a result.
        if (AccountManager.getInstance().isLogin()) {
            ClickTracker.trackAccountClick();
            LoginNavigator.openAccount(activity);
        } else {
            LoginNavigator.openLoginForResult(activity, "", true);
        }
    }

    /**
     * Tells the base class which view id is the pull-to-refresh layout that onStopRefresh later
     * stops.
     */
    @Override
    public int getRefreshLayoutId() {
        return R.id.manager_refresh_layout;
    }

    @Override
    public void onLoginResult(int requestCode) {
        // Only request code 10 triggers a refresh; any other code is ignored.
        if (loginRequestCode == requestCode) {
            presenter.refreshUserInfo();
        }
    }

    /**
     * userInfoBean must be non-null: its nickName is read for the log before any check.
     */
    @Override
    public void onUpdateUserInfo(UserInfoBean userInfoBean) {
        DebugLog.log("onUpdateUserInfo=" + userInfoBean.nickName);
        // Login state comes from AccountManager, not from the bean, so a bean delivered after
        // logout still shows the logged-out header.
        if (AccountManager.getInstance().isLogin()) {
            ImageLoader.load(avatarView, userInfoBean.headIcon);
            nicknameView.setText(userInfoBean.nickName);
            // 可点击
            loginText.setVisibility(View.VISIBLE);
            loginText.setClickable(true);

            // A valid membership shows the icon and its formatted end time; otherwise both are
            // hidden with GONE.
            if (AccountManager.isVipValid(userInfoBean)) {
                vipExpireText.setText(LibApplication.application.getString(R.string.vip_expire_time, DateFormatter.getInstance().format(userInfoBean.endTime)));
                vipExpireText.setVisibility(View.VISIBLE);
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                vipExpireText.setVisibility(View.GONE);
                vipIcon.setVisibility(View.GONE);
            }
            if (userInfoBean.hasDiscountCoupons()) {
                couponBadge.setVisibility(View.VISIBLE);
            } else {
                couponBadge.setVisibility(View.GONE);
            }
            // The tool grid is rebuilt on every logged-in update because its entries depend on VIP
            // and bound-phone state.
            buildToolList();
        } else {
            ImageLoader.getInstance().clear(avatarView);
            avatarView.setImageResource(R.drawable.ic_default_avatar);
            nicknameView.setText(R.string.manager_not_login);
            // The VIP icon is INVISIBLE, not GONE, so it keeps its layout space while logged out.
            vipIcon.setVisibility(View.INVISIBLE);
            vipExpireText.setVisibility(View.GONE);
            loginText.setVisibility(View.INVISIBLE);
            loginText.setClickable(false);

            couponBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole tool list in fixed order, including some entries only when a config flag
     * or account state allows. For example, a non-VIP with a bound phone gets both bind-phone and
     * invite entries, while a VIP without a bound phone gets neither. setData replaces the
     * adapter's items, then notifyDataSetChanged redraws the grid.
     */
    private void buildToolList() {
        ArrayList<ServiceItem> items = new ArrayList<>();
        items.add(new ServiceItem(R.drawable.ic_manager_follow, "我关注的"));
        if (!TextUtils.isEmpty(AppConfig.getInstance().getFaqUrl())) {
            items.add(new ServiceItem(R.drawable.ic_manager_faq, "常见问题"));
        }
        items.add(new ServiceItem(R.drawable.ic_manager_exchange_vip, "兑换会员"));
        items.add(new ServiceItem(R.drawable.ic_manager_share, "分享APP"));
        // The bind-phone entry depends on VIP status, not on whether a phone is bound.
        if (!AccountManager.getInstance().isVip()) {
            items.add(new ServiceItem(R.drawable.ic_manager_bind_phone, LibApplication.application.getString(R.string.manager_bind_phone)));
        }
        if (AccountManager.getInstance().isBoundPhone()) {
            items.add(new ServiceItem(R.drawable.ic_manager_invite, LibApplication.application.getString(R.string.manager_invite_code)));
        }
        if (AppConfig.getInstance().isQqGroupEnabled()) {
            items.add(new ServiceItem(R.drawable.ic_manager_player_group, "官方玩家群"));
        }
        if (AppConfig.getInstance().isOfficialAccountEnabled()) {
            items.add(new ServiceItem(R.drawable.ic_manager_official_account, "官方公众号"));
        }
        items.add(new ServiceItem(R.drawable.ic_manager_privacy, "隐私政策"));
        if (RealNameManager.getInstance().isEnabled()) {
            items.add(new ServiceItem(R.drawable.ic_manager_real_name, "实名认证"));
        }
        items.add(new ServiceItem(R.drawable.ic_manager_agreement, "用户协议"));

        toolAdapter.setData(items);
        toolAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the game-service list once, from config flags and ServiceHelper checks. A service
     * that ServiceHelper reports as installed under the same title is left out.
     */
    private List<ServiceItem> buildServiceList() {
        List<ServiceItem> items = new ArrayList<>();
        if (AppConfig.getInstance().isGoogleTabEnabled()
                && ServiceHelper.isSupported()
                && !ServiceHelper.isInstalled("谷歌套件")) {
            items.add(new ServiceItem(R.drawable.ic_manager_google, "谷歌套件"));
        }
        if (AppConfig.getInstance().isAccountTradeEnabled()
                && ServiceHelper.isSupported()
                && !ServiceHelper.isInstalled("账号购买")) {
            // 账号购买
            if (AppConfig.getInstance().isAccountTradeEnabled()) {
                // At this point only the Google entry can precede, so size is 0 or 1 and index is
                // 0. For example, with Google present, account trade is inserted at 0 and Google
                // moves to position 1.
                int index = items.size() <= 1 ? 0 : 1;
                items.add(index, new ServiceItem(R.drawable.ic_manager_account_trade, "账号购买", null, AppConfig.getInstance().getAccountBadge()));
            }
        }
        // Game recharge needs a non-empty proxy-game URL and the proxy-game flag, but not
        // ServiceHelper.isSupported.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getProxyGameUrl())
                && !ServiceHelper.isInstalled("游戏代充")) {
            if (AppConfig.getInstance().isProxyGameEnabled()) {
                items.add(new ServiceItem(R.drawable.ic_manager_game_recharge, "游戏代充"));
            }
        }
        return items;
    }

    /**
     * Linear scan over the tool grid's items; the first item whose title equals name is selected,
     * and no match leaves the selection unchanged.
     */
    @Override
    public void selectToolByName(String name) {
        ToolAdapter adapter = toolAdapter;
        int count = adapter.getItemCount();
        CharSequence title;
        for (int i = 0; i < count; i++) {
            title = ServiceItem.getTitleOf(adapter.getItem(i));
            if (title.equals(name)) {
                adapter.selectItem(i);
                break;
            }
        }
    }

    /**
     * Builds a bold, full-width section header 47dp tall, with an 8dp bottom margin and 15dp left
     * padding; -1 is MATCH_PARENT. It uses getContext(), so the fragment must be attached when
     * called.
     */
    public View createSectionTitle(String text) {
        DisplayUtil display = DisplayUtil.getInstance();
        TextView view = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1, display.dp(47)
        );
        params.bottomMargin = display.dp(8);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setTextColor(getContext().getResources().getColor(R.color.manager_section_title));
        view.getPaint().setFakeBoldText(true);
        view.setText(text);
        view.setPadding(display.dp(15), 0, 0, 0);
        return view;
    }

    /**
     * The four listener registrations here are undone one for one in onDestroy; removing either
     * side would leak this fragment or leave it unregistered.
     */
    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        toolbar.setCollapsible(true);

        SettingsManager.getInstance().addListener(this);
        AccountManager.getInstance().addListener(this);
        VpnManager.getInstance().addListener(this);
        ResultNotifier.getInstance().addListener(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        toolbar.setSelected(false);

        // Four columns per row.
        serviceGrid.setLayoutManager(new GridLayoutManager(activity, 4));
        serviceGrid.setSpacing(44, 13);

        serviceGrid.setDivider(new ColorDrawable(LibApplication.application.getResources().getColor(R.color.manager_divider)));
        toolAdapter = new ToolAdapter();
        serviceGrid.addHeaderView(createSectionTitle("常用工具"));
        // The icon resource identifies the tapped entry, so each tool needs a distinct icon; a new
        // tool with no case here does nothing on tap. The listener must be set before setAdapter,
        // because createViewHolder hands the current listener to each holder.
        toolAdapter.setListener(item -> {
            switch (ServiceItem.getIconResOf(item)) {
                case R.drawable.ic_manager_follow: {
                    // 我关注的
                    GameSpeedPresenter.openFollow(0);
                    break;
                }
                case R.drawable.ic_manager_faq: {
                    // 常见问题
                    presenter.openFaq();
                    break;
                }
                case R.drawable.ic_manager_exchange_vip: {
                    // 兑换会员
                    if (AccountManager.getInstance().checkLogin("", true)) {
                        presenter.openExchange();
                    }
                    break;
                }
                case R.drawable.ic_manager_share: {
                    // 分享APP
                    ClickTracker.trackShareClick();
                    // The dialog is built lazily on first tap and kept in the field, so later taps
                    // reuse the same instance.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(activity);
                        shareDialog.setTitle(AppConfig.getInstance().getShareTitle());
                        shareDialog.setContent(AppConfig.getInstance().getShareContent());
                        shareDialog.setImageUrl(AppConfig.getInstance().getShareImage());
                    }
                    DialogManager.getInstance().show(shareDialog);
                    break;
                }
                case R.drawable.ic_manager_bind_phone: {
                    // 绑定手机
                    if (!AccountManager.getInstance().checkLogin("", true)) {
                        // A logged-out user stops here; checkLogin decides whether anything else
                        // happens.
                        return;
                    }
                    if (!AccountManager.getInstance().isBoundPhone()) {
                        // An unbound user goes to binding with request code 10, and on return
                        // onLoginResult refreshes user info. A bound user gets an immediate
                        // refresh instead.
                        LoginNavigator.openBindPhone(activity, AccountManager.getInstance().getPhone(), "", 10);
                        return;
                    }
                    presenter.refreshUserInfo();
                    break;
                }
                case R.drawable.ic_manager_invite: {
                    // 邀请码
                    if (AccountManager.getInstance().checkLogin("", true)) {
                        InviteHelper.copyInviteCode(activity, AccountManager.getInstance().getInviteCode());
                        ToastHelper.getInstance().show("邀请码已复制");
                        presenter.openInvite();
                    }
                    break;
                }
                case R.drawable.ic_manager_privacy: {
                    presenter.openPrivacy();
                    break;
                }
                case R.drawable.ic_manager_player_group: {
                    // 官方玩家群
                    if (!TextUtils.isEmpty(AppConfig.getInstance().getQqGroupUrl())) {
                        presenter.openQqGroup();
                    }
                    break;
                }
                case R.drawable.ic_manager_official_account:
                    // 官方公众号
                    presenter.openOfficialAccount();
                    break;
                case R.drawable.ic_manager_account_trade:
                    // 账号购买
                    if (AccountManager.getInstance().checkLogin("", true)) {
                        presenter.openAccountTrade();
                    }
                    break;
                case R.drawable.ic_manager_agreement:
                    // 用户协议
                    presenter.openUserAgreement();
                    break;
                case R.drawable.ic_manager_real_name:
                    if (AccountManager.getInstance().checkLogin("", true)) {
                        presenter.openRealName();
                    }
            }
        });

        serviceGrid.setAdapter(toolAdapter);
        // Fills the grid once at creation; onUpdateUserInfo rebuilds it later when the account
        // state changes.
        buildToolList();

        serviceList.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // The service list has its own tap switch; account trade is handled in both switches
        // because it can appear in either place.
        serviceList.setAdapter(serviceAdapter = new MoreServiceAdapter(item -> {
            switch (ServiceItem.getIconResOf(item)) {
                case R.drawable.ic_manager_google:
                    presenter.openGoogle();
                    break;
                case R.drawable.ic_manager_account_trade:
                    if (AccountManager.getInstance().checkLogin("", true)) {
                        presenter.openAccountTrade();
                    }
                    break;
                case R.drawable.ic_manager_game_recharge:
                    presenter.openGameAgent();
                    break;
            }
        }));

        // Called before the data is supplied, with the same section-title view builder the tool
        // grid uses for its header.
        serviceAdapter.continue__2(createSectionTitle("游戏服务"));
        serviceAdapter.J0(buildServiceList());

        // The list is set INVISIBLE, so it keeps its space, only when no service qualified.
        // Nothing shown here makes it visible again, because the list is built only in initView.
        if (serviceAdapter.getData().isEmpty()) {
            serviceList.setVisibility(View.INVISIBLE);
        }

        // Nested scrolling is turned off, and toolbar motion is driven only by this view's scroll
        // callbacks.
        CustomNestedScrollView scrollView = (CustomNestedScrollView) view.findViewById(R.id.manager_scroll_view);
        scrollView.setNestedScrollingEnabled(false);
        scrollView.setOnScrollListener(new CustomNestedScrollView.OnScrollListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY) {
                // Each callback adds its scrollY to the total, which is then passed with a fixed
                // 30dp offset to TopBarHelper.animate.
                scrollOffset += scrollY;
                TopBarHelper.animate(toolbar, new OffsetProvider() {
                    @Override
                    public int getOffset() {
                        return DisplayUtil.getInstance().dp(30);
                    }
                }, "", scrollOffset);
            }
        });
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_manager;
    }

    @Override
    public int getNavigationIconRes() {
        // Zero here means no navigation icon resource is supplied for this page.
        return 0;
    }

    @Override
    public void onNavigationClick() {

    }

    /**
     * The more item opens the presenter's menu, and super still receives every item, handled or
     * not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_manager_more) {
            presenter.openMoreMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSecondaryAction() {
        FeedbackHelper.openFeedback();
    }

    @Override
    public String getFragmentName() {
        return "ManagerFragment";
    }

    /**
     * The tab is selected in the presenter before the tabs are refreshed.
     */
    @Override
    public void onTabSelected(int index) {
        presenter.selectTab(index);
        presenter.refreshTabs();
    }

    @Override
    public void onScoreRecordLoaded(ScoreDayRecordBean record) {

    }

    @Override
    public void onStopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void presenterRefresh() {
        super.presenterRefresh();
    }

    /**
     * Removes this fragment from the same four managers it joined in loadPresenterData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        SettingsManager.getInstance().removeListener(this);
        AccountManager.getInstance().removeListener(this);
        VpnManager.getInstance().removeListener(this);
        ResultNotifier.getInstance().removeListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_manager;
    }

    /**
     * One entry shared by the tool grid and the service list. iconRes doubles as the entry's
     * identity in tap handlers, and badgeType picks the badge in MoreServiceAdapter.
     */
    public static class ServiceItem {

        public CharSequence titleText;
        public CharSequence subtitle;
        public int iconRes;
        public int badgeType = 0;

        /**
         * The shorter constructors chain to the full one with a null subtitle and badge 0, which
         * means no badge.
         */
        public ServiceItem(int icon, CharSequence title) {
            this(icon, title, null);
        }

        public ServiceItem(int icon, CharSequence title, CharSequence subtitle) {
            this(icon, title, subtitle, 0);
        }

        /**
         * Static accessors read the fields directly, so a null item throws.
         */
        public static int getIconResOf(ServiceItem item) {
            return item.iconRes;
        }

        public static CharSequence getTitleOf(ServiceItem item) {
            return item.titleText;
        }

        public static int getBadgeOf(ServiceItem item) {
            return item.badgeType;
        }

        public ServiceItem(int icon, CharSequence title, CharSequence subtitle, int badgeType) {
            this.iconRes = icon;
            this.titleText = title;
            this.subtitle = subtitle;
            this.badgeType = badgeType;
        }

        public CharSequence getTitleText() {
            return titleText;
        }

        public int getIconResId() {
            return iconRes;
        }

        public CharSequence getSubtitle() {
            return subtitle;
        }

        public int getBadgeType() {
            return badgeType;
        }
    }

    /**
     * View holder for tool-grid entries. The click target is the whole item view, not just the
     * title.
     */
    public static class ServiceHolder extends BaseHolder<ServiceItem> {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView badgeView;

        public ItemClickListener listener;

        public ServiceHolder(View view, RecyclerView.Adapter adapter, ItemClickListener listener) {
            super(view, adapter);

            titleView = (TextView) view.findViewById(R.id.item_service_title);
            subtitleView = (TextView) view.findViewById(R.id.item_service_subtitle);
            badgeView = (ImageView) view.findViewById(R.id.item_service_badge);
            this.listener = listener;
        }

        @Override
        public void bindItem(ServiceItem item, int position) {
            super.bindItem(item, position);
            // The icon is drawn above the title text as its top compound drawable.
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconResId(), 0, 0);
            titleView.setText(item.getTitleText());
            // The click listener is replaced on each bind, so it always reports the item now bound
            // to this recycled view.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            subtitleView.setText(item.getSubtitle());
        }
    }

    /**
     * Non-static inner adapter for the tool grid. Each holder keeps the listener it was given at
     * creation, so changing the listener later does not reach holders that already exist.
     */
    public class ToolAdapter extends BaseViewAdapter<ServiceItem> {

        public ItemClickListener listener;

        @Override
        public ServiceItem getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public int getItemLayout(Context context, int viewType) {
            return R.layout.item_manager_service;
        }

        @Override
        public BaseHolder<ServiceItem> createViewHolder(View view, int viewType) {
            return new ServiceHolder(view, this, listener);
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }
    }

    public interface ItemClickListener {
        void onItemClick(ServiceItem item);
    }

    /**
     * Adapter for the game-service list; it reuses the tool item layout and adds badge handling.
     */
    public class MoreServiceAdapter extends BaseQuickAdapter<ServiceItem, BaseViewHolder> {

        public ItemClickListener listener;

        public MoreServiceAdapter(ItemClickListener listener) {
            super(R.layout.item_manager_service);
            this.listener = listener;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, ServiceItem item) {
            TextView textView = holder.getView(R.id.item_service_title);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconResId(), 0, 0);
            textView.setText(item.getTitleText());
            // Badge 0 hides the badge; 1 shows the primary image, and any other value shows the
            // secondary one. For example, a badgeType of 2 is visible with the secondary image.
            holder.getView(R.id.item_service_badge).setVisibility(ServiceItem.getBadgeOf(item) == 0 ? View.GONE : View.VISIBLE);
            holder.setImageResource(R.id.item_service_badge, ServiceItem.getBadgeOf(item) == 1 ? R.drawable.ic_service_badge_primary : R.drawable.ic_service_badge_secondary);

            // The click listener is rebound on each convert so that recycled views report their
            // current item.
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }
    }

}
