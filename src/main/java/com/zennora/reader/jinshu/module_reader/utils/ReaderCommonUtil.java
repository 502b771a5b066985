package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import java.util.List;

/**
 * The reader's shared rules.
 */
public class ReaderCommonUtil {

    /** The answer code of a book the store no longer has (the server answers an unknown book with 404). */
    public static final String OFF_SHELF_CODE = "404";

    /** Whether the server's answer code says the book is off the shelf. */
    public static boolean isOffShelfCode(String code) {
        return OFF_SHELF_CODE.equals(code);
    }

    /** The catalogue entry with that chapter id; null when the list is missing or has none. */
    public static ChapterEntity findChapterById(List<ChapterEntity> chapters, int chapterId) {
        if (chapters != null) {
            for (ChapterEntity chapter : chapters) {
                if (chapter != null && chapter.chapter_id == chapterId) {
                    return chapter;
                }
            }
        }
        return null;
    }

    /** The catalogue entry at that sequence number; null when the list is missing or has none. */
    public static ChapterEntity findChapterBySeq(List<ChapterEntity> chapters, int seqId) {
        if (chapters != null) {
            for (ChapterEntity chapter : chapters) {
                if (chapter != null && chapter.seq_id == seqId) {
                    return chapter;
                }
            }
        }
        return null;
    }
}
