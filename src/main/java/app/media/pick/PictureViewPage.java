/*
 * Holds the picture list, the start position and the original-image flag for a picture viewer,
 * read in restoreState.
 */
package app.media.pick;

import android.os.Bundle;

import app.core.presenter.base.MediaPickPresenter;
import app.ui.face.ConsumptionCallback;

import cn.jaldenex.bean.settings.PictureViewItemBean;

import java.util.ArrayList;

/**
 * <p>文件描述：图片查看操作页<p>
 */
public class PictureViewPage extends MediaPickPresenter<ConsumptionCallback> {

    /**
     * 开始位置
     */
    public int startIndex = 0;
    /**
     * 是否显示原图
     */
    public boolean showOriginal = false;

    public ArrayList<PictureViewItemBean> pictureList = null;

    public ArrayList<PictureViewItemBean> getPictureList() {
        return pictureList;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public boolean isShowOriginal() {
        return showOriginal;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Missing keys give defaults: "index" gives 0, "flag" gives false, and a missing "data"
        // list leaves pictureList null.
        startIndex = savedInstanceState.getInt("index");
        showOriginal = savedInstanceState.getBoolean("flag");
        pictureList = savedInstanceState.getParcelableArrayList("data");
    }
}
