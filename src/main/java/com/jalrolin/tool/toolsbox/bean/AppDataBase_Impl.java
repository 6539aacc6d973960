/*
 * Room database implementation with a single table, notes_table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates the schema at version 1 and passes
 * create, open and destructive-migration events on to the registered callbacks; the factory in the
 * DatabaseConfiguration produces the SQLite helper itself. The invalidation tracker watches
 * notes_table, and getNotesInfo lazily builds one NotesInfoDao_Impl that all callers share.
 * clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.jalrolin.tool.toolsbox.bean;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * volatile, so the unsynchronized first check in getNotesInfo sees a fully built DAO that
     * another thread published.
     */
    private volatile NotesInfoDao _notesInfoDao;

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, because the delete and VACUUM below
        // block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes rows but keeps the table, so the schema and the room_master_table entry stay
            // valid.
            database.execSQL("DELETE FROM `notes_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the log back into the main
            // file. The cursor is closed at once because only the side effect is wanted. VACUUM
            // cannot run inside a transaction, so it is skipped while an outer transaction is
            // still open.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views, so notes_table is the only table
        // tracked for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "notes_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. createAllTables stores the first string as identity_hash in
        // room_master_table, so a freshly created file matches what this helper compares against
        // on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `notes_table` (`uid` INTEGER NOT NULL, `notes_title` TEXT NOT NULL, `notes_content` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the identity hash, and INSERT OR REPLACE keeps it to one row
                // when this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '442c5744ee0979650aeda4487ec610fa')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `notes_table`");
                // After notes_table is dropped, each registered callback is told about the
                // destructive migration in list order.
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored before the tracker is initialised and before the callbacks run, so
                // anything they trigger can reach the open database.
                AppDataBase_Impl.this.mDatabase = db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrating; the schema here declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(3);
                // Arguments are name, type, notNull, primary-key position, default value and where
                // the column was defined: uid is key position 1, the text columns 0, and all three
                // are NOT NULL, as in the CREATE statement.
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                hashMap.put("notes_title", new TableInfo.Column("notes_title", "TEXT", true, 0, null, 1));
                hashMap.put("notes_content", new TableInfo.Column("notes_content", "TEXT", true, 0, null, 1));
                TableInfo expectedInfo = new TableInfo("notes_table", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existingInfo = TableInfo.read(db, "notes_table");
                // Any difference in columns, keys or indices between the expected and actual table
                // fails validation, with a message that names the NotesDbInfo entity and prints
                // both forms.
                return !expectedInfo.equals(existingInfo) ? new RoomOpenHelper.ValidationResult(false, "notes_table(com.jalrolin.tool.toolsbox.bean.NotesDbInfo).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "442c5744ee0979650aeda4487ec610fa", "685484577b29b1551ee365dbe9c12ad3");
        // The helper opens the file named in the configuration, with RoomOpenHelper as its
        // callback, so create, open and upgrade events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    @Override // com.jalrolin.tool.toolsbox.bean.AppDataBase
    public NotesInfoDao getNotesInfo() {
        NotesInfoDao notesInfoDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check under the lock stops two threads from each building one.
        if (this._notesInfoDao != null) {
            return this._notesInfoDao;
        }
        synchronized (this) {
            if (this._notesInfoDao == null) {
                this._notesInfoDao = new NotesInfoDao_Impl(this);
            }
            notesInfoDao = this._notesInfoDao;
        }
        return notesInfoDao;
    }
}
