/*
 * Copies the "novelTabBean" string argument of a NovelMainFragment into its tabBeanJson field,
 * keeping the field's current value when the argument is absent.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NovelMainFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a NovelMainFragment; any other object makes this cast throw
    // ClassCastException.
    NovelMainFragment substitute = (NovelMainFragment)target;
    substitute.tabBeanJson = substitute.getArguments().getString("novelTabBean", substitute.tabBeanJson);
  }
}
