// Stand-in for the ByteDance ad-conversion analytics SDK (com.bytedance.ads.convert), which cannot be had
// here: it records nothing.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    private BDConvert() {
    }

    public void init(Context context, Activity activity) {
    }
}
