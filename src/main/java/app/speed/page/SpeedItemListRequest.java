/*
 * A FragmentPager bound to GameTagCallbackBase, with nothing added to the base class.
 */
package app.speed.page;

import app.ui.speed.GameTagCallbackBase;
import app.core.presenter.common.FragmentPager;

public class SpeedItemListRequest extends FragmentPager<GameTagCallbackBase> {

}
