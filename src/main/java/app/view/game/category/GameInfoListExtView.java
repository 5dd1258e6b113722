/*
 * Adds no members to GameInfoView; it is a separate type for the same contract.
 */
package app.view.game.category;

import app.view.game.GameInfoView;

public interface GameInfoListExtView extends GameInfoView {
}
