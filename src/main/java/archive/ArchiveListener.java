/*
 * Single-method callback that delivers an archive bean.
 */
package archive;

import cn.jaldenex.bean.archive.ArchiveBean;

public interface ArchiveListener {
    void onArchive(ArchiveBean archiveBean);
}
