/*
 * Initializes Bugly crash reporting at app start, but only when ChannelUtils.isDebug() is true or
 * the channel is j_test or w_test. initCrashReport checks that gate, then puts this device's ID
 * and model on the strategy before it initializes the SDK.
 */
package com.zennora.reader.wangshu.appTasks;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.zennora.reader.jinshu.lib_common.appstarter.IAppTask;
import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.utils.DeviceUtils;

public class BuglyTask implements IAppTask {
    public final boolean isEnabledForChannel() {
        if (TextUtils.isEmpty("YOUR_BUGLY_APP_ID")) {
            return false;
        }
        return ChannelUtils.isDebug() || TextUtils.equals("j_test", ChannelUtils.getChannel()) || TextUtils.equals("w_test", ChannelUtils.getChannel());
    }

    @Override
    public void initCrashReport(Application application) {
        // Any exception from the gate or the SDK setup is swallowed, so a failure in
        // crash-reporting setup cannot stop app start.
        try {
            if (!isEnabledForChannel()) {
                return;
            }
            CrashReport.setIsDevelopmentDevice(application, false);
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
            strategy.setDeviceID(DeviceUtils.getDeviceId());
            strategy.setDeviceModel(DeviceUtils.getDeviceModel());
            CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy);
        } catch (Exception e) {
            // ignore
        }
    }
}
