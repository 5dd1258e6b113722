/*
 * Stand-in for the Taku (TopOn) adapter of the Pangle network: it keeps the privacy controller it is given.
 */
package com.anythink.network.toutiao;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class TTATInitManager {

    private static final TTATInitManager instance = new TTATInitManager();

    public TTCustomController customController;

    public static TTATInitManager getInstance() {
        return instance;
    }

    public void setTtCustomController(TTCustomController controller) {
        customController = controller;
    }
}
