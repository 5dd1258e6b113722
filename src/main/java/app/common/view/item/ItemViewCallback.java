/*
 * Adds nothing to BaseView; implementers need only its members.
 */
package app.common.view.item;

import app.view.BaseView;

public interface ItemViewCallback extends BaseView {
}
