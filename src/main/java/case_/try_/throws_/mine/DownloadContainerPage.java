/*
 * Declares no members; all behaviour comes from FragmentPager over SystemTabPage tabs.
 */
package case_.try_.throws_.mine;

import app.core.presenter.common.FragmentPager;
import app.core.view.system.SystemTabPage;

public class DownloadContainerPage extends FragmentPager<SystemTabPage> {
}
