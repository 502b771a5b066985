package com.zennora.reader.jinshu.lib_common.appstarter;

import android.app.Application;

/**
 * A start-up task of the app: sets up crash reporting for the application.
 */
public interface IAppTask {
    void initCrashReport(Application application);
}
