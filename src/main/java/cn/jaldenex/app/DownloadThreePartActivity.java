package cn.jaldenex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.pay.huawei.DownloadIcpHelper;

/**
 * Host of the third-party download prompt: shows the pending download link of DownloadIcpHelper,
 * and closes when the prompt is dismissed or no link is pending.
 */
public class DownloadThreePartActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadThreePartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DownloadIcpHelper.getInstance().startPendingDownload(this);
    }
}
