package com.zennora.reader.jinshu.module_reader.audioreader.media;

/**
 * Makes a piece of chapter text fit to be read aloud: no control characters, byte-order marks or
 * full-width spaces, and no runs of blanks.
 */
public class TTSValidator {

    public static String sanitize(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\p{Cntrl}\\uFEFF\\u3000]", " ").replaceAll("\\s{2,}", " ").trim();
    }
}
