/*
 * Declares no members of its own; it is ListDataView specialised to ConsumptionDetailItemBean.
 */
package app.ui.gift;

import app.view.base.ListDataView;

import cn.jaldenex.bean.gift.ConsumptionDetailItemBean;

public interface ConsumptionDetailCallback extends ListDataView<ConsumptionDetailItemBean> {
}
