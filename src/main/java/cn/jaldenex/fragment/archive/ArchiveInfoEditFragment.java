/*
 * Form for editing an archive's name and remark. initView fills both inputs and a version line
 * from the presenter's ArchiveBean, caps the name at MAX_NAME_LENGTH characters as the user types,
 * tints both cursors and puts the caret after the name. onSaveClick trims both fields, checks each
 * with InputValidator and calls presenter.saveInfo only when both pass. The first check that fails
 * ends the save with nothing sent.
 */
package cn.jaldenex.fragment.archive;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.util.view.TagState;

import box.core.helper.common.InputValidator;
import box.core.presenter.archive.ArchiveInfoEditPresenter;
import box.core.view.archive.ArchiveInfoEditView;

import cn.jaldenex.R;
import cn.jaldenex.bean.archive.ArchiveBean;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class ArchiveInfoEditFragment extends TitleFragment<ArchiveInfoEditPresenter> implements ArchiveInfoEditView {

    /**
     * Number of characters kept in the name field; longer text is cut back in afterTextChanged.
     */
    public static final int MAX_NAME_LENGTH = 16;

    @FindView(R.id.ia)
    public EditText nameInput;

    @FindView(R.id.fa)
    public EditText remarkInput;

    @FindView(R.id.ha)
    public TextView versionInfoText;

    @ViewClick(2131296868)
    public void onSaveClick() {
        // Trimmed before saving, so leading and trailing spaces are not stored. The validator is
        // given the EditText itself, not this string.
        String name = nameInput.getText().toString().trim();
        if (!InputValidator.getInstance().validateName(nameInput)) {
            return;
        }

        String remark = remarkInput.getText().toString().trim();
        if (!InputValidator.getInstance().validateRemark(remarkInput)) {
            return;
        }

        presenter.saveInfo(name, remark);
    }


    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        // The archive's fields are read without a null check, so the presenter must already hold
        // an archive when initView runs.
        ArchiveBean archiveBean = presenter.getArchive();

        String modelName = archiveBean.getModelName();
        String versionName = archiveBean.versionName;

        nameInput.setText(archiveBean.name);
        remarkInput.setText(archiveBean.remark);
        // Model name and version name fill the two format arguments of R.string.w9, in that order.
        versionInfoText.setText(LibApplication.instance.getResources().getString(R.string.w9, modelName, versionName));

        // 添加输入长度限制
        nameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replacing the text inside afterTextChanged fires the watcher again. The second
                // pass sees exactly 16 characters and stops, so it does not loop. Pasting 20
                // characters keeps the first 16.
                if (s.length() > MAX_NAME_LENGTH) {
                    s.replace(0, s.length(), s.subSequence(0, MAX_NAME_LENGTH));
                }
            }
        });

        TagState.getInstance().setCursorColor(nameInput, LibApplication.instance.getResources().getColor(R.color.Q1));
        TagState.getInstance().setCursorColor(remarkInput, LibApplication.instance.getResources().getColor(R.color.f2));

        // 光标移动到末尾
        nameInput.setSelection(nameInput.getText().length());
    }

    @Override
    public String getFragmentName() {
        return "ArchiveInfoEditFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.p1;
    }
}
