/*
 * Room entity of one note. @PrimaryKey has no autoGenerate, so uid stays 0 unless set, and two
 * inserts with the same uid collide on the key. Title and content start as empty strings, which
 * matches their @NonNull columns.
 */
package com.jalrolin.tool.toolsbox.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One note, a row of notes_table; uid is set by the caller.
 */
@Entity(tableName = "notes_table")
public class NotesDbInfo {
    @PrimaryKey
    @ColumnInfo(name = "uid")
    private long uid;

    @NonNull
    @ColumnInfo(name = "notes_title")
    private String notesTitle = "";

    @NonNull
    @ColumnInfo(name = "notes_content")
    private String notesContent = "";

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNotesTitle() {
        return notesTitle;
    }

    public void setNotesTitle(String notesTitle) {
        this.notesTitle = notesTitle;
    }

    public String getNotesContent() {
        return notesContent;
    }

    public void setNotesContent(String notesContent) {
        this.notesContent = notesContent;
    }
}
