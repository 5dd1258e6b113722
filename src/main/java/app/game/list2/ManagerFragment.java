/*
 * Shows the signed-in user's account page: a header with avatar, nickname, VIP state and a coupon
 * dot, a four-column grid of common tools and a four-column grid of game services. The fragment
 * registers itself with four notifiers when its view is initialized and removes itself from the
 * same four in onDestroy. User-info callbacks drive the header and rebuild the tool list, since
 * several tool entries depend on login, inviter-binding and phone-binding state. Taps on grid
 * items are routed by each item's icon resource id to the presenter or to the navigators, and many
 * routes first require login. Vertical scroll distance is summed into scrollOffset and passed to
 * the title bar helper.
 */
package app.game.list2;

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

import app.ui.base.BaseViewHolder2;
import app.ui.base.ListPageAdapter;
import app.common.listener.ValueSupplier;
import app.core.contract.user.UserInfoListener;
import app.dialog.ShareDialog;
import app.ui.page.MenuFragment;
import case_.try_.throws_.mine.MinePage;
import app.image.ChannelManager;
import app.image.ClipboardUtils;
import app.image.ImageLoader;
import app.message.ConfigManager;
import app.message.RealNameAuthUtils;
import app.message.ScoreDayRecordNotifier;
import app.emoji.DialogManager;
import app.emoji.ToolbarScrollHelper;
import app.core.manager.common.time.DateFormatter;
import app.navigation.LoginNavigator;
import app.navigation.WebPageNavigator;
import app.tracking.events.HomeNewsEvents;
import app.tracking.events.ShareHelper;
import app.pay.huawei.ListenerHub;
import app.pay.huawei.UserInfoNotifier;
import app.pay.huawei.UserManager;
import app.util.AppLogger;
import app.util.DisplayHelper;
import app.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import cn.jaldenex.R;
import cn.jaldenex.bean.store.ScoreDayRecordBean;
import cn.jaldenex.bean.user.UserInfoBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.custom.CustomNestedScrollView;
import cn.jaldenex.widget.recycler.CustomRecyclerView;
import cn.jaldenex.widget.text.manager.UserManagerItemView;
import cn.jaldenex.widget.toolbar.ActionBasicLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import org.jetbrains.annotations.NotNull;

public class ManagerFragment extends MenuFragment<MinePage> implements UserInfoListener {

    /**
     * Request code passed to openInviteLogin from the invite entry; onIndexChanged compares
     * incoming indexes against it, so an index of 10 opens the invite code dialog and any other
     * index does nothing.
     */
    public final int loginRequestCode = 10;

    @FindView(R.id.sm)
    public CustomRecyclerView toolRecyclerView;

    @FindView(R.id.Hr)
    public ImageView couponDotView;

    @FindView(R.id.Dm)
    public ImageView headIconView;

    @FindView(R.id.Cm)
    public TextView nicknameView;

    @FindView(R.id.Em)
    public ImageView vipIconView;

    @FindView(R.id.Bm)
    public TextView vipActionView;

    @FindView(R.id.Am)
    public TextView vipExpireView;

    @FindView(R.id.um)
    public ImageView noticeIconView;

    /**
     * Declared here but never assigned in the code shown, so both stay null.
     */
    public UserManagerItemView accountItemView, couponItemView;

    // 工具区
    public ToolListAdapter toolListAdapter;

    /**
     * Share dialog for the share-app entry, built on the first tap and reused after that; it stays
     * null until then.
     */
    public ShareDialog shareHelper;

    /**
     * Running sum of vertical scroll deltas from the nested scroll view. It is never reset, so
     * deltas of 20 and then -5 leave it at 15.
     */
    public float scrollOffset = 0f;

    // 游戏服务
    @FindView(R.id.fA)
    public RecyclerView gameRecyclerView;

