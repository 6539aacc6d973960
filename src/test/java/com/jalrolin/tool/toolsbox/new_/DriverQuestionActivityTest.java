/*
 * Checks DriverQuestionActivity's title, then checks every row of its question list. Each row must
 * hold a numbered question, an answer and an explanation. The adapter is attached after setup
 * returns, so the test idles the main looper until it exists. It then binds each position into its
 * own view holder.
 */
package com.jalrolin.tool.toolsbox.new_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.DriverQuestionBinding;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class DriverQuestionActivityTest {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsQuestionsWithOptionsAnswerAndExplanation() {
        DriverQuestionBinding b = Robolectric.buildActivity(DriverQuestionActivity.class).setup().get().getBinding();
        assertEquals("驾照题库", b.titleBar.titleText.getText().toString());
        Looping.idleUntil(() -> b.recyclerView.getAdapter() != null);
        RecyclerView.Adapter adapter = b.recyclerView.getAdapter();
        assertTrue(adapter.getItemCount() > 1);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(b.recyclerView, 0);
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // Question i must read as the number i + 1, a full stop, a space and at least six more
            // characters, e.g. "1. " followed by the question text.
            assertTrue(text(row, R.id.question_text).matches((i + 1) + "\\. .{6,}"));
            String answer = text(row, R.id.answer_text);
            // a choice answer names one of the options shown, a true-or-false one has none
            if (answer.matches("答案：[ABCD]")) {
                // charAt(3) is the letter after the three-character prefix "答案：". So for "答案：B",
                // the options text must contain "B. ".
                assertTrue(text(row, R.id.options_text).contains(answer.charAt(3) + ". "));
            } else {
                assertTrue(answer, answer.matches("答案：[对错]"));
                assertEquals(View.GONE, row.findViewById(R.id.options_text).getVisibility());
            }
            assertTrue(text(row, R.id.explains_text).matches("解析：.{4,}"));
        }
    }
}
