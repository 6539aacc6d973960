/*
 * A single-note editor backed by a Room database. `Companion.start` opens it with a "keyId" extra:
 * an id above zero means edit an existing note, anything else means create a new one. `initViews`
 * builds the database, reads that id and, in edit mode, loads the note on a background thread. It
 * then wires the close, delete and save buttons. Every database call runs on a new thread and
 * reports back through `runOnUiThread`, and a successful save or delete finishes the screen. The
 * database opened in `initViews` is closed in `onDestroy`, so `onCreate` must call `initViews`
 * before anything touches `database`.
 */
package com.jalrolin.tool.toolsbox.new_;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.jalrolin.tool.toolsbox.bean.AppDataBase;
import com.jalrolin.tool.toolsbox.bean.NotesDbInfo;

import databinding.AddNotesBinding;

public final class AddNotesActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    private AddNotesBinding binding;
    private AppDataBase database;
    private NotesDbInfo currentNote;
    private long noteId = 0L;

    private void initViews() {
        // 初始化数据库
        database = Room.databaseBuilder(
                getApplicationContext(),
                AppDataBase.class,
                "notes-location-db"
        ).build();

        // `getLongExtra` falls back to the current `noteId` (0) when the extra is absent, so
        // starting without "keyId" opens a blank new note.
        noteId=getIntent().getLongExtra("keyId",noteId);

        //获取到id 为修改详情
        if(noteId>0){
            binding.saveButton.setText("修改笔记");
            binding.deleteButton.setVisibility(View.VISIBLE);
            new Thread(() -> {
                // The lookup runs off the main thread. If no row matches the id, `currentNote`
                // stays null and both text fields are then set empty.
                currentNote=database.getNotesInfo().getInfoForKey(noteId);
                runOnUiThread(() -> {
                    binding.titleEdit.setText((currentNote==null)?null:currentNote.getNotesTitle());
                    binding.contentEdit.setText((currentNote!=null)?currentNote.getNotesContent():null);
                });
            }).start();
        }

        binding.closeButton.setOnClickListener(v -> { finish(); });
        binding.deleteButton.setOnClickListener(v -> {
            new Thread(() -> {
                // Delete acts only once the background load has set `currentNote`. For a new note,
                // or before the load finishes, the tap does nothing.
                if(currentNote!=null){
                    database.getNotesInfo().deleteNotes(currentNote);
                    runOnUiThread(() -> { Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                        finish();});
                }
            }).start();
        });
        binding.saveButton.setOnClickListener(v -> {
            // 先验证输入
            if (TextUtils.isEmpty(binding.titleEdit.getText().toString())) {
                Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(binding.contentEdit.getText().toString())) {
                Toast.makeText(this, "请输入笔记内容", Toast.LENGTH_SHORT).show();
                return;
            }

                // 创建笔记信息对象
                NotesDbInfo noteInfo = new NotesDbInfo();
            noteInfo.setNotesTitle(binding.titleEdit.getText().toString());
            noteInfo.setNotesContent(binding.contentEdit.getText().toString());
            // An existing id is kept so that `updateNotes` targets the same row. A new note takes
            // the current time in milliseconds as its uid.
            noteInfo.setUid(noteId>0?noteId:System.currentTimeMillis());

            // 在子线程中保存到数据库
            new Thread(() -> {
                // The branch follows `noteId`, not `currentNote`, so edit mode always calls update
                // even if the load found nothing.
                if(noteId>0){
                    database.getNotesInfo().updateNotes(noteInfo);
                }else{
                    database.getNotesInfo().insertNotes(noteInfo);
                }
                // 显示成功信息
                runOnUiThread(() -> { Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();});
            }).start();
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=AddNotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * `index` travels as the "keyId" extra; passing 0 or less opens the screen for a new note.
         */
        public final void start(Context context, long index) {
            Intent intent = new Intent(context, AddNotesActivity.class);
            intent.putExtra("keyId",index);
            context.startActivity(intent);
        }
    }
}
