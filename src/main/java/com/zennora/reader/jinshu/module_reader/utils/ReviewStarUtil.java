package com.zennora.reader.jinshu.module_reader.utils;

/**
 * The word shown beside a book's star score: one for each score from 1 to 5, the prompt given
 * while the user has not scored the book (0 or out of range).
 */
public final class ReviewStarUtil {
    private static final String[] STAR_TEXTS = {"很差", "较差", "还行", "推荐", "力荐"};

    private ReviewStarUtil() {
    }

    public static String getStarText(int star, String prompt) {
        if (star < 1 || star > STAR_TEXTS.length) {
            return prompt;
        }
        return STAR_TEXTS[star - 1];
    }
}
