/*
 * Fills LocalReadBookActivity's @Autowired fields from its launch intent when ARouter injects it.
 * The book id, chapter id and chapter offset are read as ints, and the book name and resource path
 * as strings. A missing key keeps each field's current value, and so does an intent without an
 * extras bundle for the strings.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LocalReadBookActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LocalReadBookActivity substitute = (LocalReadBookActivity) target;
        // getIntExtra returns the current bookId when the key is absent or not an int, so 0 for a
        // fresh instance.
        substitute.bookId = substitute.getIntent().getIntExtra("book_id", substitute.bookId);
        substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("book_name", substitute.bookName);
        substitute.bookResourcePath = substitute.getIntent().getExtras() == null ? substitute.bookResourcePath : substitute.getIntent().getExtras().getString("book_resource_path", substitute.bookResourcePath);
        substitute.chapterId = substitute.getIntent().getIntExtra("chapter_id", substitute.chapterId);
        substitute.chapterOffset = substitute.getIntent().getIntExtra("chapter_offset", substitute.chapterOffset);
    }
}
