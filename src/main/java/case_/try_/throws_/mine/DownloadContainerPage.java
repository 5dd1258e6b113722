package case_.try_.throws_.mine;

import app.core.presenter.common.FragmentPager;
import app.box.view.system.DownloadPageView;

/**
 * Download pager container; adds nothing to FragmentPager.
 */
public class DownloadContainerPage extends FragmentPager<DownloadPageView> {
}
