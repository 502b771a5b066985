/*
 * Checks that Robolectric starts the app under its real application class. The package name and
 * BuildConfig version name must match, the context must be a ReaderApplication, and
 * ReaderApplication.getInstance must return that same object.
 */
package com.zennora.reader.jinshu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildConfigTest {
    @Test
    public void readerApplicationStartsUnderRobolectric() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.zennora.reader.wangshu", context.getPackageName());
        assertEquals("3.2.9", BuildConfig.versionName);
        assertTrue(context instanceof ReaderApplication);
        assertSame(context, ReaderApplication.getInstance());
    }
}
