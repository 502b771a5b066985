package com.zennora.reader.jinshu.module_reader.audioreader.utils;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

import java.util.List;

/**
 * Small checks the audio service makes on its playlist.
 */
public class ServiceUtils {

    /** The same chapter of the same book. */
    public static boolean isSameAudio(AudioInfo first, AudioInfo second) {
        return first != null && second != null && first.getBookId() == second.getBookId()
                && first.getChapterId() == second.getChapterId();
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
