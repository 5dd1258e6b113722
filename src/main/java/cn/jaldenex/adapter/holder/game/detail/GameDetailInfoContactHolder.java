package cn.jaldenex.adapter.holder.game.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.util.ui.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameContactBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;

import com.garnorio.widget.custom.CustomGridLayout;

import java.util.List;

import ken.android.view.FindView;

import core.common.util.LinkOpener;
import core.common.sheet.ActionSheetBuilder;

/**
 * Shows a game's contact entries in a collapsible grid inside a detail row. Tapping the expand bar
 * turns the arrow by half a turn and, once the turn ends, flips the grid between shown and hidden
 * and swaps the bar text to match. On each bind the grid is emptied and refilled with one small
 * text view per contact. In each view the contact value is styled as a link, and a tap on it opens
 * the value and shows a toast.
 */
public class GameDetailInfoContactHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.vd)
    public LinearLayout expandLayout;
    @FindView(R.id.td)
    public TextView expandText;
    @FindView(R.id.sd)
    public ImageView arrowView;
    @FindView(R.id.ud)
    public CustomGridLayout contactLayout;

    public GameDetailInfoContactHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean bean, int position) {
        super.bindData(bean, position);

        // The loop below needs a non-null list; an empty list just leaves the grid empty.
        List<GameContactBean> contactInfoList = bean.gameDetailBean.contactInfoList;

        // 绑定点击事件
        expandLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rotation starts from the current angle, so each tap turns the arrow 180 degrees
                // further, e.g. 0 to 180 then 180 to 360, flipping its direction each time.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(arrowView, "rotation", arrowView.getRotation(), arrowView.getRotation() + 180);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The grid toggles only when the animation ends, so its visibility changes
                        // after the arrow finishes turning, and the bar text is chosen from the
                        // new state.
                        if (contactLayout.getVisibility() == View.VISIBLE) {
                            contactLayout.setVisibility(View.GONE);
                            expandText.setText(getString(R.string.lc));
                        } else {
                            contactLayout.setVisibility(View.VISIBLE);
                            expandText.setText(getString(R.string.kc));
                        }
                    }
                });
                objectAnimator.start();
            }
        });

        // Recycled rows keep their old children, so clearing first stops contacts from a previous
        // bind piling up.
        contactLayout.removeAllViews();
        // 绑定联系方式
        for (GameContactBean contact : contactInfoList) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getResources().getColor(R.color.d2));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            // The line reads the name, a full-width colon, then the contact value, with the value
            // colored as a link.
            textView.setText(new ActionSheetBuilder.Builder()
                    .setText(contact.name + "：" + contact.contactInfo)
                    .setTextColor(getResources().getColor(R.color.Y))
                    .setLinkText(contact.contactInfo)
                    .build());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The raw contact value is passed as a URL, and the toast shows right after
                    // the open call.
                    LinkOpener.openUrl(getContext(), contact.contactInfo);
                    ToastHelper.getInstance().showToast(R.string.kl);
                }
            });
           contactLayout.addView(textView);
        }
    }
}
