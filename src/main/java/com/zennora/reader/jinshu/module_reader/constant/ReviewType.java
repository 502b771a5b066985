package com.zennora.reader.jinshu.module_reader.constant;

/** Which comments a review list shows: a book's reviews, a chapter's comments or a paragraph's. */
public enum ReviewType {
    DEFAULT,
    CHAPTER,
    PARAGRAPH
}
