/*
 * Checks that RouterManager.init leaves ARouter able to resolve its routes in a Robolectric run.
 */
package com.zennora.reader.jinshu.lib_common.router;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterManagerTest {

    /** Without dex to scan, ARouter still knows its tables: its interceptor service is routed. */
    @Test
    public void initRegistersTheTablesWithoutDexScanning() {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        // navigation returns the service instance only if the route is in the registered table, so
        // a non-null result proves registration.
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation());
    }
}
