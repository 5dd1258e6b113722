package ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain ConstraintLayout subclass that adds nothing to its parent.
 */
public class ConstraintPanel extends ConstraintLayout {
    public ConstraintPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
