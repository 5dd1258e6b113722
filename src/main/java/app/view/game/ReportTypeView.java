/*
 * View that is handed a list of DetailReportTypeBean entries to display.
 */
package app.view.game;

import cn.jaldenex.bean.game.DetailReportTypeBean;

import app.view.BaseView;

import java.util.List;

public interface ReportTypeView extends BaseView {
    void showReportTypes(List<DetailReportTypeBean> beanList);
}
