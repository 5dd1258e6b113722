/*
 * Static entry points for the archive screens. Each method builds an Intent, attaches the chosen
 * archive object under the "data" extra where there is one, and hands the fragment class, a
 * resource-string title and the Intent to the inherited startActivity helper. The methods share no
 * state and can be called in any order.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.ui.archive3.ArchiveInfoEditFragment;
import app.ui.archive3.ArchiveMineListFragment;

import case_.try_.while_.catch_.archive.ArchiveDetailFragment;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.bean.archive.ArchiveListItem;

public class ArchiveNavigator extends ActivityLauncher {
    public static void openArchiveList(final Context context) {
        Intent intent = new Intent();
        startActivity(context, ArchiveMineListFragment.class, getAppString(R.string.Pd), intent);
    }

    public static void openArchiveDetail(final Context context, final ArchiveBean archiveItem) {
        Intent intent = new Intent();
        intent.putExtra("data", archiveItem);
        startActivity(context, ArchiveInfoEditFragment.class, getAppString(R.string.Ld), intent);
    }

    public static void openArchiveItem(final Context context, final ArchiveListItem archiveItem, final boolean hasDownloadStatus) {
        Intent intent = new Intent();
        intent.putExtra("data", archiveItem);
        // The boolean is stored under the generic key "flag", so renaming it here means changing
        // the key the detail fragment reads.
        intent.putExtra("flag", hasDownloadStatus);
        startActivity(context, ArchiveDetailFragment.class, getAppString(R.string.Gd), intent);
    }
}
