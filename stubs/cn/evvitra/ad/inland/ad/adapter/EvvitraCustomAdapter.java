// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the mediation's own (custom) ad source, which also serves icon ads. It has no ad to give.
package cn.evvitra.ad.inland.ad.adapter;

import android.app.Activity;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public class EvvitraCustomAdapter extends BaseAdAdapter {
    public void loadIconAd(Activity activity, EvvitraAdapterADConfig config) {
        noFill();
    }
}
