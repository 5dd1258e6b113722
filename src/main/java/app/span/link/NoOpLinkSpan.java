/*
 * A LinkSpan whose click does nothing, leaving drawing to LinkSpan.
 */
package app.span.link;

import android.view.View;

import text.span.LinkSpan;

public class NoOpLinkSpan extends LinkSpan {

    @Override
    public void onClick(View widget) {
    }

}
