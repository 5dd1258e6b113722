/*
 * Shows report types as selectable text rows and submits the chosen type with free text through
 * the presenter. showReportTypes inflates one TextView per type into reportTypeContainer, gives
 * each a click listener that calls selectReportType with its own index, and preselects the first
 * type. selectReportType stores the choice and marks only that child as selected. The submit click
 * goes through the application's dispatcher and reaches presenter.submitReport only when the text
 * has at least 15 characters. The views come from the FindView annotations or from
 * DetailReportViewBinder.
 */
package app.ui.gamedetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.common.listener.ClickDispatcher;
import app.core.presenter.game.ReportModel;
import app.ui.page.BaseToolbarFragment;
import app.view.game.ReportTypeView;
import app.util.ToastUtils;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.game.DetailReportTypeBean;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class DetailReportFragment extends BaseToolbarFragment<ReportModel> implements ReportTypeView {


    @FindView(R.id.ei)
    public ViewGroup reportTypeContainer;
    @FindView(R.id.di)
    public EditText contentEdit;

    public DetailReportTypeBean selectedReportType;

    @Override
    public int getLayoutId() {
        return R.layout.N4;
    }

    @Override
    public void showReportTypes(List<DetailReportTypeBean> reportTypes) {
        // An empty list shows the retry view and adds no rows, so selectReportType(..., 0) below
        // never runs against a container with no children.
        if (reportTypes.isEmpty()) {
            showRetryView();
            return;
        }
        // Clearing first stops rows from piling up when types are shown again, and keeps each
        // child index equal to its list index, which selectReportType depends on.
        clearReportTypeViews();
        int size = reportTypes.size();
        for (int i = 0; i < size; i++) {
            // index and type are captured separately on each pass, so each row's listener selects
            // its own entry.
            final int index = i;
            final DetailReportTypeBean type = reportTypes.get(i);
            TextView view = (TextView) ViewUtils.inflateView(activity, R.layout.n6);
            view.setText(type.name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectReportType(type, index);
                }
            });
            reportTypeContainer.addView(view);
        }
        selectReportType(reportTypes.get(0), 0);
    }

    public void clearReportTypeViews() {
        reportTypeContainer.removeAllViews();
    }

    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

    @ViewClick(R.id.ci)
    public void onSubmitClick(View view) {
        BoxApplication.instance.dispatch(new ClickDispatcher() {
            @Override
            public void onAlternate() {
                String content = contentEdit.getText().toString();
                // A text of 14 characters shows the toast and submits nothing; a text of 15
                // characters is submitted.
                if (content.length() < 15) {
                    ToastUtils.getInstance().showLongResIdImmediate(R.string.Xq);
                    return;
                }
                // The report type sent is the one last passed to selectReportType. The last two
                // arguments are empty strings.
                presenter.submitReport(selectedReportType, content, "", "");
            }
        });
    }

    /**
     * index must be a valid child index of reportTypeContainer. Every child is deselected first,
     * so exactly one row is left selected.
     */
    public void selectReportType(DetailReportTypeBean reportType, int index) {
        selectedReportType = reportType;
        int childCount = reportTypeContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = reportTypeContainer.getChildAt(i);
            childAt.setSelected(false);
        }
        reportTypeContainer.getChildAt(index).setSelected(true);
    }

    @Override
    public void onContentViewCreated(View view) {
        super.onContentViewCreated(view);
    }

    @Override
    public String getPageName() {
        return "DetailReportFragment";
    }
}
