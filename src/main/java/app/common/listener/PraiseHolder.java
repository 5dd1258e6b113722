/*
 * Keeps a text and a praise bean set through setters, and passes both to doShare on each onShare.
 * doShare and onShareResult do nothing unless overridden.
 */
package app.common.listener;

import cn.jaldenex.bean.PraiseBean;

public class PraiseHolder implements ShareListener {
    public String text;
    public PraiseBean praise;

    public void setText(String text) {
        this.text = text;
    }

    public void setPraise(PraiseBean praise) {
        this.praise = praise;
    }

    public void doShare(String type, String text, boolean success, PraiseBean data) {
    }

    @Override
    public void onShare(String type, boolean success) {
        // Reads the fields at call time, so the setters must run before onShare or doShare gets
        // null.
        doShare(type, text, success, praise);
    }

    @Override
    public void onShareResult(String type, boolean success, int code) {

    }
}
