/*
 * Injects ARouter route parameters into a ReadBookActivity by copying launch-intent extras into
 * its fields. Each read passes the field's current value as the default, so a missing extra leaves
 * the field's initializer in place. String extras are read from getExtras() behind a null check.
 */
package com.zennora.reader.jinshu.module_reader.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadBookActivity substitute = (ReadBookActivity)target;
    // getIntExtra and getBooleanExtra fall back to the field's value when the key is absent; for
    // example, from stays -1 without "param_from".
    substitute.bookId = substitute.getIntent().getIntExtra("book_id", substitute.bookId);
    substitute.chapterId = substitute.getIntent().getIntExtra("chapter_id", substitute.chapterId);
    substitute.chapterOffset = substitute.getIntent().getIntExtra("chapter_offset", substitute.chapterOffset);
    // When the intent has no extras bundle the field is left unchanged; otherwise Bundle.getString
    // returns the default only when the key is missing or mapped to null.
    substitute.bookName = substitute.getIntent().getExtras() == null ? substitute.bookName : substitute.getIntent().getExtras().getString("book_name", substitute.bookName);
    substitute.chapterContent = substitute.getIntent().getExtras() == null ? substitute.chapterContent : substitute.getIntent().getExtras().getString("chapter_content", substitute.chapterContent);
    substitute.chapterTitle = substitute.getIntent().getExtras() == null ? substitute.chapterTitle : substitute.getIntent().getExtras().getString("chapter_title", substitute.chapterTitle);
    substitute.jumpCover = substitute.getIntent().getBooleanExtra("jump_cover", substitute.jumpCover);
    substitute.isAddCollection = substitute.getIntent().getBooleanExtra("is_add_collection", substitute.isAddCollection);
    substitute.jumpReaderMaskType = substitute.getIntent().getIntExtra("jump_reader_mask_type", substitute.jumpReaderMaskType);
    substitute.bookIsTask = substitute.getIntent().getBooleanExtra("param_book_is_task", substitute.bookIsTask);
    substitute.from = substitute.getIntent().getIntExtra("param_from", substitute.from);
    substitute.isForceToChapter = substitute.getIntent().getBooleanExtra("param_is_force_to_chapter", substitute.isForceToChapter);
    substitute.posStart = substitute.getIntent().getIntExtra("param_pos_start", substitute.posStart);
    substitute.posEnd = substitute.getIntent().getIntExtra("param_pos_end", substitute.posEnd);
  }
}
