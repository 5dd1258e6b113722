/*
 * Shows a game's contact entries in a grid that the user can fold and unfold. Each bind installs a
 * toggle listener that turns the arrow half a turn. When that animation ends, the listener flips
 * the grid between shown and hidden and swaps the toggle label. bind then rebuilds the grid with
 * one text per contact. Tapping a contact copies its contact info to the clipboard and shows a
 * short toast.
 */
package app.game.detail.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.span.ColorSizeSpan;
import app.image.ClipboardUtils;

import cn.jaldenex.R;
import cn.jaldenex.bean.game.GameContactBean;
import cn.jaldenex.bean.game.detail.GameDetailItemBean;

import com.garnorio.widget.custom.CustomGridLayout;

import java.util.List;

import ken.android.view.FindView;

import app.util.ToastUtils;

public class ContactListHolder extends GameDetailItemHolder {

    @FindView(R.id.Ze)
    public LinearLayout toggleLayout;
    @FindView(R.id.Xe)
    public TextView toggleText;
    @FindView(R.id.We)
    public ImageView arrowImage;
    @FindView(R.id.Ye)
    public CustomGridLayout contactGrid;

    public ContactListHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameDetailItemBean item, int position) {
        super.bind(item, position);

        List<GameContactBean> contacts = item.gameDetailBean.contactInfoList;

        toggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation runs from the current angle to that angle plus 180, so it accumulates
                // across taps: 0 to 180 on the first tap, 180 to 360 on the second.
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrowImage, "rotation", arrowImage.getRotation(), arrowImage.getRotation() + 180);
                animator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The grid changes only after the arrow stops turning. Label Cg goes with
                        // the hidden grid and Bg with the shown one.
                        if (contactGrid.getVisibility() == View.VISIBLE) {
                            contactGrid.setVisibility(View.GONE);
                            toggleText.setText(getStringById(R.string.Cg));
                        } else {
                            contactGrid.setVisibility(View.VISIBLE);
                            toggleText.setText(getStringById(R.string.Bg));
                        }
                    }
                });
                animator.start();
            }
        });

        // Rows are reused, so the grid is emptied first. Without this, each bind would append its
        // contacts after the ones from the previous bind.
        contactGrid.removeAllViews();
        for (final GameContactBean contact : contacts) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getResources().getColor(R.color.w2));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            ColorSizeSpan.Builder builder = new ColorSizeSpan.Builder();
            // The text is the name, a full-width colon, then the contact info, and the contact
            // info is passed as the highlight in color p0. For name "QQ" and info "12345" the text
            // is "QQ：12345".
            builder.setTemplate(contact.name + "：" + contact.contactInfo);
            builder.setColor(getResources().getColor(R.color.p0));
            builder.setHighlight(contact.contactInfo);
            textView.setText(builder.build());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own final contact, so a tap copies that entry's
                    // contactInfo and not the last one in the loop.
                    ClipboardUtils.setClipboardText(getContext(), contact.contactInfo);
                    ToastUtils.getInstance().showShortResIdImmediate(R.string.zp);
                }
            });
            contactGrid.addView(textView);
        }
    }
}
