/*
 * Shows the editor list header, which is a label followed by the item count, and two sort toggles.
 * bind stores the header bean and links it back to this holder. Each sort method flips the bean's
 * orderReverse flag, updates both toggles and notifies the mode listener. For that reason, both
 * setModeListener and bind must run before any sort click.
 */
package app.ui.game.editor.holder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.listener.editor.EditorModeListener;
import app.span.ColorSizeSpan;
import app.ui.base.BaseViewHolder2;
import app.util.DisplayHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;
import cn.jaldenex.bean.game.recommend.EditorTitleBean;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class EditorTitleHolder extends BaseViewHolder2<EditorItemTypeBean> {

    @FindView(R.id.Jg)
    public TextView countView;

    @FindView(R.id.Gg)
    public View ascendingView;
    @FindView(R.id.Hg)
    public View descendingView;

    public EditorModeListener modeListener;
    public EditorTitleBean titleBean;

    public EditorTitleHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    public EditorTitleHolder setModeListener(EditorModeListener listener){
        modeListener = listener;
        return this;
    }

    @ViewClick(R.id.Gg)
    public void sortAscending(){
        // If the list is already ascending, this returns without touching the views or the
        // listener, so repeated taps send no duplicate mode change.
        if (!titleBean.orderReverse) {
            return;
        }
        titleBean.orderReverse = false;
        ascendingView.setSelected(!titleBean.orderReverse);
        descendingView.setSelected(titleBean.orderReverse);
        // The sort methods send mode 1 for ascending and mode 2 for descending.
        modeListener.onEditorModeChanged(1);
    }

    @ViewClick(R.id.Hg)
    public void sortDescending() {
        if (titleBean.orderReverse) {
            return;
        }
        titleBean.orderReverse = true;
        ascendingView.setSelected(!titleBean.orderReverse);
        descendingView.setSelected(titleBean.orderReverse);
        modeListener.onEditorModeChanged(2);
    }

    @Override
    public void bind(EditorItemTypeBean data, int position) {
        // The payload must be an EditorTitleBean, or this cast throws ClassCastException.
        titleBean = (EditorTitleBean) data.t;
        titleBean.mHolder = this;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getStringById(R.string.pg));
        // Appends the count in parentheses after the label, at 12dp and in its own color; for a
        // count of 5 the text ends in "(5)".
        CharSequence sizeSpan = new ColorSizeSpan.Builder()
                .setTextSize(DisplayHelper.getInstance().dpToPx(12.0F))
                .setColor(getResources().getColor(R.color.z2))
                .setTemplate(String.format("(%s)", titleBean.count))
                .build();
        ssb.append(sizeSpan);
        countView.setText(ssb);
        ascendingView.setSelected(!titleBean.orderReverse);
        descendingView.setSelected(titleBean.orderReverse);
    }
}
