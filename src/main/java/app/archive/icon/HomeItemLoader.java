/*
 * Game code list model with no behavior beyond its base class.
 */
package app.archive.icon;

import app.core.presenter.game.GameCodeListModel;

public class HomeItemLoader extends GameCodeListModel {
}
