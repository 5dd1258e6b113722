/*
 * Builds one selectable text item per welfare type on the first non-empty setData and keeps a
 * single item selected. The selected item is stored as this layout's own tag, and selectItem moves
 * the selection by clearing the bold and selected state of the old tag before setting them on the
 * new item.
 */
package cn.jaldenex.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.gift.WelfareTypeBean;

import java.util.List;

public class WelfareTypeGridView extends LinearLayout {

    /**
     * Once true, later setData calls are ignored, even with different data.
     */
    public boolean hasLoaded;

    public WelfareTypeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<WelfareTypeBean> list, final OnTypeClickListener listener) {
        //读取数据只读取一次
        if (hasLoaded || list.isEmpty()) {
            return;
        }
        hasLoaded = true;
        setVisibility(VISIBLE);
        for (int index = 0, size = list.size(); index < size; index++) {
            final WelfareTypeBean bean = list.get(index);
            final TextView view = (TextView) ViewUtils.inflateView(ViewUtils.getContext(getContext()), R.layout.V6);
            view.setText(bean.name);
            // The tag is null only before the first selection, so initially just the first item is
            // selected.
            if (getTag() == null) {
                selectItem(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the already selected item does nothing and does not notify the
                    // listener.
                    if (!v.isSelected()) {
                        selectItem((TextView) v);
                        if (null != listener) {
                            listener.onTypeClick(bean);
                        }
                    }
                }
            });
            addView(view);
        }
    }

    private void selectItem(TextView textView) {
        if (getTag() instanceof View) {
            TextView view = (TextView) getTag();
            view.getPaint().setFakeBoldText(false);
            view.setSelected(false);
        }
        textView.getPaint().setFakeBoldText(true);
        textView.setSelected(true);
        setTag(textView);
    }

    public interface OnTypeClickListener {
        void onTypeClick(WelfareTypeBean bean);
    }

}
