/*
 * Stores VideoPopEntity rows in db_video_pop.db through Room over WCDB. It offers one lazily
 * created instance per process, with a lookup by id and a save.
 */
package com.zennora.reader.wangshu.database.repository;

import androidx.room.Room;

import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.wangshu.database.database.VideoPopDataBase;
import com.zennora.reader.wangshu.database.entities.VideoPopEntity;

public class VideoPopDbRepository {

    public final VideoPopDataBase database;

    public VideoPopDbRepository() {
        WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory()
                .asyncCheckpointEnabled(true);
        // No migrations are registered, so a schema version change finds no upgrade path when the
        // database opens.
        database = Room
                .databaseBuilder(ReaderApplication.getInstance(), VideoPopDataBase.class, "db_video_pop.db")
                .openHelperFactory(factory)
                .build();
    }

    public static class SingletonHolder {
        public static final VideoPopDbRepository instance = new VideoPopDbRepository();

        public static VideoPopDbRepository getInstance() {
            return instance;
        }
    }

    public static VideoPopDbRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    public VideoPopEntity getVideoPop(long aid) {
        // Synchronous DAO call. The builder does not allow main-thread queries, so call it off the
        // main thread.
        return database.getVideoPopDao().getVideoPopByCollectionId(aid);
    }

    public void saveVideoPop(VideoPopEntity pop) {
        database.getVideoPopDao().insertVideoPop(pop);
    }
}
