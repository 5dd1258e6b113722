/*
 * A bare View with no drawing or behaviour of its own, created only through the XML attribute
 * constructor.
 */
package box.app.widget.tag.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PlaceholderView extends View {
    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
