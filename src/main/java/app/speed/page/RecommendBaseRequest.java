/*
 * A GameCodeListModel subtype that adds no members of its own.
 */
package app.speed.page;

import app.core.presenter.game.GameCodeListModel;

public class RecommendBaseRequest extends GameCodeListModel {
}
