/*
 * BaseView that also receives a boxed Integer through onValue, so null is a possible argument.
 */
package app.common.view.item;

import app.view.BaseView;

public interface IntegerCallback extends BaseView {
    void onValue(Integer integer);
}
