/*
 * A ConstraintLayout subclass that adds nothing beyond the attribute-set constructor.
 */
package game.app.widget.tag.download;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class GameItemLayout extends ConstraintLayout {
    public GameItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
