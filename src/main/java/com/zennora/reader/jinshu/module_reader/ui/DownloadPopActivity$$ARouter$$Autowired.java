/*
 * Copies launch extras into DownloadPopActivity's @Autowired fields when ARouter injects it. The
 * download config is read as a Serializable, the book id as a long, and the cover and source id as
 * strings. A missing key leaves a field as it was, and so does an intent with no extras bundle for
 * either string field.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;

public class DownloadPopActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DownloadPopActivity substitute = (DownloadPopActivity) target;
        substitute.downloadConfig = (DownloadConfigBean) substitute.getIntent().getSerializableExtra("novelDownloadBean");
        // getLongExtra falls back to the field's current value, so a missing or non-long book_id
        // leaves bookId unchanged.
        substitute.bookId = substitute.getIntent().getLongExtra("book_id", substitute.bookId);
        substitute.bookCover = substitute.getIntent().getExtras() == null ? substitute.bookCover : substitute.getIntent().getExtras().getString("book_cover", substitute.bookCover);
        substitute.extSourceId = substitute.getIntent().getExtras() == null ? substitute.extSourceId : substitute.getIntent().getExtras().getString("ext_sourceId", substitute.extSourceId);
    }
}
