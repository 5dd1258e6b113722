/*
 * Declares one callback that receives an archive bean.
 */
package app.main.listener.archive;

import cn.jaldenex.bean.archive.ArchiveBean;

public interface ArchiveBeanListener {

    void onArchiveBean(ArchiveBean bean);
}
