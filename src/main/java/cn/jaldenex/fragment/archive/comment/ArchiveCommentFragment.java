/*
 * Comment pane for one archive: it holds the archive given to setArchiveBean and, when the
 * inherited comment UI reports a submission, passes the text and image paths with that archive to
 * the presenter.
 */
package cn.jaldenex.fragment.archive.comment;

import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.fragment.comment.CommentBaseFragment;

import java.util.List;

import common.app.presenter.archive.detail.ArchiveCommentPresenter;
import common.app.view.comment.publish.CommentCallback;

public class ArchiveCommentFragment extends CommentBaseFragment<ArchiveCommentPresenter> implements CommentCallback {

    public ArchiveBean mArchiveBean;

    @Override
    public String getFragmentName() {
        return "ArchiveCommentFragment";
    }

    @Override
    public void onCommentSubmit(String content, List<String> imagePaths) {
        // mArchiveBean stays null until setArchiveBean runs, and is passed on as it is.
        presenter.submitComment(mArchiveBean, content, imagePaths);
    }

    public void setArchiveBean(ArchiveBean archiveBean) {
        mArchiveBean = archiveBean;
    }
}
