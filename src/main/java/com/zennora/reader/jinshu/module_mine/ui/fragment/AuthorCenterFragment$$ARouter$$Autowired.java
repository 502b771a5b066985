/*
 * Injects the "authorId" argument into an AuthorCenterFragment. inject casts the target and reads
 * the long from its arguments bundle, keeping the field's current value when the key is missing.
 * Before that, it fetches a SerializationService from ARouter.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthorCenterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthorCenterFragment substitute = (AuthorCenterFragment)target;
    substitute.authorId = substitute.getArguments().getLong("authorId", substitute.authorId);
  }
}
