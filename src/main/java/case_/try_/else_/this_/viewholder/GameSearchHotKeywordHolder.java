/*
 * Shows a row of hot search keywords built from an ArrayDataBean's list. A tapped keyword is
 * passed to the adapter's listener only when it is a video category.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jaldenex.R;
import cn.jaldenex.bean.BaseBean;
import cn.jaldenex.bean.request.ArrayDataBean;
import cn.jaldenex.bean.video.VideoCategoryInfoBean;
import cn.jaldenex.widget.gridview.GameSearchHotKeywordLayout;

import app.ui.base.BaseViewHolder2;
import app.ui.callback2.ViewCallback;

import ken.android.view.FindView;

/**
 * 描述 游戏搜索列表热门关键字
 */
public class GameSearchHotKeywordHolder extends BaseViewHolder2<BaseBean> {

    @FindView(R.id.jp)
    public GameSearchHotKeywordLayout keywordLayout;

    public GameSearchHotKeywordHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(BaseBean bean, int position) {
        super.bind(bean, position);

        // The bean must be an ArrayDataBean, and any other BaseBean throws ClassCastException
        // here.
        ArrayDataBean arrayDataBean = (ArrayDataBean) bean;

        // 布局数据
        if (keywordLayout.getChildCount() == 0) {
            // Keywords are added only while the layout is empty, so binding this holder again with
            // another list keeps the keywords from the first bind.
            keywordLayout.addVideoCategories(arrayDataBean.list);
        }
        
        // A new callback is set on every bind. It reports the row's itemView, not the tapped
        // child, with the keyword's own position. It drops events whose bean is not a
        // VideoCategoryInfoBean and events that arrive with no listener set.
        keywordLayout.setAdapter(new ViewCallback<BaseBean>() {
            @Override
            public void onEvent(View view, int position, BaseBean bean) {
                if(bean instanceof VideoCategoryInfoBean && listener != null) {
                    listener.onEvent(itemView, position, bean);
                }
            }
        });
    }
}
