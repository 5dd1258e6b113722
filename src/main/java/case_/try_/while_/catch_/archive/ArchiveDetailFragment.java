/*
 * Shows an archive's detail page: a comment list with a header describing the archive, a download
 * button, and a comment input fragment that starts hidden. onContentViewCreated adds the input
 * fragment hidden, and the comment icon later shows it. configureRecyclerView creates the header,
 * and onViewInitialized fills it through bindArchiveItem and attaches the button. bindArchiveItem
 * registers with ArchiveDetailDispatcher and, in preview, with ArchiveDispatcher; onArchive then
 * reloads comments and onArchiveBean refreshes name and remark. Each loaded page updates the
 * comment count label and the empty-comment notice.
 */
package case_.try_.while_.catch_.archive;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.ListPageAdapter;
import app.archive.cache.DownloadInfo;
import app.ui.page.FragmentHelper;
import app.ui.page.LinearListFragment;
import app.message.ConfigManager;
import app.emoji.DialogManager;
import case_.try_.finally_.throws_.archive.ArchiveDetailDispatcher;
import case_.try_.finally_.throws_.archive.ArchiveDispatcher;
import case_.try_.finally_.throws_.praisehelper.ArchivePraiseHelper;
import app.navigation.ArchiveNavigator;
import app.navigation.IntentNavigator;
import app.ui.adapter2.CommentMultiItem;
import case_.try_.public_.presenter.BasePresenter;
import archive.comment.CommentListFragment;
import app.common.view.item.CommentCallback;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.archive.ArchiveBtnView;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.util.DisplayHelper;
import app.util.ViewUtils;

public class ArchiveDetailFragment extends LinearListFragment<CommentListFragment, CommentItemBean> implements CommentCallback {
    /**
     * Filled through the FindView annotation or by ArchiveDetailBinder.
     */
    @FindView(R.id.tb)
    public ArchiveBtnView archiveButton;
    @FindView(R.id.ub)
    public ImageView commentIcon;
    /**
     * These text views are taken from the header in bindArchiveItem; onPageLoadedWithMore and
     * onArchiveBean use them, so they need that call first.
     */
    public TextView commentCountView;
    public ArchiveCommentFragment commentFragment;
    public View headerView;
    public TextView nameView;
    public TextView remarkView;
    public TextView sizeView;
    public TextView emptyCommentView;

    /**
     * Static accessors that let the anonymous header listener reach the activity and presenter.
     */
    public static Activity activityOf(ArchiveDetailFragment fragment) {
        return fragment.activity;
    }

    public static BasePresenter presenterOf(ArchiveDetailFragment fragment) {
        return fragment.presenter;
    }

    @ViewClick(2131296936)
    public void showCommentFragment(View view) {
        // Shows the fragment created in onContentViewCreated, so that must have run before the
        // icon is tapped.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.show(this.commentFragment);
        FragmentHelper.commitSafely(transaction);
    }

