/*
 * List view over VersionInfo entries, declaring nothing beyond the list contract.
 */
package app.view.game.detail;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.VersionInfo;

public interface VersionInfoView extends ListDataView<VersionInfo> {
}
