/*
 * Shows a tag list taken from the saved bundle, with no server request: restoreState appends the
 * bundled list to tagList, and loadData hands tagList to the model.
 */
package app.speed.tag;

import android.os.Bundle;

import app.core.presenter.common.PagedListModel;
import app.ui.tag.GameTagListCallback;

import cn.jaldenex.bean.game.tag.GameTagInfo;

import java.util.ArrayList;

public class GameTagListFragment extends PagedListModel<GameTagListCallback, GameTagInfo> {

    public ArrayList<GameTagInfo> tagList = new ArrayList<>();

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        ArrayList<GameTagInfo> datas = savedBundle.getParcelableArrayList("list_data");
        // Appends rather than replaces, so restoring twice duplicates the entries.
        tagList.addAll(datas);
    }

    @Override
    public void loadData() {
        model.onTagListLoaded(tagList);
    }

}
