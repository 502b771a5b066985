/*
 * Process-wide access to the audio download database: getInstance opens it once through a
 * double-checked lock, and each method forwards to the DownloadAudioDao unchanged. Rows are found
 * by book, chapter and voice code.
 */
package com.zennora.reader.jinshu.module_reader.database.repository;

import androidx.room.Room;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.module_reader.database.dao.DownloadAudioDao;
import com.zennora.reader.jinshu.module_reader.database.database.DownloadDatabase;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity;

import java.util.List;

/**
 * The downloaded audio chapters (reader_download.db), one row per chapter and voice. Calls block:
 * run them off the main thread.
 */
public class DownloadDbFactory {

    /**
     * volatile so threads passing the unlocked check in getInstance see a fully built instance.
     */
    private static volatile DownloadDbFactory instance;

    public final DownloadDatabase dataBase;

    private DownloadDbFactory() {
        dataBase = Room.databaseBuilder(ReaderApplication.getInstance(), DownloadDatabase.class, "reader_download.db").build();
    }

    public static DownloadDbFactory getInstance() {
        // Checked twice, outside and inside the lock, so only one database is ever built.
        if (instance == null) {
            synchronized (DownloadDbFactory.class) {
                if (instance == null) {
                    instance = new DownloadDbFactory();
                }
            }
        }
        return instance;
    }

    private DownloadAudioDao dao() {
        return dataBase.downloadAudioDao();
    }

    public DownloadAudioEntity getDownloadAudio(int bookId, int chapterId, String voiceCode) {
        return dao().getDownloadAudio(bookId, chapterId, voiceCode);
    }

    public List<DownloadAudioEntity> getAudiosByBook(int bookId) {
        return dao().getAudiosByBook(bookId);
    }

    public List<DownloadAudioEntity> getAllAudios() {
        return dao().getAllAudios();
    }

    /**
     * The varargs array goes straight to the DAO, with no field set on the entities first.
     */
    public void saveAudios(DownloadAudioEntity... audios) {
        dao().insertAudios(audios);
    }

    /**
     * Takes no book id, unlike deleteAudiosByVoice; which rows match is decided by the DAO query
     * alone.
     */
    public void deleteAudio(int chapterId, String voiceCode) {
        dao().deleteAudio(chapterId, voiceCode);
    }

    public void deleteAudiosByVoice(int bookId, String voiceCode) {
        dao().deleteAudiosByVoice(bookId, voiceCode);
    }
}
