package com.tencent.wcdb.room.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for WCDB's Room open-helper factory (com.tencent.wcdb:room). The served WCDB runs on its
 * own native SQLite build (and the pre-AndroidX persistence API), which does not load on the JVM;
 * this factory opens Room's databases through the platform SQLite helper instead. Asynchronous
 * checkpointing is a WCDB tuning with no counterpart there, so the flag is only kept.
 */
public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();
    private boolean asyncCheckpoint;

    public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) {
        asyncCheckpoint = enabled;
        return this;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
