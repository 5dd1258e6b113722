package app.core.view.system;

import app.view.base.PageChangeView;

/**
 * View side of the game manager's tab pager (DownloadContainerPage); it adds nothing to
 * PageChangeView.
 */
public interface SystemTabPage extends PageChangeView {
}
