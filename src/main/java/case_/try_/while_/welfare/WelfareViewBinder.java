/*
 * Binds the presenter's two type grids and header notice from a root view by id, using the same
 * ids its @FindView fields name. It then wires the notice click to onNoticeClick, matching the
 * @ViewClick method. The constructor looks up views before adding the listener, and initData has
 * an empty body.
 */
package case_.try_.while_.welfare;

import android.view.View;

import cn.jaldenex.R;
import cn.jaldenex.widget.gift.WelfareTypeGridView;
import cn.jaldenex.widget.text.WelfareHeaderNoticeView;

public class WelfareViewBinder {

    public WelfareViewBinder(WelfarePresenter presenter, View source) {
        initViews(presenter, source);
        bindListeners(presenter, source);
        initData(presenter, source);
    }

    /**
     * 初始化View
     */
    private void initViews(WelfarePresenter presenter, View source) {
        presenter.leftTypeGrid = (WelfareTypeGridView) source.findViewById(R.id.pq);
        presenter.rightTypeGrid = (WelfareTypeGridView) source.findViewById(R.id.qq);
        presenter.headerNotice = (WelfareHeaderNoticeView) source.findViewById(R.id.oq);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners(final WelfarePresenter presenter, View source) {
        // setOnClickListener also makes the notice clickable, and showDisabledNotice later turns
        // clicking off again.
        source.findViewById(R.id.oq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNoticeClick();
            }
        });
    }

    private void initData(WelfarePresenter presenter, View source) {
    }
}
