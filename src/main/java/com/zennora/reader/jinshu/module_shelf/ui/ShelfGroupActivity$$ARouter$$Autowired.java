/*
 * Copies the launch Intent's extras into the routed fields of ShelfGroupActivity: group_id as a
 * long, group_name as a string, and tabType as an int. When an extra is absent, the field keeps
 * the value it already holds.
 */
package com.zennora.reader.jinshu.module_shelf.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShelfGroupActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ShelfGroupActivity substitute = (ShelfGroupActivity)target;
        substitute.groupId = substitute.getIntent().getLongExtra("group_id", substitute.groupId);
        // The extras Bundle is null-checked first, because the string is read from the Bundle
        // itself; with no extras at all, groupName is left unchanged.
        substitute.groupName = substitute.getIntent().getExtras() == null ? substitute.groupName : substitute.getIntent().getExtras().getString("group_name", substitute.groupName);
        substitute.tabType = substitute.getIntent().getIntExtra("tabType", substitute.tabType);
    }
}
