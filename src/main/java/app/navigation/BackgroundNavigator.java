/*
 * Opens the launch fragment with an empty title and the title bar turned off, and passes along
 * whether the caller came from a notification under "is_from_bg".
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.box.main.launch.InitFragment;

public class BackgroundNavigator extends ActivityLauncher {
    public static void openBackgroundPage(final Context context, final boolean isFromNotification) {
        Intent intent = new Intent();
        intent.putExtra("has_title", false);
        intent.putExtra("is_from_bg", isFromNotification);
        startActivity(context, InitFragment.class, "", intent);
    }
}
