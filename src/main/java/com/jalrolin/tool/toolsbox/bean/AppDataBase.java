/*
 * Room database with one entity, NotesDbInfo, at schema version 1; getNotesInfo gives its only
 * DAO.
 */
package com.jalrolin.tool.toolsbox.bean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The notes database; Room loads AppDataBase_Impl for it by name.
 */
@Database(entities = {NotesDbInfo.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    public abstract NotesInfoDao getNotesInfo();
}
