/*
 * GameSpeedListFragment subclass that adds nothing; MainFragment uses it as its second page.
 */
package main;

import app.speed.list.GameSpeedListFragment;

public class PlaceholderFragment extends GameSpeedListFragment {

}
