/*
 * Assigns ArchiveFooterHolder's divider, text and action views from IDs Xb, Zb and Yb in a given
 * root, the IDs on their FindView annotations; only footerText is cast, and the extras and
 * bindings steps are empty.
 */
package app.ui.archive;

import android.view.View;
import android.widget.TextView;

import cn.jaldenex.R;

public class FooterViewInitializer {
    
    public FooterViewInitializer(ArchiveFooterHolder holder, View view) {
        initViews(holder, view);
        initExtras(holder, view);
        initBindings(holder, view);
    }
    
    private void initViews(ArchiveFooterHolder holder, View view) {
        holder.footerDivider = view.findViewById(R.id.Xb);
        holder.footerText = (TextView) view.findViewById(R.id.Zb);
        holder.footerAction = view.findViewById(R.id.Yb);
    }
    
    private void initExtras(ArchiveFooterHolder holder, View view) {
    }
    
    private void initBindings(ArchiveFooterHolder holder, View view) {
    }
}
