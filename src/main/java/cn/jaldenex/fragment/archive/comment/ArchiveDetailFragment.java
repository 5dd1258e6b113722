/*
 * Shows one archive's details in a list header above a recycler list of comment replies, with a
 * hidden ArchiveCommentFragment laid over the activity content that the comment control brings
 * into view. initView creates and hides that comment fragment, onRecyclerViewCreated inflates the
 * header and adds a bottom spacer, and loadPresenterData fills the header and the archive button
 * from the presenter's data. bindArchive stores header views in fields that onDataLoaded and
 * updateArchiveInfo later write to, so those callbacks rely on bindArchive having run. The
 * fragment registers with PraiseManager, and also with CommentManager when the presenter reports
 * an owner; onDestroy removes the CommentManager registration.
 */
package cn.jaldenex.fragment.archive.comment;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import lib.ui.util.DisplayUtil;
import lib.ui.util.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.adapter.game.CommentReplyAdapter;
import cn.jaldenex.bean.PraiseBean;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.comment.CommentItemBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.request.EntityResponseBean;
import cn.jaldenex.fragment.base.BaseFragment;
import cn.jaldenex.fragment.base.RecycleFragment;
import cn.jaldenex.lib.application.LibApplication;
import cn.jaldenex.widget.archive.ArchiveBtnView;
import cn.jaldenex.widget.recycler.BaseViewAdapter;
import cn.jaldenex.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import common.app.manager.router.ActionRouter;
import common.app.manager.router.ArchiveRouter;
import common.app.manager.config.AppConfig;
import common.app.manager.ui.DialogManager;
import common.app.manager.ui.binder.ArchiveLabelBinder;
import common.app.manager.ui.listener.CommentManager;
import common.app.manager.ui.listener.PraiseManager;
import common.app.view.archive.ArchiveListener;
import common.app.data.archive.ArchiveFileBean;
import common.app.presenter.archive.detail.ArchiveDetailPresenter;

public class ArchiveDetailFragment extends RecycleFragment<ArchiveDetailPresenter, CommentItemBean> implements ArchiveListener {

    @FindView(R.id.R9)
    public ImageView mCoverImg;

    @FindView(R.id.Q9)
    public ArchiveBtnView mArchiveBtnView;

    public View mHeaderView;
    public TextView mCommentCountTxt;
    public TextView mCommentTitleTxt;
    public TextView mEmptyView;
    public ArchiveCommentFragment mArchiveCommentFragment;
    public TextView mNameTxt;
    public TextView mDeclarationView;

    @ViewClick(2131296855)
    public void onCommentClick(View v) {
        // Uses the same fragment manager that initView added the hidden comment fragment to, so
        // showing it here reveals that existing instance rather than creating a new one.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.show(mArchiveCommentFragment);
        BaseFragment.commitTransaction(transaction);
    }

    @Override
    public BaseViewAdapter<CommentItemBean> onCreateAdapter() {
        // Item actions are turned off, and this fragment is the click listener, so tapping a reply
        // goes to onItemClick, which opens the comment detail page.
        return new CommentReplyAdapter()
                .setEnableAction(false)
                .setItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, CommentItemBean model) {
        super.onItemClick(view, position, model);
        ActionRouter.openCommentDetail(getContext(), model, null, false, 0);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> beanEntityResponseBean, boolean isEmpty) {
        super.onDataLoaded(beanEntityResponseBean, isEmpty);

        // The total count from the response is wrapped in brackets; for example, a totalCount of
        // 12 shows "(12)".
        mCommentCountTxt.setText(String.format("(%s)", beanEntityResponseBean.data.totalCount));

        // The empty view depends on the server total rather than on the isEmpty flag, and it is
        // shown only when that total is exactly zero.
        if (beanEntityResponseBean.data.totalCount == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    public void bindArchive(final ArchiveListItem archiveListItem) {

        if (archiveListItem != null && archiveListItem.archiveBean != null) {
            // Pairs with the addListener at the end of this method, so a repeated bind removes the
            // earlier praise registration for this id before adding it again.
            PraiseManager.getInstance().removeListener(((PraiseBean) archiveListItem.archiveBean).id, this);
        }

        TextView txtAdaptation = (TextView) mHeaderView.findViewById(R.id.S9);
        TextView txtName = (TextView) mHeaderView.findViewById(R.id.ba);
        TextView txtGameInfo = (TextView) mHeaderView.findViewById(R.id.W9);
        TextView txtVersion = (TextView) mHeaderView.findViewById(R.id.aa);
        TextView txtDeclaration = (TextView) mHeaderView.findViewById(R.id.Y9);
        TextView txtCommentTitle = (TextView) mHeaderView.findViewById(R.id.T9);
        TextView txtCommentCount = (TextView) mHeaderView.findViewById(R.id.U9);
        TextView txtEmpty = (TextView) mHeaderView.findViewById(R.id.V9);
        // Header views are looked up in mHeaderView, so this method needs the header that
        // onRecyclerViewCreated inflates.
        View gotoView = mHeaderView.findViewById(R.id.X9);
        gotoView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArchiveRouter.openArchive(activity, presenter.getArchiveBean());
            }
        });

        // Must come after setOnClickListener, which makes a view clickable; this line leaves the
        // link to the archive page active only for the owner.
        gotoView.setClickable(presenter.isOwner());

        // An empty adaptation hides its label; the text is still set below.
        if (TextUtils.isEmpty(archiveListItem.archiveBean.adaptation)) {
            txtAdaptation.setVisibility(View.GONE);
        }

