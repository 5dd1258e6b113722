/*
 * Inflates a layout into itself and forwards taps on two child views to a single listener: the
 * choose button goes to onClick and the other view goes to onSecondaryClick. The listener can be
 * set at any time, and taps made while it is null are ignored.
 */
package cn.jaldenex.widget.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jaldenex.R;

public class PictureChoseIconView extends ConstraintLayout {

    public ImageView chooseButton;

    public ChoseListener listener;

    public PictureChoseIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This view is passed as the root, so the inflated views become its children and
        // findViewById works right after.
        LayoutInflater.from(context).inflate(R.layout.F7,this);
        chooseButton = findViewById(R.id.Qt);
        chooseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onClick();
                }
            }
        });
        findViewById(R.id.Pt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onSecondaryClick();
                }
            }
        });
    }

    public void setListener(ChoseListener listener) {
        this.listener = listener;
    }

    public interface ChoseListener{
        void onClick();
        void onSecondaryClick();
    }

    /**
     * Exposes the button so callers can, for example, set its image directly.
     */
    public ImageView getChooseButton() {
        return chooseButton;
    }
}
