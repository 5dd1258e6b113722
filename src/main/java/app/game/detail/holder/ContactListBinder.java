/*
 * Fills a ContactListHolder's toggle layout, toggle text, arrow image and contact grid from the
 * given view, using the same ids as its @FindView fields. Constructing the binder runs bindViews,
 * bindDefaults and bindListeners in that order.
 */
package app.game.detail.holder;

import android.view.View;

import cn.jaldenex.R;

public class ContactListBinder {

    private void bindViews(ContactListHolder host, View view) {
        host.toggleLayout = view.findViewById(R.id.Ze);
        host.toggleText = view.findViewById(R.id.Xe);
        host.arrowImage = view.findViewById(R.id.We);
        host.contactGrid = view.findViewById(R.id.Ye);
    }

    private void bindDefaults(ContactListHolder host, View view) {

    }

    private void bindListeners(ContactListHolder host, View view) {

    }

    public ContactListBinder(ContactListHolder host, View view) {
        bindViews(host, view);
        bindDefaults(host, view);
        bindListeners(host, view);
    }
}
