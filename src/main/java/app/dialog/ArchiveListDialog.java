/*
 * Shows saved archives in the layout's preset rows, lets the user mark one, and hands it to a
 * callback on confirm. Chain setArchives and setSelectListener before the dialog binds, because
 * bindViews reads archives and confirm calls selectListener without null checks. Row clicks write
 * selectedArchive, and confirm reads it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.manager.common.time.DateFormatter;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveBean;

import java.util.List;

import ken.android.view.ViewClick;

import app.ui.callback2.ViewCallback;

public class ArchiveListDialog extends BaseDialog {

    /**
     * 存档列表
     */
    public List<ArchiveBean> archives;

    /**
     * 选中存档
     */
    public ArchiveBean selectedArchive;

    public ViewCallback<ArchiveBean> selectListener;

    public ArchiveListDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.p0;
    }

    /**
     * 设置存档列表
     */
    public ArchiveListDialog setArchives(List<ArchiveBean> archives) {
        this.archives = archives;
        return this;
    }

    public ArchiveListDialog setSelectListener(ViewCallback<ArchiveBean> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @ViewClick(R.id.p5)
    public void onCloseClick() {
        dismiss();
    }

    @ViewClick(R.id.s5)
    public void onConfirmClick(View v) {
        // Nothing happens until a row has been clicked, and the dialog stays open.
        if (selectedArchive == null) {
            return;
        }
        // Tagging before dismiss lets the callback also read the archive from the view; the
        // position argument passed is always 0.
        v.setTag(selectedArchive);
        dismiss();
        selectListener.onEvent(v, 0, selectedArchive);
    }

    @Override
    public void bindViews(View main) {
        ViewGroup parent = findViewById(R.id.q5);
        // Rows past either limit are left unbound. With 3 child rows and 5 archives only the first
        // 3 archives appear; with 3 rows and 2 archives the third row keeps its layout content.
        int size = Math.min(parent.getChildCount(), archives.size());

        for (int i=0; i<size; i++) {
            ArchiveBean archive = archives.get(i);
            View archiveItem = parent.getChildAt(i);
            TextView nameView = archiveItem.findViewById(R.id.n5);
            TextView timeView = archiveItem.findViewById(R.id.m5);
            ImageView checkIcon = archiveItem.findViewById(R.id.l5);

            nameView.setText(archive.name);
            // The creation time is formatted with seconds and inserted into string Sd.
            timeView.setText(getContext().getResources().getString(R.string.Sd, DateFormatter.getInstance().formatDateTimeSeconds(archive.createTime)));
            archiveItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedArchive = archive;
                    // 显示图标
                    int size = parent.getChildCount();
                    for (int i=0; i<size; i++) {
                        ((ImageView)parent.getChildAt(i).findViewById(R.id.l5)).setSelected(false);
                    }
                    checkIcon.setSelected(true);
                }
            });
        }
    }
}
