/*
 * Comment input page for an archive: sendComment forwards the text and media paths, together with
 * the archive stored by setArchiveBean, to the presenter's submitComment. So setArchiveBean must
 * run before a comment is sent.
 */
package case_.try_.while_.catch_.archive;

import java.util.List;

import app.ui.comment4.CommentFragment;
import archive.comment.ArchiveCommentPage;
import app.ui.comment2.CommentLoadListener;
import cn.jaldenex.bean.archive.ArchiveBean;

public class ArchiveCommentFragment extends CommentFragment<ArchiveCommentPage> implements CommentLoadListener {
    public ArchiveBean archiveBean;

    @Override
    public void sendComment(String content, List<String> mediaPaths) {
        ((ArchiveCommentPage) this.presenter).submitComment(this.archiveBean, content, mediaPaths);
    }

    public void setArchiveBean(ArchiveBean archiveBean) {
        this.archiveBean = archiveBean;
    }

    @Override
    public String getPageName() {
        return "ArchiveCommentFragment";
    }
}
