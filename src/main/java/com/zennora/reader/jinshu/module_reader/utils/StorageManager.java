package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;

import java.io.File;

/**
 * Where the reader keeps its files, under the app's files directory: downloaded books (one
 * directory of chapter files per book), their unpacking and temporary files, and downloaded audio
 * chapters (the audio, its answer and its text, per book, chapter and voice).
 */
public class StorageManager {

    private static String root() {
        return ReaderApplication.getInstance().getFilesDir().getPath() + File.separator + "reader";
    }

    /** The downloaded books, one directory each. */
    public static String getReaderDownloadPath() {
        return root() + File.separator + "download";
    }

    public static String getDownloadTempDir() {
        String dir = root() + File.separator + "tmp";
        new File(dir).mkdirs();
        return dir;
    }

    /** A downloaded book's chapters, one file "<chapter id>.txt" each. */
    public static String getBookDownloadDir(int bookId) {
        return getReaderDownloadPath() + File.separator + bookId;
    }

    public static String getBookUnzipDir(int bookId) {
        return root() + File.separator + "unzip" + File.separator + bookId;
    }

    private static String audioDir(int bookId, int chapterId) {
        String dir = root() + File.separator + "audio" + File.separator + bookId + File.separator + chapterId;
        new File(dir).mkdirs();
        return dir;
    }

    public static String getAudioFilePath(int bookId, int chapterId, String voiceCode) {
        return audioDir(bookId, chapterId) + File.separator + voiceCode + ".mp3";
    }

    public static String getAudioMp3Path(int bookId, int chapterId, String voiceCode) {
        return getAudioFilePath(bookId, chapterId, voiceCode);
    }

    public static File getAudioStorageFile(int bookId, int chapterId, String voiceCode) {
        return new File(getAudioFilePath(bookId, chapterId, voiceCode));
    }

    /** The audio answer (AudioResp.DataBean as JSON) of a downloaded audio chapter. */
    public static String getAudioInfoPath(int bookId, int chapterId, String voiceCode) {
        return audioDir(bookId, chapterId) + File.separator + voiceCode + ".json";
    }

    public static String getAudioRespPath(int bookId, int chapterId, String voiceCode) {
        return getAudioInfoPath(bookId, chapterId, voiceCode);
    }

    public static String getAudioTextPath(int bookId, int chapterId) {
        return audioDir(bookId, chapterId) + File.separator + "text.txt";
    }
}
