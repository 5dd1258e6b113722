/*
 * Pages games by tag for an event screen, reading tag ids, sort order, a flag and three event
 * fields from the saved bundle. loadPage sends tagId, orderType, mainTagId and the page number,
 * and routes the reply through pageCallback. The event id, down name and tag name getters return
 * the restored value when it is non-empty and otherwise fall back to the base class, so an absent
 * bundle key keeps the base behaviour.
 */
package app.game.list;

import android.os.Bundle;
import android.text.TextUtils;

import app.net.request.api.game.tag.GamesByTagV2Request;
import app.core.presenter.game.GameInfoListModel;
import app.view.game.category.GameInfoListExtView;

public class EventListPage extends GameInfoListModel<GameInfoListExtView> {

    public String mainTagId;
    public String orderType;
    public String tagId;

    public String eventId;
    public String downEventName;
    public String eventReverseName;
    public boolean flag;

    @Override
    public void setDownEventName(String downEventName) {
        this.downEventName = downEventName;
    }

    @Override
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public String getDownEventName() {
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty string
        // both fall back to the base class.
        if (!TextUtils.isEmpty(downEventName)) {
            return downEventName;
        }
        return super.getDownEventName();
    }

    @Override
    public String getEventId() {
        if (!TextUtils.isEmpty(eventId)) {
            return eventId;
        }
        return super.getEventId();
    }

    @Override
    public String getEventName() {
        return super.getEventName();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        mainTagId = savedBundle.getString("id");
        orderType = savedBundle.getString("order_by");
        tagId = savedBundle.getString("sub_id");
        // getBoolean yields false when "flag" is absent.
        flag = savedBundle.getBoolean("flag");
        // 活动游戏
        setEventId(savedBundle.getString("event_id"));
        setDownEventName(savedBundle.getString("event_down_name"));
        setEventReverseName(savedBundle.getString("event_reverse_name"));
    }

    @Override
    public void loadPage(int page) {

        GamesByTagV2Request request = new GamesByTagV2Request();
        request.setTagId(tagId);
        request.setOrderType(orderType);
        request.setMainTagId(mainTagId);
        request.setPage(page);

        sendRequest(request, pageCallback);
    }

    public boolean isFlagSet() {
        return flag;
    }

    public void setEventReverseName(String eventReverseName) {
        this.eventReverseName = eventReverseName;
    }

    @Override
    public String getTagName() {
        // When eventReverseName is set, it replaces the base tag name.
        if (!TextUtils.isEmpty(eventReverseName)) {
            return eventReverseName;
        }
        return super.getTagName();
    }
}
