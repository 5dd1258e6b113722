/*
 * Adds no members; it binds the presenter base to GenericCallbackSub.
 */
package app.media.pick;

import app.core.presenter.base.MediaPickPresenter;
import app.ui.face.GenericCallbackSub;

public class ExtendedPage extends MediaPickPresenter<GenericCallbackSub> {
}