        txtAdaptation.setText(archiveListItem.archiveBean.adaptation);
        txtName.setText(archiveListItem.archiveBean.name);

        // The format string takes two values: the model name and then the version name.
        String gameInfoResult = LibApplication.instance.getResources().getString(R.string.w9,
                archiveListItem.archiveBean.getModelName(),
                archiveListItem.archiveBean.versionName);
        txtGameInfo.setText(gameInfoResult);

        String declaration = archiveListItem.archiveBean.remark;

        // An empty remark is replaced by a fixed resource string, so the declaration line is never
        // blank here.
        if (TextUtils.isEmpty(declaration)) {
            declaration = LibApplication.instance.getString(R.string.o9);
        }

        txtDeclaration.setText(declaration);

        // These fields are null until this point, and onDataLoaded and updateArchiveInfo write
        // through them without null checks.
        mNameTxt = txtName;
        mDeclarationView = txtDeclaration;
        mCommentTitleTxt = txtCommentTitle;
        mCommentCountTxt = txtCommentCount;
        mEmptyView = txtEmpty;

        // For the owner, the cover and version views become INVISIBLE (they keep their layout
        // space) and stop taking clicks, and comment events for this archive id are listened to.
        // Other users get the version label filled in by ArchiveLabelBinder.
        if (presenter.isOwner()) {
            mCoverImg.setVisibility(View.INVISIBLE);
            mCoverImg.setClickable(false);
            txtVersion.setVisibility(View.INVISIBLE);
            txtVersion.setClickable(false);
            CommentManager.getInstance().addListener(activity, presenter.getArchiveId(), this);
        } else {
            ArchiveLabelBinder.getInstance().bind(txtVersion, archiveListItem.archiveBean);
        }

        PraiseManager.getInstance().addListener(activity, ((PraiseBean) archiveListItem.archiveBean).id, this);
    }

    @Override
    public void onArchiveLoadFailed(ArchiveBean requestBean) {
        // A failed archive load simply asks the presenter to load again.
        presenter.reload();
    }

    @Override
    public void updateArchiveInfo(ArchiveBean archiveBean) {
        mNameTxt.setText(archiveBean.name);
        // Unlike bindArchive, this writes the remark as it is, with no fallback text when it is
        // empty.
        mDeclarationView.setText(archiveBean.remark);
    }

    @Override
    public void showEmptyState(CharSequence message) {
        super.showEmptyState(message);
        // Hides the container as well as showing the inherited empty state.
        setContainerVisibility(View.GONE);
    }

    @Override
    public void onRecyclerViewCreated(CustomRecyclerView recyclerView) {
        super.onRecyclerViewCreated(recyclerView);
        mHeaderView = ViewInflater.inflate(activity, R.layout.n1);
        recyclerView.addHeaderView(mHeaderView);

        // A blank footer 100dp tall, so the last comment can scroll clear of whatever overlays the
        // bottom of the screen.
        View view = new View(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getInstance().dp2px(100.0F));
        view.setLayoutParams(layoutParams);
        recyclerView.addFooterView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The CommentManager listener is added only for the owner, but removal runs in every case,
        // using the same archive id.
        CommentManager.getInstance().removeListener(presenter.getArchiveId(), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // One menu item opens a report for this archive id with the type "comment"; the other
        // opens a share dialog built from two string resources and the archive URL from AppConfig.
        switch (item.getItemId()) {
            case R.id.pH:
                ActionRouter.openReport(activity, String.valueOf(presenter.getArchiveId()), "comment");
                break;
            case R.id.tH:
                String title = LibApplication.instance.getString(R.string.O2);
                String desc = LibApplication.instance.getString(R.string.J2);
                String url = AppConfig.getInstance().getArchiveUrl(String.valueOf(presenter.getArchiveId()));
                DialogManager.getInstance().showShareDialog(activity, title, desc, url);
                break;
        }
        // Returns true for every item, including ids that neither case matches.
        return true;
    }

    @Override
    public int getMenuResId() {
        return R.menu.new__4;
    }

    @Override
    public void loadPresenterData() {
        super.loadPresenterData();
        // The base call (presenter.onPageCreated) runs first; the header is then bound from the
        // presenter's list item, and the button view from the archive plus its download info.
        bindArchive(presenter.getArchiveListItem());
        ArchiveFileBean archiveFileBean = ArchiveFileBean.buildArchiveFileBean(presenter.getArchiveBean(), presenter.getDownloadInfo());
        mArchiveBtnView.bindData(archiveFileBean, true);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The comment fragment is set up before it is added: setHasTitle and setArchiveBean only
        // reach its presenter and fields. lazyLoad sets its hasLoaded flag, but its tryLoadData
        // returns early because rootView is still null, so the load happens later, when that
        // fragment reaches onActivityCreated.
        mArchiveCommentFragment = new ArchiveCommentFragment();
        mArchiveCommentFragment.setHasTitle(false);
        mArchiveCommentFragment.setArchiveBean(presenter.getArchiveBean());
        mArchiveCommentFragment.lazyLoad();
        // It is added over the whole activity content area and hidden in the same transaction, so
        // it stays invisible until onCommentClick shows it.
        transaction.add(android.R.id.content, mArchiveCommentFragment);
        transaction.hide(mArchiveCommentFragment);
        BaseFragment.commitTransaction(transaction);
    }

    @Override
    public String getFragmentName() {
        return "ArchiveDetailFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.m1;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }
}
