package com.zennora.reader.jinshu;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildConfigTest {
    @Test
    public void appRunsUnderRobolectricWithItsResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.zennora.reader.wangshu", context.getPackageName());
        assertEquals("3.2.9", BuildConfig.versionName);
    }
}
