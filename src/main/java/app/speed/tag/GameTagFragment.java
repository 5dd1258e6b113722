/*
 * Loads the games for one tag, page by page. restoreState reads the tag and a display flag from
 * the saved bundle. loadPage requests that tag's games for the given page index and passes them to
 * pageCallback. restoreState must run before loadPage and onPageCreated, both of which read
 * tagInfo.
 */
package app.speed.tag;

import android.os.Bundle;

import app.core.presenter.game.GameInfoListModel;
import app.net.request.api.game.tag.GamesByTagRequest;
import app.ui.tag.GameTagListener;

import cn.jaldenex.bean.game.tag.GameTagInfo;

public class GameTagFragment extends GameInfoListModel<GameTagListener> {

    public GameTagInfo tagInfo;
    public boolean showOnly;

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        tagInfo = savedBundle.getParcelable("data");
        showOnly = savedBundle.getBoolean("flag");
    }

    @Override
    public void loadPage(int pageIndex) {
        GamesByTagRequest request = new GamesByTagRequest();
        request.setTagId(String.valueOf(tagInfo.id));
        request.setPage(pageIndex);
        executeRequest(request, pageCallback);
    }

    @Override
    public boolean isTitleLinear() {
        // The title layout is linear unless showOnly is set.
        return !showOnly;
    }

    public boolean isShowOnly() {
        return showOnly;
    }

    /**
     * The tag is reported to the model after the parent's page setup.
     */
    @Override
    public void onPageCreated() {
        super.onPageCreated();
        model.onTagSelected(tagInfo);
    }

}
