/*
 * Declares Room access to table_name_video: a lookup by collection_id and an insert that replaces
 * conflicting rows.
 */
package com.zennora.reader.wangshu.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.wangshu.database.entities.VideoPopEntity;

@Dao
public interface VideoPopDao {

    /**
     * Returns a single entity; Room gives null when no row has this collection_id.
     */
    @Query("SELECT * FROM table_name_video WHERE collection_id = :collectionId")
    VideoPopEntity getVideoPopByCollectionId(long collectionId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVideoPop(VideoPopEntity videoPopEntity);
}
