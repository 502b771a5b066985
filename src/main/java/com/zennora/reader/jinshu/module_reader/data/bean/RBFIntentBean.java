package com.zennora.reader.jinshu.module_reader.data.bean;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * What a reader fragment is opened with: the book and chapter to show and where the open came
 * from. ReadBookFragment reads it from its arguments (the reader activity's extras, under the keys
 * its callers put); ReaderPurenessFragment builds it from the values it parsed itself.
 */
public class RBFIntentBean {
    public int bookId;
    public int chapterId;
    public int chapterOffset;
    public String chapterName;
    public String chapterContent;
    public int fromType;
    public String chapterTitle;
    public String feedId;
    public boolean isForceToChapter;
    public int pos_start;
    public int pos_end;
    public int jumpMaskType;
    public boolean isAddCollection;
    public boolean isTask;
    public boolean isForceJumpCover;
    public String extSourceId;

    public RBFIntentBean(int bookId, int chapterId, int chapterOffset, String chapterName,
                         String chapterContent, int fromType, String chapterTitle, String feedId,
                         boolean isForceToChapter, int posStart, int posEnd, int jumpMaskType,
                         boolean isAddCollection) {
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterOffset = chapterOffset;
        this.chapterName = chapterName;
        this.chapterContent = chapterContent;
        this.fromType = fromType;
        this.chapterTitle = chapterTitle;
        this.feedId = feedId;
        this.isForceToChapter = isForceToChapter;
        this.pos_start = posStart;
        this.pos_end = posEnd;
        this.jumpMaskType = jumpMaskType;
        this.isAddCollection = isAddCollection;
    }

    /**
     * Reads the keys the reader's callers put (book_id, chapter_id as an int or a numeric string,
     * param_from, ...); a missing key keeps the reader activity's defaults: 0, false or null,
     * param_from -1, force-to-chapter true, the pos range -1.
     */
    public RBFIntentBean(Bundle bundle) {
        pos_start = -1;
        pos_end = -1;
        if (bundle == null) {
            return;
        }
        bookId = bundle.getInt("book_id", 0);
        Object chapter = bundle.get("chapter_id");
        if (chapter instanceof Integer) {
            chapterId = (Integer) chapter;
        } else if (chapter instanceof String && TextUtils.isDigitsOnly((String) chapter) && !((String) chapter).isEmpty()) {
            chapterId = Integer.parseInt((String) chapter);
        }
        chapterOffset = bundle.getInt("chapter_offset", 0);
        chapterName = bundle.getString("book_name");
        chapterContent = bundle.getString("chapter_content");
        chapterTitle = bundle.getString("chapter_title");
        fromType = bundle.getInt("param_from", -1);
        feedId = bundle.getString("feed_id");
        isTask = bundle.getBoolean("param_book_is_task", false);
        isForceToChapter = bundle.getBoolean("param_is_force_to_chapter", true);
        isForceJumpCover = bundle.getBoolean("jump_cover", false);
        pos_start = bundle.getInt("param_pos_start", -1);
        pos_end = bundle.getInt("param_pos_end", -1);
        jumpMaskType = bundle.getInt("jump_reader_mask_type", 0);
        isAddCollection = bundle.getBoolean("is_add_collection", false);
        extSourceId = bundle.getString("extSourceId");
    }
}
