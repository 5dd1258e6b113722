/*
 * Builds an ad report whose activate id and ad type are fixed at construction, with an optional
 * ecpm added later. It posts to report/ad and expects a String response.
 */
package app.report;

import app.net.request.TypedRequest;

public class AdReportRequest extends TypedRequest<String> {

    /**
     * The two required fields are set in the constructor, so every instance carries them before
     * any setter runs.
     */
    public AdReportRequest(String activateId, String adType) {
        requestBean.activateId = activateId;
        requestBean.adType = adType;
    }

    /**
     * The double is stored through String.valueOf. For example, 1.5 becomes "1.5", 2 becomes
     * "2.0", and 12345678.0 becomes "1.2345678E7" in scientific form.
     */
    public void setEcpm(double ecpm) {
        requestBean.ecpm = String.valueOf(ecpm);
    }

    @Override
    public String getPath() {
        return "report/ad";
    }
}
