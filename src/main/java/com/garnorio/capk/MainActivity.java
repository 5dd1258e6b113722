/*
 * Debug screen whose only view is an install button. A click finds the first .capk file in the
 * capks folder of external storage and opens it as a zip archive. It then collects the archive's
 * .apk entries and hands archive and entries to ApkInstaller, whose listener only logs failures.
 * installFirstCapk is a second route that passes the file itself to ApkInstaller.installZip.
 * startInstallActivity lets static callers launch the system install screen through the most
 * recently created instance.
 */
package com.garnorio.capk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.resource.copy.ApkInstaller;

import archive.zip.reader.ZipArchive;
import archive.zip.reader.entry.ZipEntry2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    public static final String TAG = MainActivity.class.getSimpleName();

    public static MainActivity instance;

    public static  final int REQUEST_CODE_INSTALL = 340;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored statically for startInstallActivity; it always points at the most recently
        // created activity.
        instance = this;

        Button debugButton = new Button(this);
        debugButton.setText("安装");
        setContentView(debugButton);

        debugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "开始分包安装: ");
                triggerInstall(MainActivity.this);
            }
        });
    }

    /**
     * 启动系统安装页面
     *
     * @param intent
     */
    public static void startInstallActivity(Intent intent) {
        // Needs an activity to have been created first, since instance is set only in onCreate.
        instance.startActivityForResult(intent, REQUEST_CODE_INSTALL);
    }

    private void scanAndInstall() {
        // Every exception is swallowed, including the one thrown when listFiles returns null for a
        // missing folder, so the click then does nothing.
        try {
            File capkDir = new File(Environment.getExternalStorageDirectory(), "capks");
            File[] files = capkDir.listFiles();
            for (File file : files) {
                // The suffix match is case-sensitive, so a file named "x.CAPK" is skipped.
                if (file.getName().endsWith(".capk")) {
                    Log.i("MainActivity", file.getName());
                    ZipArchive zipArchive = new ZipArchive(file);
                    List<ZipEntry2> entries = zipArchive.getEntries();
                    ArrayList<ZipEntry2> apkItems = new ArrayList<>();
                    for (ZipEntry2 entry : entries) {
                        // Entries keep the order getEntries returns; entries that are not .apk
                        // files are left out.
                        if (entry.getName().endsWith(".apk")) {
                            apkItems.add(entry);
                        }
                    }
                    ApkInstaller apkInstaller = new ApkInstaller(getApplicationContext(), zipArchive, apkItems);
                    apkInstaller.setListener(new ApkInstaller.InstallCallback() {
                        @Override
                        public void onFailure() {
                            Log.i(TAG, "分包安装失败: ");
                        }

                        @Override
                        public void onProgress(long progress) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                    apkInstaller.startInstall();
                    // Only the first matching file is installed; any later ones are ignored.
                    break;
                }
            }
        } catch (Exception e) {
        }
    }
    private void installFirstCapk() {
        // Built without an archive or an entry list, because installZip receives the file itself.
        ApkInstaller capkInstaller = new ApkInstaller(getApplicationContext(),null,null);
        capkInstaller.setListener(new ApkInstaller.InstallCallback() {
            @Override
            public void onFailure() {
                Log.i(TAG, "分包安装失败: ");
            }

            @Override
            public void onProgress(long progress) {

            }

            @Override
            public void onSuccess() {

            }
        });


        File capkDir = new File(Environment.getExternalStorageDirectory(), "capks");
        File[] files = capkDir.listFiles();
        // Nothing is caught here: a missing folder makes listFiles return null, and the exception
        // from the loop reaches the caller.
        for (File file : files) {
            if (file.getName().endsWith(".capk")) {
                capkInstaller.installZip(file);
                break;
            }
        }
    }

    public static String getTag() {
        return TAG;
    }

    public static void triggerInstall(MainActivity activity) {
        activity.scanAndInstall();
    }
}
