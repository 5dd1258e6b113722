/*
 * Click listener built for each bound praise view; it carries the helper, key, limited flag, bean
 * and view that a tap needs. onClick does no work itself: it wraps this object in a ClickTask and
 * passes it to BoxApplication.dispatchWithFlag with true. The task's onAlternate then reads these
 * fields.
 */
package case_.try_.finally_.throws_.praisehelper;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.application.BoxApplication;
import cn.jaldenex.bean.PraiseBean;

public class PraiseClickListener implements View.OnClickListener {

    public final PraiseHelper helper;
    public final String key;
    public final boolean limited;
    public final PraiseBean bean;
    public final TextView view;

    public PraiseClickListener(PraiseHelper helper, String key, boolean limited, PraiseBean bean, TextView view) {
        this.helper = helper;
        this.key = key;
        this.limited = limited;
        this.bean = bean;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BoxApplication.instance.dispatchWithFlag(new ClickTask(this), true);
    }

}
