/*
 * Runnable that calls start on the given RedPacketAnimatorView when run, so the start can be
 * posted or scheduled as a task.
 */
package com.belrenor.redpacket;

import com.belrenor.sdk.basead.ui.animplayerview.redpacket.RedPacketAnimatorView;

public final class RedPacketStarter implements Runnable {

    public final RedPacketAnimatorView view;

    public RedPacketStarter(RedPacketAnimatorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.start();
    }
}
