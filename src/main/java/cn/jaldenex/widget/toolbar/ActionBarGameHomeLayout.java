/*
 * Toolbar layout for the game home page that forces a fixed height and sends title text to
 * titleView, which has to be assigned before either setTitle is called.
 */
package cn.jaldenex.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ActionBarGameHomeLayout extends ActionBasicLayout {
    public TextView titleView;

    public ActionBarGameHomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed to the suggested minimum plus top padding, whatever the parent offers.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), View.MeasureSpec.EXACTLY));
    }

    @Override
    public void setNavigationIcon(int icon) {

    }

    @Override
    public void setTitle(int title) {
        titleView.setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
