/*
 * Wires an exchange record row's views into an ExchangeRecordHolder. The constructor first looks
 * up five TextViews and stores them in the holder's fields. It then attaches two click listeners
 * that forward taps to the holder's copy handlers. The data step has an empty body.
 */
package app.holder.gift;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class ActionHeaderBinder {

    public ActionHeaderBinder(final ExchangeRecordHolder holder, final View rootView) {
        findViews(holder, rootView);
        setClickListeners(holder, rootView);
        initData(holder, rootView);
    }

    private void findViews(ExchangeRecordHolder holder, View rootView) {
        holder.goodsDescText = (TextView) rootView.findViewById(R.id.eo);
        holder.createTimeText = (TextView) rootView.findViewById(R.id.do__2);
        holder.billCodeText = (TextView) rootView.findViewById(R.id.bo);
        holder.expressText = (TextView) rootView.findViewById(R.id.Zn);
        holder.expressLabel = (TextView) rootView.findViewById(R.id.ao);
    }

    private void setClickListeners(final ExchangeRecordHolder holder, View rootView) {
        // The view stored as expressLabel also receives the express copy tap. The bill copy tap
        // goes to a separate view that the holder does not keep.
        rootView.findViewById(R.id.ao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onExpressCopyClick();
            }
        });

        rootView.findViewById(R.id.co).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onBillCopyClick();
            }
        });
    }

    private void initData(ExchangeRecordHolder holder, View rootView) {
    }
}
