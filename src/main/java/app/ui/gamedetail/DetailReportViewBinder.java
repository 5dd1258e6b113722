/*
 * Fills DetailReportFragment's container and text field from the given root view by resource id,
 * and routes clicks on the submit view to onSubmitClick. The constructor does all the binding, and
 * bindState does nothing.
 */
package app.ui.gamedetail;

import android.view.View;

import cn.jaldenex.R;

public class DetailReportViewBinder {
  public DetailReportViewBinder(DetailReportFragment fragment, View view) {
    bindViews(fragment, view);
    bindClicks(fragment, view);
    bindState(fragment, view);
  }

  private void bindViews(DetailReportFragment fragment, View view) {
    fragment.reportTypeContainer = view.findViewById(R.id.ei);
    fragment.contentEdit = view.findViewById(R.id.di);
  }

  private void bindClicks(DetailReportFragment fragment, View view) {
    view.findViewById(R.id.ci).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        fragment.onSubmitClick(view);
      }
    });
  }

  private void bindState(DetailReportFragment fragment, View view) {}
}
