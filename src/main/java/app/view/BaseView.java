/*
 * Extends Callback2 without adding members; UserView, SystemView and the other callbacks build on
 * it.
 */
package app.view;

import case_.try_.public_.callback.Callback2;

public interface BaseView extends Callback2 {

}
