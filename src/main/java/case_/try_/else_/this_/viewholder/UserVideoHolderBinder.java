/*
 * Fills the ten view fields of a UserVideoHolder from the given view and routes taps on the
 * delete, retry and game views to the holder's matching click methods. Views are looked up under
 * the ids named by the holder's @FindView and @ViewClick annotations.
 */
package case_.try_.else_.this_.viewholder;

import android.view.View;

import cn.jaldenex.R;

public class UserVideoHolderBinder {

    public UserVideoHolderBinder(final UserVideoHolder holder, View view) {
        bindViews(holder, view);
        bindClicks(holder, view);
        bindExtra(holder, view);
    }

    /**
     * A view of another type at any of these ids makes its cast throw ClassCastException.
     */
    private void bindViews(final UserVideoHolder holder, View view) {
        holder.bgPicture = (android.widget.ImageView) view.findViewById(R.id.Dp);
        holder.praiseView = (android.widget.TextView) view.findViewById(R.id.Gp);
        holder.titleView = (android.widget.TextView) view.findViewById(R.id.Cp);
        holder.userPicture = (android.widget.ImageView) view.findViewById(R.id.Jp);
        holder.userName = (android.widget.TextView) view.findViewById(R.id.Kp);
        holder.createTime = (android.widget.TextView) view.findViewById(R.id.Hp);
        holder.deleteView = (android.widget.TextView) view.findViewById(R.id.Ep);
        holder.retryView = (android.widget.TextView) view.findViewById(R.id.Ip);
        holder.integralView = (android.widget.TextView) view.findViewById(R.id.Lp);
        holder.gameView = (android.widget.TextView) view.findViewById(R.id.Fp);
    }

    private void bindExtra(final UserVideoHolder holder, View view) {

    }

    /**
     * Each handler looks its view up again instead of reading the holder's fields, so it does not
     * depend on bindViews. An id missing from the layout makes setOnClickListener throw
     * NullPointerException. Because the handlers only delegate, a tap reaches whatever
     * actionListener the holder has at that moment.
     */
    private void bindClicks(final UserVideoHolder holder, View view) {
        view.findViewById(R.id.Ep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onDeleteClick();
            }
        });
        view.findViewById(R.id.Ip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onRetryClick();
            }
        });
        view.findViewById(R.id.Fp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onGameClick();
            }
        });
    }
}
