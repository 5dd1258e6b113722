/*
 * Sends an activation report to the fixed path report/v2/activate, and the response is typed as
 * String.
 */
package app.report;

import app.net.request.TypedRequest;

public class ActivateReportRequest extends TypedRequest<String> {

    @Override
    public String getPath() {
        return "report/v2/activate";
    }
}
