/*
 * Contract for an ARouter-discoverable service that receives route parameters packed in a Bundle.
 */
package com.zennora.reader.jinshu.lib_common.router.listener;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IRouterService extends IProvider {

    void handleRouteBundle(Bundle bundle);
}