    @Override
    public void onPageLoadedWithMore(EntityResponseBean<ArrayDataBean<CommentItemBean>> entityResponseBean, boolean hasMore) {
        super.onPageLoadedWithMore(entityResponseBean, hasMore);
        // Example: a totalCount of 12 shows "(12)"; a count of 0 also shows the empty-comment
        // notice in the header.
        this.commentCountView.setText(String.format("(%s)", new Object[]{Integer.valueOf(entityResponseBean.data.totalCount)}));
        if (entityResponseBean.data.totalCount == 0) {
            this.emptyCommentView.setVisibility(View.VISIBLE);
        } else {
            this.emptyCommentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEvent(View view, int position, CommentItemBean itemBean) {
        super.onEvent(view, position, itemBean);
        // A row event opens the comment detail page for that item.
        IntentNavigator.openCommentDetail(getContext(), itemBean, null, false, 0);
    }

    public void bindArchiveItem(ArchiveListItem archiveListItem) {
        // This null check only guards removing an earlier listener for the same archive id. That
        // listener is added again at the end, so rebinding does not register twice.
        if (!(archiveListItem == null || archiveListItem.archiveBean == null)) {
            ArchiveDetailDispatcher.getInstance().removeListener(Integer.valueOf(archiveListItem.archiveBean.id), this);
        }
        // All lookups use headerView, which configureRecyclerView creates, so this method needs
        // that call first.
        TextView adaptationView = (TextView) this.headerView.findViewById(R.id.vb);
        TextView nameTextView = (TextView) this.headerView.findViewById(R.id.Eb);
        TextView versionView = (TextView) this.headerView.findViewById(R.id.zb);
        TextView praiseView = (TextView) this.headerView.findViewById(R.id.Db);
        TextView remarkTextView = (TextView) this.headerView.findViewById(R.id.Bb);
        TextView sizeTextView = (TextView) this.headerView.findViewById(R.id.wb);
        TextView countTextView = (TextView) this.headerView.findViewById(R.id.xb);
        TextView emptyTextView = (TextView) this.headerView.findViewById(R.id.yb);
        View archiveEntryView = this.headerView.findViewById(R.id.Ab);
        archiveEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArchiveNavigator.openArchiveDetail(ArchiveDetailFragment.activityOf(ArchiveDetailFragment.this), ((CommentListFragment) ArchiveDetailFragment.presenterOf(ArchiveDetailFragment.this)).getArchiveBean());
            }
        });
        // The header entry, which opens the full archive detail, only takes taps in preview mode.
        archiveEntryView.setClickable(this.presenter.isPreview());
        // An empty adaptation hides its view, but the text is still set.
        if (TextUtils.isEmpty(archiveListItem.archiveBean.adaptation)) {
            adaptationView.setVisibility(View.GONE);
        }
        adaptationView.setText(archiveListItem.archiveBean.adaptation);
        nameTextView.setText(archiveListItem.archiveBean.name);
        versionView.setText(LibApplication.instance.getResources().getString(R.string.Nd, new Object[]{archiveListItem.archiveBean.getModelName(), archiveListItem.archiveBean.versionName}));
        String remark = archiveListItem.archiveBean.remark;
        // An empty remark is replaced with a default string resource.
        if (TextUtils.isEmpty(remark)) {
            remark = LibApplication.instance.getString(R.string.Fd);
        }
        remarkTextView.setText(remark);
        this.nameView = nameTextView;
        this.remarkView = remarkTextView;
        this.sizeView = sizeTextView;
        this.commentCountView = countTextView;
        this.emptyCommentView = emptyTextView;
        // Preview mode hides the comment and praise controls but keeps their space
        // (INVISIBLE), and it listens to ArchiveDispatcher. onDestroy removes that listener.
        if (this.presenter.isPreview()) {
            this.commentIcon.setVisibility(View.INVISIBLE);
            this.commentIcon.setClickable(false);
            praiseView.setVisibility(View.INVISIBLE);
            praiseView.setClickable(false);
            ArchiveDispatcher.getInstance().addListener(this.activity, Integer.valueOf(this.presenter.getArchiveId()), this);
        } else {
            // Outside preview the praise view is bound to this archive.
            ArchivePraiseHelper.getInstance().bindPraise(praiseView, archiveListItem.archiveBean);
        }
        // Registers this fragment for updates about the archive, keyed by its id.
        ArchiveDetailDispatcher.getInstance().addListener(this.activity, Integer.valueOf(archiveListItem.archiveBean.id), this);
    }

    @Override
    public void onArchive(ArchiveBean archiveBean) {
        ((CommentListFragment) this.presenter).reloadComments();
    }

    @Override
    public void onArchiveBean(ArchiveBean archiveBean) {
        this.nameView.setText(archiveBean.name);
        this.remarkView.setText(archiveBean.remark);
    }

    @Override
    public void showEmptyMessage(CharSequence charSequence) {
        // Right after the base class shows the empty container, its visibility is set again with
        // the value 8.
        super.showEmptyMessage(charSequence);
        setEmptyViewVisibility(8);
    }

    @Override
    public void configureRecyclerView(CustomRecyclerView customRecyclerView) {
        super.configureRecyclerView(customRecyclerView);
        // The header is inflated here and added to the list, and a blank footer 100 dp tall is
        // appended below the items.
        this.headerView = ViewUtils.inflateView(this.activity, R.layout.f2);
        customRecyclerView.addHeaderView(this.headerView);
        View view = new View(this.activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayHelper.getInstance().dpToPx(100.0f)));
        customRecyclerView.addFooterView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked pictures go on to the comment input, which the activity does not reach.
        this.commentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the ArchiveDispatcher listener that bindArchiveItem adds in preview mode, using
        // the same archive id key.
        ArchiveDispatcher.getInstance().removeListener(Integer.valueOf(this.presenter.getArchiveId()), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // One item opens the typed detail page with "comment"; another shows a dialog with share
        // content from ConfigManager for this archive id. Every item, including others, returns
        // true.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.Hw) {
            if (itemId == R.id.Lw) {
                String title = LibApplication.instance.getString(R.string.B4);
                String message = LibApplication.instance.getString(R.string.w4);
                String configValue = ConfigManager.getInstance().getArchiveShareContent(String.valueOf(this.presenter.getArchiveId()));
                DialogManager.getInstance().showMessage(this.activity, title, message, configValue);
            }
        } else {
            IntentNavigator.openTypedDetailDefault(this.activity, String.valueOf(this.presenter.getArchiveId()), "comment");
        }
        return true;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public ListPageAdapter<CommentItemBean> createAdapter() {
        // The comment adapter hides replies and uses this fragment as its header callback.
        return new CommentMultiItem().setShowReply(false).setHeader(this);
    }

    @Override
    public int getMenuRes() {
        return R.menu.new__4;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        bindArchiveItem(this.presenter.getArchiveItem());
        // The download button is built from the archive bean together with the game info.
        this.archiveButton.attachItem(DownloadInfo.buildArchiveFileBean(this.presenter.getArchiveBean(), this.presenter.getGameInfo()), true);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The comment input fragment is added hidden and shown when the comment icon is clicked
        this.commentFragment = new ArchiveCommentFragment();
        this.commentFragment.setHasTitle(false);
        this.commentFragment.setArchiveBean(this.presenter.getArchiveBean());
        this.commentFragment.markVisibleAndLoad();
        // Added to the container with id 16908290 and hidden in the same transaction, so it stays
        // out of sight until the comment icon is tapped.
        transaction.add(16908290, this.commentFragment);
        transaction.hide(this.commentFragment);
        FragmentHelper.commitSafely(transaction);
    }

    @Override
    public String getPageName() {
        return "ArchiveDetailFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.e2;
    }
}
