/*
 * Base activity that turns audio control on only when the running app variant is JINSHU;
 * subclasses may override this.
 */
package com.zennora.reader.wangshu.ui;

import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;

public abstract class WsBaseActivity extends BaseActivity {

    @Override
    public boolean isEnableAudioControl() {
        if (AppUtils.getCurrentApp() == AppUtils.APP.JINSHU) {
            return true;
        }
        return false;
    }
}
