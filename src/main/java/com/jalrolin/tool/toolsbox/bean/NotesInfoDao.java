/*
 * Insert, delete and update each take a whole NotesDbInfo, and delete and update find the row by
 * uid. getInfoForKey returns null when no row has that key. getAll has no ORDER BY, so its order
 * is not fixed.
 */
package com.jalrolin.tool.toolsbox.bean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room DAO of notes_table; NotesInfoDao_Impl implements it.
 */
@Dao
public interface NotesInfoDao {
    @Insert
    void insertNotes(NotesDbInfo notesDbInfo);

    @Delete
    void deleteNotes(NotesDbInfo notesDbInfo);

    @Update
    void updateNotes(NotesDbInfo notesDbInfo);

    @Query("SELECT * FROM notes_table WHERE uid == :key")
    NotesDbInfo getInfoForKey(long key);

    @Query("SELECT * FROM notes_table")
    List<NotesDbInfo> getAll();
}
