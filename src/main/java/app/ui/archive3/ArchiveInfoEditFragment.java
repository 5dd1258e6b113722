/*
 * Form for editing an archive's name and remark. When the content view is created, it fills both
 * fields from the presenter's ArchiveBean and sets the title from the model and version names. It
 * also caps the name at MAX_NAME_LENGTH while the user types and adds color-reset watchers to both
 * fields. On save, the name and then the remark go through FormValidator, and renameArchive
 * receives trimmed values only if both pass.
 */
package app.ui.archive3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.lib.application.LibApplication;

import app.archive.presenter.ArchiveRenamePresenter;
import app.message.FormValidator;
import app.ui.page.BaseToolbarFragment;
import app.util.ViewTintHelper;
import app.view.BaseView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class ArchiveInfoEditFragment extends BaseToolbarFragment<ArchiveRenamePresenter> implements BaseView {

    /**
     * Longest name kept in nameEdit; anything longer is cut back in afterTextChanged.
     */
    public static final int MAX_NAME_LENGTH = 16;

    @FindView(R.id.Kb)
    public TextView titleText;

    @FindView(R.id.Lb)
    public EditText nameEdit;

    @FindView(R.id.Ib)
    public EditText remarkEdit;

    @Override
    public String getPageName() {
        return "ArchiveInfoEditFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.h2;
    }

    @Override
    public void onContentViewCreated(View root) {
        super.onContentViewCreated(root);
        // getArchive must return a non-null bean here, because its fields are read immediately.
        ArchiveBean archiveBean = mPresenter.getArchive();
        String modelName = archiveBean.getModelName();
        String versionName = archiveBean.versionName;
        nameEdit.setText(archiveBean.name);
        remarkEdit.setText(archiveBean.remark);

        // The format string Nd receives modelName and versionName as its two arguments, in that
        // order.
        titleText.setText(LibApplication.instance.getResources().getString(R.string.Nd, modelName, versionName));

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 20 characters leaves the first 16. The replace call fires
                // afterTextChanged again, but the length is now 16, so the recursion stops there.
                if(s.length() > MAX_NAME_LENGTH){
                    s.replace(0, s.length(), s.subSequence(0, MAX_NAME_LENGTH));
                }
            }
        });

        ViewTintHelper.getInstance().addColorResetWatcher(nameEdit, LibApplication.instance.getResources().getColor(R.color.j2));
        ViewTintHelper.getInstance().addColorResetWatcher(remarkEdit, LibApplication.instance.getResources().getColor(R.color.y2));
        // Moves the cursor to the end of the prefilled name.
        nameEdit.setSelection(nameEdit.getText().length());

    }

    @ViewClick(R.id.Hb)
    public void onSaveClick(){
        // The trimmed name is captured first, but validateName checks the EditText itself, not
        // this string.
        String name = nameEdit.getText().toString().trim();
        if(!FormValidator.getInstance().validateName(nameEdit)){
            return;
        }
        String remark = remarkEdit.getText().toString().trim();
        if(!FormValidator.getInstance().validateRemark(remarkEdit)){
            return;
        }
        // Reached only when both validateName and validateRemark have returned true.
        mPresenter.renameArchive(name, remark);
    }

}
