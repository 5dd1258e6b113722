/*
 * A settings page that keeps a list of entries (two built-in URLs plus any typed in) as boolean
 * keys in the game_archive preferences, with key "1" holding the confirmed choice. Rows are built
 * from those keys when the content view is created, and can then be added, selected or removed.
 * Confirming saves the choice and ends the process a second later. The page also shows the running
 * channel and the app version, toggles logging, and can fire the free speed time notification.
 */
package app.home.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.page.BaseToolbarFragment;
import app.speed.list.GameSpeedListFragment;
import app.download.notify.SpeedNotificationManager;

import cn.jaldenex.R;
import cn.jaldenex.lib.application.LibApplication;

import app.util.AppLogger;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameArchiveFragment extends BaseToolbarFragment {

    public static final String PREFS_NAME = "game_archive";

    /**
     * Returns the entry saved under key "1" by onConfirmClick, or "" when nothing has been
     * confirmed. It reads the preferences directly, so no instance of this fragment is needed.
     */
    public static String getSavedChannel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString("1", "");
    }

    @FindView(R.id.jd)
    public EditText inputEditText;

    @FindView(R.id.id)
    public LinearLayout channelContainer;

    @FindView(R.id.fd)
    public TextView channelText;

    @FindView(R.id.od)
    public TextView versionText;

    @FindView(R.id.md)
    public TextView logToggleText;

    public SharedPreferences prefs;

    public String selectedChannel;

    public View selectedView;

    /**
     * Filled once from all preference keys, which include the selection key "1" once a choice has
     * been saved.
     */
    public List<String> channels = new ArrayList<>();

    @ViewClick(R.id.gd)
    public void onAddClick() {
        String text = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (channels.contains(text)) {
            return;
        }

        // Each entry is stored as its own key with value true; that key set is what
        // onContentViewCreated reads back as the list.
        prefs.edit().putBoolean(text, true).apply();
        if (selectedView != null && !selectedView.isSelected()) {
            selectedView.setSelected(false);
        }
        addChannelView(text);
    }

    @ViewClick(R.id.hd)
    public void onConfirmClick() {
        if (TextUtils.isEmpty(selectedChannel)) {
            ToastUtils.getInstance().showLongImmediate("要选择一个哟~");
        } else {
            prefs.edit().putString("1", selectedChannel).apply();
            // apply() writes to disk asynchronously, so killing the process at once could lose the
            // saved choice; the 1000 ms delay leaves time for the write.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 1000);
        }
    }

    @ViewClick(R.id.kk)
    public void onClearClick() {
        // Fires the free speed time notification and marks the tip pending, so the list page
        // shows the prompt when reopened.
        SpeedNotificationManager.getInstance().notifyFreeSpeedTime();
        GameSpeedListFragment.markPendingTip();
        ToastUtils.getInstance().showLongImmediate("已触发剩余15分钟提示，返回加速列表页查看");
    }

    @Override
    public int getLayoutId() {
        return R.layout.M2;
    }

    @Override
    public void onContentViewCreated(View v) {
        super.onContentViewCreated(v);
        prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        channels.addAll(prefs.getAll().keySet());
        // The two built-in URLs are removed and then re-added at the front, so each appears
        // exactly once and ahead of all typed-in entries. Because both are inserted at index 0,
        // the one added second ends up first and the other second.
        channels.remove("http://test-api.example/app/");
        channels.remove("http://prd-api.example/app/");
        channels.add(0, "http://prd-api.example/app/");
        channels.add(0, "http://test-api.example/app/");

        for (final String channel : channels) {
            // Key "1" is the selection slot, not an entry, so it gets no row.
            if (channel.equals("1")) {
                continue;
            }

            addChannelView(channel);
        }

        channelText.setText(String.format("渠道：%s", LibApplication.instance.getChannel()));
        PackageManager pm = getContext().getPackageManager();
        PackageInfo pi = null;
        String versionName = "";
        int versionCode = 0;
        // If the package lookup throws, versionName and versionCode keep "" and 0, so the label
        // shows an empty name with code 0.
        try {
            pi = pm.getPackageInfo(getContext().getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
            Log.e("-----------", "**********1111" + "**" + versionCode + "**" + versionName);
        } catch (Exception e) {
            Log.e("-----------", "**********222");
        }
        Log.e("-----------", "**********" + versionCode);
        versionText.setText(String.format("版本：%s（%d）", versionName, versionCode));

        logToggleText.setText(AppLogger.isLoggingEnabled() ? "日志状态：开启" : "日志状态：关闭");
        // The click flips the logging flag, then reads it back for the label, so the text follows
        // AppLogger's state after the change.
        logToggleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.setLoggingEnabled(!AppLogger.isLoggingEnabled());
                logToggleText.setText(AppLogger.isLoggingEnabled() ? "日志状态：开启" : "日志状态：关闭");
            }
        });
    }

    /**
     * A row whose text equals the saved selection starts selected and becomes selectedChannel and
     * selectedView.
     */
    private void addChannelView(final String channel) {
        final View itemView = ViewUtils.inflateView(activity, R.layout.N2);
        final TextView tvDebug = itemView.findViewById(R.id.ld);
        if (prefs.getString("1", "").equals(channel)) {
            this.selectedChannel = channel;
            this.selectedView = tvDebug;
            tvDebug.setSelected(true);
        } else {
            tvDebug.setSelected(false);
        }
        tvDebug.setText(channel);

        View vClose = itemView.findViewById(R.id.kd);
        // The two built-in URLs hide their close button, so those rows cannot be removed.
        if ("http://test-api.example/app/".equals(channel) || "http://prd-api.example/app/".equals(channel)) {
            vClose.setVisibility(View.GONE);
        }

        vClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the selected row clears selectedChannel, so confirming afterwards shows
                // the toast instead of saving the removed entry.
                if (tvDebug.isSelected()) selectedChannel = "";
                channelContainer.removeView(itemView);
                prefs.edit().remove(channel).apply();
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the already selected row does nothing. Otherwise the previous row is
                // deselected and this one becomes the selection, which is saved under "1" only by
                // onConfirmClick.
                if (tvDebug.isSelected()) {
                    return;
                }
                if (selectedView != null) selectedView.setSelected(false);
                prefs.edit().putBoolean(channel, true).apply();
                tvDebug.setSelected(true);
                selectedView = tvDebug;
                selectedChannel = channel;
            }
        });
        channelContainer.addView(itemView);
    }

    @Override
    public String getPageName() {
        return "GameArchiveFragment";
    }
}
