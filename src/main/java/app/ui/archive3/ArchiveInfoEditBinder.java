/*
 * Binds an ArchiveInfoEditFragment to its root view by hand. It assigns the name and remark
 * EditTexts and the title TextView to the fragment's fields. It then makes clicks on view Hb call
 * onSaveClick, which matches the fragment's @ViewClick annotation. setupOptional is empty.
 */
package app.ui.archive3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldenex.R;

public class ArchiveInfoEditBinder {
    private void findViews(ArchiveInfoEditFragment fragment, View root) {
        fragment.nameEdit = (EditText) root.findViewById(R.id.Lb);
        fragment.remarkEdit = (EditText) root.findViewById(R.id.Ib);
        fragment.titleText = (TextView) root.findViewById(R.id.Kb);
    }

    private void setClickListeners(final ArchiveInfoEditFragment fragment, View root) {
        // Clicks on Hb trigger save: onSaveClick validates both fields and then asks the presenter
        // to rename the archive.
        root.findViewById(R.id.Hb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSaveClick();
            }
        });
    }

    private void setupOptional(ArchiveInfoEditFragment fragment, View root) {
    }

    public ArchiveInfoEditBinder(ArchiveInfoEditFragment fragment, View root) {
        findViews(fragment, root);
        setClickListeners(fragment, root);
        setupOptional(fragment, root);
    }
}
