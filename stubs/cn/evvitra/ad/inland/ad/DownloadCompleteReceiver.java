// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// hears the system download manager finish, for the SDK's download report, which can't be sent
// here; no ad is ever downloaded.
package cn.evvitra.ad.inland.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogEvvitra.e("download complete " + intent.getExtras());
    }
}
