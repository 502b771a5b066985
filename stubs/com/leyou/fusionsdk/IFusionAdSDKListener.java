// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
package com.leyou.fusionsdk;

public interface IFusionAdSDKListener {
    void onSdkInitSuccess();

    void onSdkInitFail();
}
