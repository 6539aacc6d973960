/*
 * Walks a note through create, reopen, update and delete. The test opens its own Room handle on
 * the same named database, allowing main-thread queries, and checks rows through the DAO while the
 * screen writes them. Each screen finishes itself after saving or deleting. The edit intent built
 * from the saved uid is reused to open the note twice.
 */
package com.jalrolin.tool.toolsbox.new_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.room.Room;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.bean.AppDataBase;
import com.jalrolin.tool.toolsbox.bean.NotesInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class AddNotesActivityTest {
    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(AddNotesActivity.class, intent).setup().get();
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void noteIsSavedReopenedUpdatedAndDeleted() {
        Context ctx = RuntimeEnvironment.getApplication();
        AppDataBase db = Room.databaseBuilder(ctx, AppDataBase.class, "notes-location-db").allowMainThreadQueries().build();
        NotesInfoDao dao = db.getNotesInfo();
        // Without Room's master table the app's own open runs onValidateSchema on the table.
        db.getOpenHelper().getWritableDatabase().execSQL("DROP TABLE room_master_table");

        Activity a = open(new Intent(ctx, AddNotesActivity.class));
        // Validation checks the title first and the content second, and neither failure writes a
        // row.
        text(a, R.id.save_button).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        text(a, R.id.title_edit).setText("购物");
        text(a, R.id.save_button).performClick();
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dao.getAll().isEmpty());

        text(a, R.id.content_edit).setText("牛奶");
        text(a, R.id.save_button).performClick();
        // Saving writes the note and then finishes the activity, so the finish is what the test
        // waits on.
        Looping.idleUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getAll().size());
        long uid = dao.getAll().get(0).getUid();

        // start builds the edit intent carrying the uid; it is captured from the shadow instead of
        // being launched.
        AddNotesActivity.Companion.start(a, uid);
        Intent edit = shadowOf(a).getNextStartedActivity();
        Activity b = open(edit);
        // Fields are filled asynchronously when a uid is given, so the test waits for the title.
        // In edit mode the button label changes too.
        Looping.idleUntil(() -> "购物".equals(text(b, R.id.title_edit).getText().toString()));
        assertEquals("牛奶", text(b, R.id.content_edit).getText().toString());
        assertEquals("修改笔记", text(b, R.id.save_button).getText().toString());
        text(b, R.id.content_edit).setText("面包");
        text(b, R.id.save_button).performClick();
        // The update changes the content under the same uid and adds no second row.
        Looping.idleUntil(() -> "面包".equals(dao.getInfoForKey(uid).getNotesContent()));
        assertEquals(1, dao.getAll().size());

        Activity c = open(edit);
        Looping.idleUntil(() -> "面包".equals(text(c, R.id.content_edit).getText().toString()));
        // The delete button is shown only here in edit mode.
        assertEquals(View.VISIBLE, text(c, R.id.delete_button).getVisibility());
        text(c, R.id.delete_button).performClick();
        Looping.idleUntil(c::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(dao.getAll().isEmpty());
    }
}
