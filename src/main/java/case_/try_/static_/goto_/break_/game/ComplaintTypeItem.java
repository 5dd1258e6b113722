/*
 * ListRequest of DetailReportTypeBean that declares no members, path or parameters of its own.
 */
package case_.try_.static_.goto_.break_.game;

import app.net.request.ListRequest;

import cn.jaldenex.bean.game.DetailReportTypeBean;

public class ComplaintTypeItem extends ListRequest<DetailReportTypeBean> {


}
