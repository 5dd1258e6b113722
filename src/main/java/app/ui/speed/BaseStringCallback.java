/*
 * A BaseBean list view that also exposes a settable title and three text getters.
 */
package app.ui.speed;

import app.view.base.ListDataView;

import cn.jaldenex.bean.BaseBean;

public interface BaseStringCallback extends ListDataView<BaseBean> {


    void setTitleText(String text);

    String getTitleText();

    String getSummaryText();

    String getPackageNameText();
}
