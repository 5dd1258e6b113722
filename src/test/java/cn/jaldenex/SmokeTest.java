package cn.jaldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.StringUtils;

/** Temporary check of the build: resources linked by aapt2, AAR classes and library R ids. */
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {

    @Test
    public void appResourcesAndLibraryViewsLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("cn.jaldenex", app.getPackageName());
        assertNotNull(app.getString(R.string.app_name));
        MaterialButton button = new MaterialButton(new ContextThemeWrapper(app,
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        button.setText("ok");
        assertEquals("ok", button.getText().toString());
        assertNotNull(StringUtils.class);
    }
}
