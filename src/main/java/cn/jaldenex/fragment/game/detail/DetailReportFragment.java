/*
 * Shows a report form in which the presenter supplies report types, each shown as a clickable tag,
 * and the submit button sends the chosen type and the typed text back to the presenter. The chosen
 * type is held in selectedType and in the selected flag of the tag views. Tags must be added
 * before selectType runs, because it finds tags by their child position in the container.
 */
package cn.jaldenex.fragment.game.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import common.ui.util.ToastHelper;
import common.ui.util.ViewInflater;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.DetailReportTypeBean;
import cn.jaldenex.fragment.base.TitleFragment;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import app.core.mvp.base.DocumentPresenter;
import app.core.view.game.ReportView;
import app.core.presenter.game.DetailReportPresenter;
import app.core.callback.DetailTask;

public class DetailReportFragment extends TitleFragment<DetailReportPresenter> implements ReportView {

    /**
     * Type passed to submitReport; it stays null until showReportTypes has run with a non-empty
     * list.
     */
    public DetailReportTypeBean selectedType;

    @FindView(R.id.zg)
    public EditText contentEdt;

    @FindView(R.id.Ag)
    public ViewGroup tagContainer;

    /**
     * Static accessor that lets the anonymous task in onSubmitClick reach the presenter; the
     * caller casts the result back to DetailReportPresenter.
     */
    public static DocumentPresenter getReportPresenter(DetailReportFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.V3;
    }

    @Override
    public void showReportTypes(final List<DetailReportTypeBean> typeBeans) {
        // An empty list shows the error state and leaves the existing tags and selectedType
        // unchanged.
        if (typeBeans.isEmpty()) {
            showErrorState();
        } else {
            // Old tags are removed first so each new tag's child index matches its index in
            // typeBeans, which selectType relies on.
            clearTypes();
            for (int i = 0, size = typeBeans.size(); i < size; i++) {
                final DetailReportTypeBean type = typeBeans.get(i);
                TextView textView = (TextView) ViewInflater.inflate(activity, R.layout.v5);
                textView.setText(type.name);
                // The loop index is copied into a final local so each click listener keeps its own
                // tag's position.
                final int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectType(type, index);
                    }
                });
                tagContainer.addView(textView);
            }
            // Selects the first type, so a non-empty list always ends with exactly one tag
            // selected.
            selectType(typeBeans.get(0), 0);
        }
    }

    @ViewClick(R.id.Qm)
    public void onSubmitClick(View view) {
        // The length check and the submission run on the shared task executor, not directly in the
        // click handler.
        BoxApplication.taskExecutor.execute(new DetailTask() {
            @Override
            public void run() {
                String content = contentEdt.getText().toString();
                // Text under 15 characters shows a toast and submits nothing; for example, a
                // 14-character report stops here and a 15-character report is sent.
                if (content.length() < 15) {
                    ToastHelper.getInstance().showToast(R.string.Xq);
                    return;
                }
                ((DetailReportPresenter) getReportPresenter(DetailReportFragment.this)).submitReport(
                        selectedType,
                        content,
                        "",
                        "");
            }
        });
    }

    /**
     * Clears the selected flag on every tag and then sets it on the tag at index, so only one tag
     * appears selected; index must be a valid child position in tagContainer.
     */
    public void selectType(DetailReportTypeBean type, int index) {
        this.selectedType = type;
        int count = tagContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            tagContainer.getChildAt(i).setSelected(false);
        }
        tagContainer.getChildAt(index).setSelected(true);
    }

    @Override
    public String getFragmentName() {
        return "DetailReportFragment";
    }

    @Override
    public boolean supportTitleBar() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }
}
