/*
 * A GameTagInfo list view that also receives a whole List<GameTagInfo> through a single callback.
 */
package app.ui.tag;

import app.view.base.ListDataView;

import cn.jaldenex.bean.game.tag.GameTagInfo;

import java.util.List;

public interface GameTagListCallback extends ListDataView<GameTagInfo> {

    void onTagListLoaded(List<GameTagInfo> tags);
}
