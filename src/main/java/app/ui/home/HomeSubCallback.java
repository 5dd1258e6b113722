package app.ui.home;

import app.view.base.PageChangeView;

/**
 * Declares no members of its own; like HomeGoalCallback, it is a bare PageChangeView.
 */
public interface HomeSubCallback extends PageChangeView {
}
