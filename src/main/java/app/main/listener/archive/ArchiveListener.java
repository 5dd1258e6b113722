/*
 * Declares two selection callbacks: one for an archive list item, and one for a game detail paired
 * with an archive bean.
 */
package app.main.listener.archive;

import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;
import cn.jaldenex.bean.game.GameDetailBean;

public interface ArchiveListener {

    void onArchiveItemSelected(ArchiveListItem item);

    void onGameArchiveSelected(GameDetailBean gameBean, ArchiveBean archiveBean);
}
