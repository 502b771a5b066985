// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// hears an app installed after an ad's download, for the SDK's install report, which can't be
// sent here; no ad is ever downloaded.
package cn.evvitra.ad.inland.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public class PackageAddedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogEvvitra.e("package added " + intent.getData());
    }
}
