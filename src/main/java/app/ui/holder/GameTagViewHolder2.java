/*
 * Shows all tags of one group as a grid of inflated text views that is rebuilt on every bind.
 * Tapping a tag tracks the event and opens a tag search; when the owning adapter's showAll flag is
 * set, the hosting activity is finished as well.
 */
package app.ui.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.events.ClassifyEvents;
import app.navigation.IntentNavigator;
import app.ui.adapter2.GameTagSwitchItemFactory;
import app.ui.base.BaseViewHolder2;
import app.util.ViewUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.tag.GameTagAllBean;
import cn.jaldenex.bean.game.tag.GameTagInfo;

import com.garnorio.widget.custom.CustomGridLayout;

import java.util.List;

public class GameTagViewHolder2 extends BaseViewHolder2<GameTagAllBean> {

    @ken.android.view.FindView(R.id.Tq)
    public CustomGridLayout tagContainer;

    public GameTagSwitchItemFactory tagAdapter;

    public GameTagViewHolder2(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // The adapter passed in must be a GameTagSwitchItemFactory, or this cast throws.
        tagAdapter = ((GameTagSwitchItemFactory) adapter);
    }

    public static GameTagSwitchItemFactory getTagAdapter(GameTagViewHolder2 holder) {
        return holder.tagAdapter;
    }

    @Override
    public void bind(GameTagAllBean bean, int position) {
        super.bind(bean, position);
        List<GameTagInfo> tagList = bean.tagList;
        // Old tag views are removed first so a recycled holder drops the previous bean's tags; a
        // null tagList throws in the loop.
        tagContainer.removeAllViews();
        for (final GameTagInfo tagInfo : tagList) {
            TextView view = (TextView) ViewUtils.inflateView(getContext(), R.layout.b3);
            view.setText(tagInfo.name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClassifyEvents.trackClassifySecond();

                    IntentNavigator.openTagSearch(getContext(), tagInfo);
                    // The context is cast to Activity, so this path needs a holder created with an
                    // activity context.
                    if (getTagAdapter(GameTagViewHolder2.this).showAll){
                        ((Activity) getContext()).finish();
                    }
                }
            });
            tagContainer.addView(view);
        }

    }
}
