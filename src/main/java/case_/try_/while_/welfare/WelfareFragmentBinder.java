/*
 * Fills the fragment's noticeView from a root view by id, the same lookup that the @FindView
 * annotation on that field declares. The constructor runs view lookup, listener binding and data
 * setup in that order, and the last two have empty bodies.
 */
package case_.try_.while_.welfare;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class WelfareFragmentBinder {

    public WelfareFragmentBinder(WelfareFragment fragment, View source) {
        initViews(fragment, source);
        bindListeners(fragment, source);
        initData(fragment, source);
    }

    /**
     * 初始化View
     */
    private void initViews(WelfareFragment fragment, View source) {
        fragment.noticeView = (TextView) source.findViewById(R.id.qv);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners(WelfareFragment fragment, View source) {
    }

    private void initData(WelfareFragment fragment, View source) {
    }
}
