/*
 * Presents this activity as a ManagedWindow whose visible state and dismiss callback are kept in
 * the shared DismissState singleton rather than in the instance. show starts it by intent,
 * onResume and onStop set and clear the pending flag that isShowing reports, dismiss finishes it,
 * and onDestroy invokes the stored listener.
 */
package cn.jaldenex.dlg.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import case_.try_.final_.window.DismissListener;
import case_.try_.final_.window.DismissState;
import case_.try_.final_.window.ManagedWindow;

public class DemoActivity extends Activity implements ManagedWindow {

    @Override
    public void dismiss() {
        // dismiss 后调用 activity 的 finish()
        finish();
    }

    @Override
    public String getClassName() {
        return DemoActivity.class.getSimpleName();
    }

    @Override
    public boolean isShowing() {
        return DismissState.getInstance().isPending();
    }

    @Override
    public void setDismissListener(DismissListener l) {
        // Stored in the singleton, so a listener set on the instance used to call show still
        // reaches the activity that show starts.
        DismissState.getInstance().setDismissListener(l);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {

        DismissState.getInstance().getDismissListener().onDismiss();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        DismissState.getInstance().setPending(true);
    }

    @Override
    public void onStop() {
        super.onStop();

        DismissState.getInstance().setPending(false);
    }

    @Override
    public void show(Activity activity) {
        activity.startActivity(new Intent(activity, DemoActivity.class));
    }
}
