/*
 * Declares the queries over the download_audio table: a replacing insert, lookups by book, chapter
 * and voice, and two deletes keyed on the voice code.
 */
package com.zennora.reader.jinshu.module_reader.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity;

import java.util.List;

/**
 * Downloaded audio chapters, one row per chapter and voice.
 */
@Dao
public interface DownloadAudioDao {
    /**
     * Stores all given rows; a row that clashes on the table's key or a unique constraint replaces
     * the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAudios(DownloadAudioEntity... audios);

    @Query("SELECT * FROM download_audio WHERE bookId = :bookId AND chapterId = :chapterId AND voiceCode = :voiceCode")
    DownloadAudioEntity getDownloadAudio(int bookId, int chapterId, String voiceCode);

    /**
     * Rows come back in ascending seqId order.
     */
    @Query("SELECT * FROM download_audio WHERE bookId = :bookId ORDER BY seqId")
    List<DownloadAudioEntity> getAudiosByBook(int bookId);

    @Query("SELECT * FROM download_audio")
    List<DownloadAudioEntity> getAllAudios();

    /**
     * Matches on chapter and voice only, so rows with that chapter id are removed under any book
     * id.
     */
    @Query("DELETE FROM download_audio WHERE chapterId = :chapterId AND voiceCode = :voiceCode")
    void deleteAudio(int chapterId, String voiceCode);

    @Query("DELETE FROM download_audio WHERE bookId = :bookId AND voiceCode = :voiceCode")
    void deleteAudiosByVoice(int bookId, String voiceCode);
}
