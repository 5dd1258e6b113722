/*
 * Lets the user pick which server endpoint the app talks to, and shows the app's channel, version
 * and log switch. All state lives in the "game_archive" SharedPreferences file. Each known
 * endpoint is stored as its own key with the value true, and the chosen endpoint is stored as a
 * string under the key "1". initView builds one row per stored endpoint through addUrlView, and
 * row clicks only change the in-memory selection. onSaveClick writes that selection and then ends
 * the process, so getSelectedUrl returns it from the next start on.
 */
package cn.jaldenex.fragment.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.lib.utils.ViewInflater;
import common.lib.utils.DebugLog;
import common.lib.utils.ToastHelper;

import cn.jaldenex.R;
import cn.jaldenex.fragment.base.TitleFragment;
import cn.jaldenex.lib.application.LibApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameArchiveFragment extends TitleFragment {

    public static final String PREFS_NAME = "game_archive";

    @FindView(R.id.Fb)
    public LinearLayout urlListLayout;

    @FindView(R.id.Gb)
    public EditText urlInput;

    @FindView(R.id.Cb)
    public TextView channelText;

    @FindView(R.id.Kb)
    public TextView versionText;

    @FindView(R.id.Jb)
    public TextView logStatusText;

    /**
     * Holds every preference key seen at startup, plus the two built-in endpoints. onAddUrlClick
     * uses it to reject duplicates, and rows added later are not put into it.
     */
    public List<String> urlList = new ArrayList<>();

    public SharedPreferences preferences;
    /**
     * Points at the URL TextView of the highlighted row, so that selecting another row can
     * un-highlight it. It stays null until some row is selected.
     */
    public View selectedView;
    public String selectedUrl;

    /**
     * Inflates one endpoint row, highlights it if it matches the saved choice under "1", and wires
     * its delete and select clicks. preferences must already be loaded.
     */
    private void addUrlView(final String url) {
        final View itemView = ViewInflater.inflate(activity, R.layout.V1);
        final TextView urlText = (TextView) itemView.findViewById(R.id.Ib);
        // 选择保存的url
        if (preferences.getString("1", "").equals(url)) {
            selectedUrl = url;
            selectedView = urlText;
            urlText.setSelected(true);
        } else {
            urlText.setSelected(false);
        }
        // 设置路由url
        urlText.setText(url);
        View deleteView = itemView.findViewById(R.id.Hb);

        // The two built-in endpoints get no delete button, because initView always adds them back
        // anyway.
        if ("http://test-api.gamebox.example/app/".equals(url) || "http://prd-api.gamebox.example/app/".equals(url)) {
            deleteView.setVisibility(View.GONE);
        }

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the highlighted row is deleted, the pending choice is cleared, so Save asks
                // for a new one instead of storing a removed endpoint.
                if (urlText.isSelected()) {
                    selectedUrl = "";
                }
                urlListLayout.removeView(itemView);
                preferences.edit().remove(url).apply();
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already highlighted does nothing. Otherwise the old row
                // is un-highlighted and the choice moves here, but it is not persisted until Save.
                if (urlText.isSelected()) {
                    return;
                }

                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                preferences.edit().putBoolean(url, true).apply();
                urlText.setSelected(true);
                selectedView = urlText;
                selectedUrl = url;
            }
        });
        urlListLayout.addView(itemView);
    }

    /**
     * Reads the saved endpoint for other components without needing this fragment. It returns ""
     * when nothing has been saved yet.
     */
    public static String getSelectedUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getString("1", "");
    }

    @ViewClick(R.id.Eb)
    public void onAddUrlClick() {
        // Input is trimmed, so " x " and "x" count as the same endpoint. Empty input and entries
        // already in urlList are ignored.
        String url = urlInput.getText().toString().trim();

        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (urlList.contains(url)) {
            return;
        }
        preferences.edit().putBoolean(url, true).apply();

        if (selectedView != null && !selectedView.isSelected()) {
            selectedView.setSelected(false);
        }

        addUrlView(url);
    }

    @ViewClick(R.id.Db)
    public void onSaveClick() {
        // Nothing is saved without a selection. This also covers the case where the selected row
        // was just deleted.
        if (TextUtils.isEmpty(selectedUrl)) {
            ToastHelper.getInstance().show("要选择一个哟~");
            return;
        }

        preferences.edit().putString("1", selectedUrl).apply();
        // The process is killed one second after the asynchronous apply() is queued, which gives
        // the write and the toast time to finish before the app restarts with the new endpoint.
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                Process.killProcess(Process.myPid());
            }
        }, 1000L);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.U1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        Map<String, ?> all = preferences.getAll();

        // Every key in the file is taken, including the selection key "1", which the loop below
        // skips.
        urlList.addAll(all.keySet());

        // Each built-in endpoint is removed and then re-inserted at index 0, so neither appears
        // twice. The test endpoint ends up first and the production endpoint second, because the
        // production one is inserted first and then pushed down to index 1.
        urlList.remove("http://test-api.gamebox.example/app/");
        urlList.remove("http://prd-api.gamebox.example/app/");

        urlList.add(0, "http://prd-api.gamebox.example/app/");
        urlList.add(0, "http://test-api.gamebox.example/app/");

        for (String url : urlList) {
            if (url.equals("1")) {
                continue;
            }
            addUrlView(url);
        }

        channelText.setText(String.format("渠道：%s", LibApplication.instance.getChannel()));


        String versionName = "";
        // If the package lookup fails, the label falls back to an empty name and code 0, for
        // example "版本：（0）".
        PackageManager pm = getContext().getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            Log.e("-----------", "**********1111**" + versionCode + "**" + versionName);
        } catch (Exception ex) {
            Log.e("-----------", "**********222");
        }

        Log.e("-----------", "**********" + versionCode);


        versionText.setText(String.format("版本：%s（%d）", versionName, versionCode));


        logStatusText.setText(DebugLog.isEnabled()?"日志状态：开启":"日志状态：关闭");
        // Each tap flips the global DebugLog switch and re-reads it for the label, so the text
        // always shows the actual state.
        logStatusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.setEnabled(!DebugLog.isEnabled());
                logStatusText.setText(DebugLog.isEnabled()?"日志状态：开启":"日志状态：关闭");
            }
        });
    }

    @Override
    public String getFragmentName() {
        return "GameArchiveFragment";
    }
}
