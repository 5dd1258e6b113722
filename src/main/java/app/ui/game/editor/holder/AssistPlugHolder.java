/*
 * Adapts an editor list row to the assist-plug card. The constructor wraps the same item view in
 * an AssistPlugItemHolder. Each bind pulls the auxiliaryTool bean out of the row's EditorItemBean
 * and forwards it to that inner holder with the row position.
 */
package app.ui.game.editor.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewHolder2;
import app.home.holder2.AssistPlugItemHolder;
import cn.jaldenex.bean.game.home.AssistPlugItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemBean;
import cn.jaldenex.bean.game.recommend.EditorItemTypeBean;

public class AssistPlugHolder extends BaseViewHolder2<EditorItemTypeBean<EditorItemBean>> {

    public AssistPlugItemHolder assistPlug;

    public AssistPlugHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        assistPlug = new AssistPlugItemHolder(itemView, adapter);
    }

    @Override
    public void bind(EditorItemTypeBean<EditorItemBean> data, int position) {
        super.bind(data, position);
        // Reads data.t with no check, so every row bound here must carry a non-null
        // EditorItemBean.
        AssistPlugItemBean assistPlugItemBean = data.t.auxiliaryTool;
        assistPlug.bind(assistPlugItemBean,position);
    }
}
