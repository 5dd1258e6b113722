/*
 * Sends a click report to the fixed path report/click, with a String response type and no fields
 * of its own.
 */
package app.report;

import app.net.request.TypedRequest;

public class ReportClickRequest extends TypedRequest<String> {

    @Override
    public String getPath() {
        return "report/click";
    }
}
