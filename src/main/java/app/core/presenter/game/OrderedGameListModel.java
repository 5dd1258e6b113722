/*
 * Pages through one publisher's games in a chosen order. restoreState reads both values from the
 * bundle, and each page request sends them with the page number as a PublisherGameRequest.
 */
package app.core.presenter.game;

import android.os.Bundle;

import app.core.net.api.game.PublisherGameRequest;

public class OrderedGameListModel extends GameInfoListModel {

    public String itemId = "";
    public String orderBy = "";

    /**
     * Both values come from the start bundle, replacing the empty-string defaults.
     */
    @Override
    public void restoreState(Bundle savedBundle) {
        super.restoreState(savedBundle);
        // Bundle.getString returns null for a missing key, so the field becomes null, not the
        // empty default.
        itemId = savedBundle.getString("id");
        orderBy = savedBundle.getString("order_by");
    }

    @Override
    public void loadPage(int page) {
        PublisherGameRequest request = new PublisherGameRequest();
        request.setPublisherId(itemId);
        request.setOrderType(orderBy);
        request.setPage(page);
        addSelectableItem(request, pageCallback);
    }
}
