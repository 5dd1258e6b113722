/*
 * Title bar whose title text and icon come from child views in its inflated XML. It looks them up
 * once inflation finishes.
 */
package cn.jaldenex.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.jaldenex.R;

public class HomeRecommendTypeTitleBar extends ConstraintLayout {

    public TextView titleView;
    public ImageView iconView;

    public HomeRecommendTypeTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public HomeRecommendTypeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * titleView is null until onFinishInflate has run, so calling this earlier throws a
     * NullPointerException.
     */
    public void setTitle(String title){
        titleView.setText(title);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.gK);
        iconView = findViewById(R.id.Cr);
    }
}
