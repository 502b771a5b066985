package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.zennora.reader.jinshu.lib_common.router.JumpLoginInterceptor;

import java.util.Map;

/**
 * ARouter interceptor table of lib_common, in the form the ARouter compiler generates from the
 * @Interceptor annotations. RouterManager registers it before ARouter starts.
 */
public class ARouter$$Interceptors$$lib_common implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, JumpLoginInterceptor.class);
  }
}
