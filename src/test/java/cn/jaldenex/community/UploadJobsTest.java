package cn.jaldenex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;

import app.common.listener.upload.ParcelListener;
import app.upload.ShareNotifier;
import cn.jaldenex.PhoneHost;
import cn.jaldenex.receiver.UploadReceiver;

/** Uploads: the upload service's result broadcasts reach the listeners registered for the upload's name. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadJobsTest {

    static class Recorder implements ParcelListener {
        ArrayList<String> keys;
        String error;

        @Override
        public void onTransferSuccess(String key, ArrayList<String> list, int action, Parcelable parcelable) {
            keys = list;
        }

        @Override
        public void onTransferStart(String key, int action, float max) {
        }

        @Override
        public void onError(String key, int action, String errorMessage) {
            error = errorMessage;
        }

        @Override
        public void onTransferProgress(String key, int action, float progress, float max) {
        }
    }

    @Test
    public void uploadResultsReachOnlyTheListenersOfTheirName() throws Exception {
        // The phone the app starts on; this test makes no server call.
        PhoneHost.start().stop();
        Application app = RuntimeEnvironment.getApplication();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder mine = new Recorder();
        Recorder other = new Recorder();
        ShareNotifier.getInstance().addListener(page, "comment-42", mine);
        ShareNotifier.getInstance().addListener(page, "comment-7", other);

        Intent done = new Intent(app, UploadReceiver.class);
        done.putExtra("action_name", "comment-42");
        done.putExtra("action", 1);
        done.putExtra("action_type", 2);
        done.putStringArrayListExtra("array", new ArrayList<>(Arrays.asList("u1/a.png", "u1/b.png")));
        app.sendBroadcast(done);
        Intent failed = new Intent(app, UploadReceiver.class);
        failed.putExtra("action_name", "comment-7");
        failed.putExtra("action_type", 1);
        failed.putExtra("msg", "上传失败,文件不存在");
        app.sendBroadcast(failed);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("u1/a.png", "u1/b.png"), mine.keys);
        assertNull(mine.error);
        assertEquals("上传失败,文件不存在", other.error);
        assertNull(other.keys);
    }
}
