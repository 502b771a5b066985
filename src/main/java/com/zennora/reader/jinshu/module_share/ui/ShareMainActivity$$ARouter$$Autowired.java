/*
 * Copies the router's intent extras into a ShareMainActivity before it uses them: from_source goes
 * to fromSource and share_bean to shareBean.
 */
package com.zennora.reader.jinshu.module_share.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareMainActivity substitute = (ShareMainActivity)target;
    // If no from_source extra is present, the field's current value is passed as the default, so
    // it stays unchanged.
    substitute.fromSource = substitute.getIntent().getIntExtra("from_source", substitute.fromSource);
    substitute.shareBean = substitute.getIntent().getParcelableExtra("share_bean");
  }
}
