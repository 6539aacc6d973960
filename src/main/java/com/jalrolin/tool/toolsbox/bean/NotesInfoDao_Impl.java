/*
 * Room DAO mapping notes_table rows to NotesDbInfo. The constructor prepares three statement
 * adapters (insert, delete by uid, update by uid), each binding entity fields to positional
 * placeholders. Each write method wraps one adapter call in its own transaction on the shared
 * RoomDatabase. The two read methods run a SELECT, look up column indexes by name and copy each
 * row into a new NotesDbInfo. They close the cursor and release the pooled query even when reading
 * throws.
 */
package com.jalrolin.tool.toolsbox.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class NotesInfoDao_Impl implements NotesInfoDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NotesDbInfo> __insertionAdapterOfNotesDbInfo;
    private final EntityDeletionOrUpdateAdapter<NotesDbInfo> __deletionAdapterOfNotesDbInfo;
    private final EntityDeletionOrUpdateAdapter<NotesDbInfo> __updateAdapterOfNotesDbInfo;

    public NotesInfoDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNotesDbInfo = new EntityInsertionAdapter<NotesDbInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotesDbInfo notesDbInfo) {
                // Placeholders count from 1 in column order: uid, title, content. A null title or
                // content binds SQL NULL, which the NOT NULL columns reject, so the statement
                // fails with a constraint error.
                statement.bindLong(1, notesDbInfo.getUid());
                if (notesDbInfo.getNotesTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notesDbInfo.getNotesTitle());
                }
                if (notesDbInfo.getNotesContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notesDbInfo.getNotesContent());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT: a uid already present aborts the statement with a constraint error
                // instead of replacing the row.
                return "INSERT OR ABORT INTO `notes_table` (`uid`,`notes_title`,`notes_content`) VALUES (?,?,?)";
            }
        };
        this.__deletionAdapterOfNotesDbInfo = new EntityDeletionOrUpdateAdapter<NotesDbInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotesDbInfo notesDbInfo) {
                // Only uid is bound, so the other fields of the passed object play no part; a uid
                // with no row deletes nothing.
                statement.bindLong(1, notesDbInfo.getUid());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `notes_table` WHERE `uid` = ?";
            }
        };
        this.__updateAdapterOfNotesDbInfo = new EntityDeletionOrUpdateAdapter<NotesDbInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotesDbInfo notesDbInfo) {
                statement.bindLong(1, notesDbInfo.getUid());
                if (notesDbInfo.getNotesTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notesDbInfo.getNotesTitle());
                }
                if (notesDbInfo.getNotesContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notesDbInfo.getNotesContent());
                }
                // The fourth placeholder is the WHERE uid and takes the same value as the first,
                // so the row keeps its key; e.g. uid 7 binds 7 both to SET uid and to WHERE uid.
                statement.bindLong(4, notesDbInfo.getUid());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `notes_table` SET `uid` = ?,`notes_title` = ?,`notes_content` = ? WHERE `uid` = ?";
            }
        };
    }

    @Override // com.jalrolin.tool.toolsbox.bean.NotesInfoDao
    public void insertNotes(NotesDbInfo notesDbInfo) {
        this.__db.assertNotSuspendingTransaction();
        // The transaction makes the write atomic and lets the invalidation tracker notify
        // observers when it ends. If the adapter throws, setTransactionSuccessful is skipped, and
        // endTransaction in finally rolls the write back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNotesDbInfo.insert(notesDbInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.jalrolin.tool.toolsbox.bean.NotesInfoDao
    public void deleteNotes(NotesDbInfo notesDbInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is discarded here.
            this.__deletionAdapterOfNotesDbInfo.handle(notesDbInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.jalrolin.tool.toolsbox.bean.NotesInfoDao
    public void updateNotes(NotesDbInfo notesDbInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Matches on uid; when no row has that uid nothing changes and no error is raised.
            this.__updateAdapterOfNotesDbInfo.handle(notesDbInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // com.jalrolin.tool.toolsbox.bean.NotesInfoDao
    public NotesDbInfo getInfoForKey(long j) {
        // Takes a query object with room for one bound argument from Room's shared pool; release
        // in finally returns it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes_table WHERE uid == ?", 1);
        query.bindLong(1, j);
        this.__db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.__db;
        NotesDbInfo notesDbInfo = null;
        // No cursor copy (false) and no cancellation signal (null).
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Throws IllegalArgumentException when a column is missing from the result, before any
            // row is read.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes_title");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes_content");
            // uid is the primary key, so at most one row matches; no match returns null.
            if (cursor.moveToFirst()) {
                NotesDbInfo notesDbInfo2 = new NotesDbInfo();
                notesDbInfo2.setUid(cursor.getLong(uidIndex));
                notesDbInfo2.setNotesTitle(cursor.getString(titleIndex));
                notesDbInfo2.setNotesContent(cursor.getString(contentIndex));
                notesDbInfo = notesDbInfo2;
            }
            return notesDbInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.jalrolin.tool.toolsbox.bean.NotesInfoDao
    public List<NotesDbInfo> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes_table", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes_title");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes_content");
            // Capacity is set to the row count, and an empty table yields an empty list rather
            // than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                NotesDbInfo notesDbInfo = new NotesDbInfo();
                notesDbInfo.setUid(cursor.getLong(uidIndex));
                notesDbInfo.setNotesTitle(cursor.getString(titleIndex));
                notesDbInfo.setNotesContent(cursor.getString(contentIndex));
                arrayList.add(notesDbInfo);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
