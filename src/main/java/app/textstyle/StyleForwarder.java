/*
 * Adapts SlideListener to ActivateConfigManager by forwarding each numeric setter as a report:
 * height to reportType0, width to reportType1, scale to reportType3 and ratio to reportType4.
 * getName returns the ad channel, and the class keeps no state of its own.
 */
package app.textstyle;

import app.emoji.ActivateConfigManager;

import ad.mediation.SlideListener;

public class StyleForwarder implements SlideListener {
    @Override
    public void setScale(double value) {
        ActivateConfigManager.getInstance().reportType3(value);
    }

    @Override
    public String getName() {
        return ActivateConfigManager.getInstance().getAdChannel();
    }

    @Override
    public void setRatio(double value) {
        ActivateConfigManager.getInstance().reportType4(value);
    }

    @Override
    public void setWidth(double value) {
        ActivateConfigManager.getInstance().reportType1(value);
    }

    @Override
    public void setHeight(double value) {
        ActivateConfigManager.getInstance().reportType0(value);
    }
}