    /**
     * Adapter for the game-service grid, filled once from buildGameItems when the content view is
     * created.
     */
    public ToolAdapter gameAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.d6;
    }

    @Override
    public int getNavigationIconRes() {
        return 0;
    }

    @Override
    public int getMenuRes() {
        return R.menu.native__2;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.Gm;
    }

    @Override
    public String getPageName() {
        return "ManagerFragment";
    }

    /**
     * Registers for score, user, user-info and hub callbacks; onDestroy removes the fragment from
     * the same four notifiers in the same order, so the two lists must change together.
     */
    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        toolbar.setSelectedState(true);
        ScoreDayRecordNotifier.getInstance().addListener(this);
        UserManager.getInstance().addListener(this);
        UserInfoNotifier.getInstance().addListener(this);
        ListenerHub.getInstance().addListener(this);
    }

    /**
     * When logged in, records the gift tracking event and opens the orders page; otherwise it
     * shows the login page with an empty source string and the TRUE flag.
     */
    @ViewClick(2131297517)
    public void onUserInfoClick(View v) {
        if (UserManager.getInstance().isLogin()) {
            ShareHelper.trackMyGifts();
            LoginNavigator.openMyOrders(activity);
        } else {
            LoginNavigator.showLoginOnce(activity, "", Boolean.TRUE);
        }
    }

    /**
     * Logged-in users get the free-speed web popup; everyone else is sent to the default login
     * page instead.
     */
    @ViewClick(2131297509)
    public void onClickVip() {
        if (UserManager.getInstance().isLogin()) {
            WebPageNavigator.openFreeSpeedPopup(activity);
        } else {
            LoginNavigator.openLoginDefault(activity);
        }
    }

    /**
     * Only the Ew menu item is handled here (message center, tab 0), and the call still falls
     * through to super so the base class can handle it too.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.Ew) {
            presenter.openMessageCenter(0);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onIndexChanged(int index) {
        if (loginRequestCode == index) {
            presenter.showInviteCodeDialog();
        }
    }

    /**
     * bean is dereferenced for logging before the login check, so callers must never pass null.
     * The header is filled from the bean only while UserManager reports a login; otherwise it is
     * reset to defaults, whatever the bean holds.
     */
    @Override
    public void onUserInfo(UserInfoBean bean) {
        AppLogger.logDebugTag("onUpdateUserInfo=" + bean.nickName);
        if (UserManager.getInstance().isLogin()) {
            ImageLoader.loadCircle(headIconView, bean.headIcon);
            nicknameView.setText(bean.nickName);
            vipActionView.setVisibility(View.VISIBLE);
            vipActionView.setClickable(true);
            // When VIP is active, the expiry text uses the Pj format string with endTime rendered
            // by formatDateDash; otherwise both the expiry text and the VIP icon are removed from
            // layout.
            if (UserManager.isVipActive(bean)) {
                vipExpireView.setText(LibApplication.instance.getString(R.string.Pj, DateFormatter.getInstance().formatDateDash(bean.endTime)));
                vipExpireView.setVisibility(View.VISIBLE);
                vipIconView.setVisibility(View.VISIBLE);
            } else {
                vipExpireView.setVisibility(View.GONE);
                vipIconView.setVisibility(View.GONE);
            }
            if (bean.hasDiscountCoupons()) {
                couponDotView.setVisibility(View.VISIBLE);
            } else {
                couponDotView.setVisibility(View.GONE);
            }

            // Rebuilds the tool grid on every logged-in update, because inviter and phone binding
            // decide whether the H9 and I9 entries appear.
            initToolList();
        } else {
            // Logged-out reset: the head view's loader tags are cleared before the default avatar
            // is set. The VIP icon and action become INVISIBLE, which keeps their layout space,
            // while the expiry text and coupon dot become GONE.
            ImageLoader.getInstance().clearTags(headIconView);
            headIconView.setImageResource(R.drawable.Wb);
            nicknameView.setText(R.string.ii);

            vipIconView.setVisibility(View.INVISIBLE);
            vipExpireView.setVisibility(View.GONE);
            vipActionView.setVisibility(View.INVISIBLE);
            vipActionView.setClickable(false);
            couponDotView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScore(ScoreDayRecordBean bean) {

    }

    /**
     * A mode change reloads the user center for that mode and then the coupon info.
     */
    @Override
    public void onModeChanged(int mode) {
        presenter.loadUserCenter(mode);
        presenter.loadCouponInfo();
    }

    @Override
    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Linear search for the first tool whose title equals toolName, scrolling to its adapter
     * position. If nothing matches, no scroll happens; later duplicates are ignored.
     */
    @Override
    public void scrollToTool(String toolName) {
        int itemCount = toolListAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (ToolItem.titleOf(toolListAdapter.getItem(i)).equals(toolName)) {
                toolRecyclerView.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    public void onShareAction() {
        HomeNewsEvents.trackMineMessageCenter();
    }

    public interface OnItemClickListener {
        void onItemClick(ToolItem item);
    }

    /**
     * Holder for the common-tool grid cells. The click listener is captured at construction, so
     * the adapter's listener must be set before any holder is created.
     */
    public static class ToolViewHolder extends BaseViewHolder2<ToolItem> {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView arrowView;
        public OnItemClickListener listener;

        public ToolViewHolder(View itemView, RecyclerView.Adapter adapter, OnItemClickListener listener) {
            super(itemView, adapter);
            titleView = (TextView) itemView.findViewById(R.id.qw);
            subtitleView = (TextView) itemView.findViewById(R.id.pw);
            arrowView = (ImageView) itemView.findViewById(R.id.jt);
            this.listener = listener;
        }

        /**
         * The icon is drawn as the title's top compound drawable. A fresh click listener is
         * installed on each bind so the tap reports the item currently bound, not one from an
         * earlier reuse of the cell.
         */
        @Override
        public void bind(final ToolItem item, int position) {
            super.bind(item, position);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconResId(), 0, 0);
            titleView.setText(item.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            // Subtitle is null for every item the code shown builds, so this usually sets empty
            // text.
            subtitleView.setText(item.getSubtitle());
        }
    }

    /**
     * Adapter for the common-tool grid. Every cell uses layout q7, and holders receive whatever
     * listener is set at the moment they are created.
     */
    public class ToolListAdapter extends ListPageAdapter<ToolItem> {

        public OnItemClickListener listener;

        @Override
        public int getLayoutId(Context context, int viewType) {
            return R.layout.q7;
        }

        @Override
        public BaseViewHolder2<ToolItem> getHolderForType(View view, int viewType) {
            return new ToolViewHolder(view, this, listener);
        }

        @Override
        public ToolItem getItem(int position) {
            return super.getItem(position);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

    }

    /**
     * Builds the common-tool list in a fixed order, adding conditional entries in place: the FAQ
     * entry only when a FAQ URL is configured, H9 only when no inviter is bound, I9 only when a
     * phone is bound, then the config-gated group and account entries and the real-name entry. A
     * logged-in user with an inviter and no phone therefore sees neither H9 nor I9.
     */
    private void initToolList() {
        ArrayList<ToolItem> items = new ArrayList<>();
        items.add(new ToolItem(R.drawable.F9, "我关注的"));
        if (!TextUtils.isEmpty(ConfigManager.getInstance().getFaqUrl())) {
            items.add(new ToolItem(R.drawable.E9, "常见问题"));
        }
        items.add(new ToolItem(R.drawable.T9, "兑换会员"));
        items.add(new ToolItem(R.drawable.L9, "分享APP"));

        if (!UserManager.getInstance().isBindInviter()) {
            items.add(new ToolItem(R.drawable.H9, LibApplication.instance.getString(R.string.b7)));
        }
        if (UserManager.getInstance().isBindPhone()) {
            items.add(new ToolItem(R.drawable.I9, LibApplication.instance.getString(R.string.c7)));
        }

        if (ConfigManager.getInstance().isOfficialGroupShow()) {
            items.add(new ToolItem(R.drawable.K9, "官方玩家群"));
        }
        if (ConfigManager.getInstance().isOfficialAccountShow()) {
            items.add(new ToolItem(R.drawable.C9, "官方公众号"));
        }
        items.add(new ToolItem(R.drawable.J9, "隐私政策"));
        if (RealNameAuthUtils.getInstance().isRealNameOpen()) {
            items.add(new ToolItem(R.drawable.D9, "实名认证"));
        }
        items.add(new ToolItem(R.drawable.W9, "用户协议"));
        // Replaces the whole list and refreshes all cells, so repeated calls never add duplicate
        // entries.
        toolListAdapter.setItems(items);
        toolListAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike onUserInfoClick, this opens the orders page without checking login.
     */
    @ViewClick(2131297515)
    public void onMyOrdersClick() {
        ShareHelper.trackMyGifts();
        LoginNavigator.openMyOrders(activity);
    }

    @ViewClick(2131297505)
    public void onShowActivity(View view) {
        presenter.openVipPage();
    }

    @ViewClick(2131297516)
    public void onLogin(View v) {
        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.showLoginOnce(activity, "", Boolean.TRUE);
        }
    }

    @Override
    public void onBackClicked() {
    }

    @ViewClick(2131297511)
    public void onSettingsClick() {
        if (UserManager.getInstance().isLogin()) {
            presenter.openAccountSettingsPage();
        } else {
            LoginNavigator.openLoginDefault(activity);
        }
    }

    @ViewClick(2131297512)
    public void onRedeemClick() {
        if (UserManager.getInstance().isLogin()) {
            presenter.exchangeCoupon();
        } else {
            LoginNavigator.openLoginDefault(activity);
        }
    }

    /**
     * checkLogin returns true only when the user may continue, so the task center opens just in
     * that case.
     */
    @ViewClick(2131297519)
    public void onWithdrawClick(View v) {
        if (UserManager.getInstance().checkLogin("", Boolean.TRUE)) {
            presenter.openTaskCenter();
        }
    }

    /**
     * Builds a grid section title: full width, 47dp tall, 8dp bottom margin, 15dp left padding,
     * vertically centered, fake-bold text in colour w2. The LinearLayout params assume the parent
     * accepts them.
     */
    public View createSectionHeader(String title) {
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayHelper.getInstance().dpToPx(47.0F));
        lp.bottomMargin = DisplayHelper.getInstance().dpToPx(8.0F);
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(getContext().getResources().getColor(R.color.w2));
        tv.getPaint().setFakeBoldText(true);
        tv.setText(title);
        tv.setPadding(DisplayHelper.getInstance().dpToPx(15.0F), 0, 0, 0);
        return tv;
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        toolbar.setSelected(false);

        // Four columns; the decoration and divider settings belong to the custom recycler view.
        toolRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        toolRecyclerView.setDecorationSizeDp(44, 13);
        toolRecyclerView.setDividerDrawable(new ColorDrawable(LibApplication.instance.getResources().getColor(R.color.p1)));

        toolListAdapter = new ToolListAdapter();
        toolRecyclerView.addHeaderView(createSectionHeader("常用工具"));
        // The listener is set before setAdapter and before initToolList, so every holder created
        // later captures it. Routing is by icon resource id, so each entry added in initToolList
        // needs a unique icon that matches a case here; an id with no case does nothing.
        toolListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ToolItem item) {
                int iconResId = ToolItem.iconResOf(item);
                switch (iconResId) {
                    case R.drawable.F9:
                        MinePage.openFollowList(0);
                        break;
                    case R.drawable.E9:
                        presenter.openCommonQuestions();
                        break;
                    case R.drawable.T9:
                        if (UserManager.getInstance().checkLogin("", Boolean.TRUE)) {
                            presenter.exchangeCoupon();
                        }
                        break;
                    // The share dialog is built once from the share title, description and URL
                    // read at that moment. Later config changes are not applied to the cached
                    // dialog.
                    case R.drawable.L9:
                        ShareHelper.trackShareApp();
                        if (shareHelper == null) {
                            ShareDialog dialog = new ShareDialog(activity);
                            dialog.setTitle(ConfigManager.getInstance().getShareTitle());
                            dialog.setDescription(ConfigManager.getInstance().getShareDescription());
                            dialog.setTargetUrl(ConfigManager.getInstance().getShareUrl());
                            shareHelper = dialog;
                        }
                        DialogManager.getInstance().showDialogFor(shareHelper);
                        break;
                    // Logged-in users without a bound phone go to the invite login with
                    // loginRequestCode, which later comes back through onIndexChanged; users with
                    // a bound phone get the invite code dialog directly.
                    case R.drawable.H9:
                        if (UserManager.getInstance().checkLogin("", Boolean.TRUE)) {
                            if (!UserManager.getInstance().isBindPhone()) {
                                LoginNavigator.openInviteLogin(activity, UserManager.getInstance().getLoginInfoInstance(), "", loginRequestCode);
                            } else {
                                presenter.showInviteCodeDialog();
                            }
                        }
                        break;
                    case R.drawable.B9:
                        if (UserManager.getInstance().checkLogin("", Boolean.TRUE)) {
                            presenter.openAccountBuyPage();
                        }
                        break;
                    // Copies the user's invite code to the clipboard, shows a short toast and then
                    // asks the presenter for the invite count.
                    case R.drawable.I9:
                        if (UserManager.getInstance().checkLogin("", Boolean.TRUE)) {
                            ClipboardUtils.setClipboardText(activity, UserManager.getInstance().getInviteCode());
                            ToastUtils.getInstance().showShortImmediate("邀请码已复制");
                            presenter.showInviteCount();
                        }
                        break;
                    // Opens the group only when a group value is configured; an empty value makes
                    // the tap do nothing.
                    case R.drawable.K9:
                        if (!TextUtils.isEmpty(ConfigManager.getInstance().getWapQqGroup())) {
                            presenter.openQqGroup();
                        }
                        break;
                    case R.drawable.C9:
                        presenter.openFeedback();
                        break;
                    case R.drawable.J9:
                        presenter.openPrivacy();
                        break;
                    case R.drawable.D9:
                        if (UserManager.getInstance().checkLogin("", Boolean.TRUE)) {
                            presenter.openRealNameAuth();
                        }
                        break;
                    case R.drawable.W9:
                        presenter.openService();
                        break;
                }
            }
        });
        toolRecyclerView.setAdapter(toolListAdapter);

        initToolList();

        gameRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Game-service taps are routed by icon id in the same way: A9 recharge, B9 account
        // purchase after a login check, M9 the plugin page.
        gameAdapter = new ToolAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(ToolItem item) {
                switch (ToolItem.iconResOf(item)) {
                    case R.drawable.A9:
                        presenter.openRecharge();
                        break;

                    case R.drawable.B9:
                        if (UserManager.getInstance().checkLogin("", Boolean.TRUE)) {
                            presenter.openAccountBuyPage();
                        }
                        break;

                    case R.drawable.M9:
                        presenter.openGooglePlugin();
                        break;
                }
            }
        });
        gameRecyclerView.setAdapter(gameAdapter);
        // The header is added after the adapter is attached. The emptiness check below looks only
        // at the data list, so a header alone does not keep the grid visible.
        gameAdapter.addHeaderView(createSectionHeader("游戏服务"));
        gameAdapter.setList(buildGameItems());
        if (gameAdapter.getData().isEmpty()) {
            // INVISIBLE rather than GONE, so an empty game grid still takes up its space in the
            // layout.
            gameRecyclerView.setVisibility(View.INVISIBLE);
        }

        CustomNestedScrollView nestedScrollView = (CustomNestedScrollView) contentView.findViewById(R.id.Hm);
        // Nested scrolling is turned off on the outer scroll view; scroll deltas reach the title
        // bar only through the listener below.
        nestedScrollView.setNestedScrollingEnabled(false);
        nestedScrollView.setOnScrollListener(new CustomNestedScrollView.OnScrollListener() {
            @Override
            public void onScroll(View target, int dx, int dy) {
                // 累计纵向滚动距离，并据此更新标题栏
                addScrollOffset(ManagerFragment.this, dy);
                // The title bar is updated from the running offset, with a threshold supplied as
                // 30dp converted to pixels on each call.
                ToolbarScrollHelper.updateOnSlide(getTitleBar(ManagerFragment.this), new ValueSupplier() {
                    @Override
                    public int getValue() {
                        return DisplayHelper.getInstance().dpToPx(30.0F);
                    }
                }, "", getScrollOffset(ManagerFragment.this));
            }
        });
    }

    /**
     * Static accessors let the anonymous scroll listener read and update fragment state.
     * addScrollOffset returns the new sum.
     */
    public static float addScrollOffset(final ManagerFragment fragment, float add) {
        return fragment.scrollOffset += add;
    }

    public static float getScrollOffset(final ManagerFragment fragment) {
        return fragment.scrollOffset;
    }

    public static ActionBasicLayout getTitleBar(final ManagerFragment fragment) {
        return fragment.toolbar;
    }

    /**
     * One grid entry. The icon resource id doubles as the routing key in both click listeners.
     * badgeType 0 hides the badge, 1 selects drawable x9, and any other value selects y9.
     */
    public static class ToolItem {
        public CharSequence title;
        public int iconResId;
        public CharSequence subtitle;
        // 角标类型，0 表示不显示角标
        public int badgeType = 0;

        /**
         * Chains to the full constructor with a null subtitle and badge type 0.
         */
        public ToolItem(int iconResId, CharSequence title) {
            this(iconResId, title, null);
        }

        public ToolItem(int iconResId, CharSequence title, CharSequence subtitle) {
            this(iconResId, title, subtitle, 0);
        }

        public ToolItem(int iconResId, CharSequence title, CharSequence subtitle, int badgeType) {
            this.iconResId = iconResId;
            this.title = title;
            this.subtitle = subtitle;
            this.badgeType = badgeType;
        }

        public static CharSequence titleOf(ToolItem item) {
            return item.title;
        }

        public static int iconResOf(ToolItem item) {
            return item.iconResId;
        }

        public static int badgeTypeOf(ToolItem item) {
            return item.badgeType;
        }

        public CharSequence getTitle() {
            return title;
        }

        public int getIconResId() {
            return iconResId;
        }

        public CharSequence getSubtitle() {
            return subtitle;
        }

        public int getBadgeType() {
            return badgeType;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScoreDayRecordNotifier.getInstance().removeListener(this);
        UserManager.getInstance().removeListener(this);
        UserInfoNotifier.getInstance().removeListener(this);
        ListenerHub.getInstance().removeListener(this);
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
    }

    /**
     * Builds the game-service entries from channel and config checks; the list may be empty, which
     * hides the grid. The plugin and account-purchase entries both require
     * ChannelManager.isShowBuy and that their title is not among the market channels.
     */
    private List<ToolItem> buildGameItems() {
        List<ToolItem> items = new ArrayList<>();

        boolean isGoogleCanShow = ConfigManager.getInstance().isGooglePluginEnabled() &&
                ChannelManager.isShowBuy() &&
                !ChannelManager.isChannelInMarket("谷歌套件");
        if (isGoogleCanShow) {
            items.add(new ToolItem(R.drawable.M9, "谷歌套件"));
        }

        boolean isAccountCanBuy = ConfigManager.getInstance().isAccountBuyEnabled() &&
                ChannelManager.isShowBuy() &&
                !ChannelManager.isChannelInMarket("账号购买") &&
                ConfigManager.getInstance().isAccountBuyEnabled();

        if (isAccountCanBuy) {
            // 账号购买排在第二位，列表不足两项时排在首位
            int accountIndex = 1;
            if (items.size() <= 1) {
                accountIndex = 0;
            }
            // The badge type comes from config, so ToolAdapter shows x9, y9 or no badge depending
            // on that value.
            items.add(accountIndex, new ToolItem(R.drawable.B9, "账号购买", null, ConfigManager.getInstance().getAccountBuyBadgeType()));
        }

        // The proxy entry needs a non-empty URL, a channel that does not list it, and the enabled
        // flag; it is always added last.
        String gameProxyUrl = ConfigManager.getInstance().getGameProxyUrl();
        if (!TextUtils.isEmpty(gameProxyUrl) &&
                !ChannelManager.isChannelInMarket("游戏代充") &&
                ConfigManager.getInstance().isGameProxyEnabled()) {
            items.add(new ToolItem(R.drawable.A9, "游戏代充"));
        }

        return items;
    }


    /**
     * Quick-adapter version of the tool cell for the game grid. Unlike ToolViewHolder, it drives
     * the badge view from badgeType and leaves the subtitle untouched.
     */
    public class ToolAdapter extends BaseQuickAdapter<ToolItem, BaseViewHolder> {

        public OnItemClickListener listener;

        public ToolAdapter(OnItemClickListener listener) {
            super(R.layout.q7);
            this.listener = listener;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, ToolItem item) {
            TextView titleView = holder.getView(R.id.qw);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconResId(), 0, 0);
            titleView.setText(item.getTitle());
            // Visibility and image are both set on every bind because cells are reused; a badge
            // type of 0 hides the view, although y9 is still assigned to it.
            holder.getView(R.id.jt).setVisibility(ToolItem.badgeTypeOf(item) == 0 ? View.GONE : View.VISIBLE);
            holder.setImageResource(R.id.jt, ToolItem.badgeTypeOf(item) == 1 ? R.drawable.x9 : R.drawable.y9);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }
}
