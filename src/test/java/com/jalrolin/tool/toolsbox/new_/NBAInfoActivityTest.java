/*
 * Starts NBAInfoActivity with native graphics so that text is really measured. It waits until the
 * day list has a laid-out child, and checks that each field of the first shown game fits on one
 * line. It then binds each of the three day rows into fresh holders and checks the date heading
 * and the first game of each nested games list. For that game it checks the time format, that the
 * two teams differ, that the status fits the day, and that a finished game has unequal scores.
 */
package com.jalrolin.tool.toolsbox.new_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;

import databinding.NbaScheduleItemBinding;
import testsupport.Looping;

@RunWith(RobolectricTestRunner.class)
public class NBAInfoActivityTest {
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsEachDayWithItsGames() {
        RecyclerView days = Robolectric.buildActivity(NBAInfoActivity.class).setup().get().findViewById(R.id.recycler_view);
        // getChildCount counts laid-out rows, and the line counts below need a measured row; an
        // attached adapter alone does not give one.
        Looping.idleUntil(() -> days.getAdapter() != null && days.getChildCount() > 0);
        // On the 320 dp screen each field of a shown game reads on one line.
        ViewGroup shown = (ViewGroup) ((RecyclerView) days.getChildAt(0).findViewById(R.id.games_list)).getChildAt(0);
        for (int i = 0; i < shown.getChildCount(); i++) {
            assertEquals(1, ((TextView) shown.getChildAt(i)).getLineCount());
        }
        assertEquals(3, days.getAdapter().getItemCount());
        long day = 24 * 3600 * 1000L;
        for (int d = 0; d < 3; d++) {
            RecyclerView.ViewHolder dayRow = row(days, d);
            // d runs 0, 1, 2, so the offset of (d - 1) days gives yesterday, today and tomorrow,
            // e.g. d = 0 subtracts 86,400,000 ms.
            String date = new SimpleDateFormat("yyyy-MM-dd EEEE", java.util.Locale.CHINA).format(System.currentTimeMillis() + (d - 1) * day);
            assertEquals(date, ((TextView) dayRow.itemView.findViewById(R.id.day_text)).getText().toString());
            RecyclerView games = dayRow.itemView.findViewById(R.id.games_list);
            assertTrue(games.getAdapter().getItemCount() > 0);
            NbaScheduleItemBinding game = NbaScheduleItemBinding.bind(row(games, 0).itemView);
            assertTrue(game.tvTime.getText().toString().matches("\\d\\d:\\d\\d"));
            assertNotEquals(game.tvTeam1.getText().toString(), game.tvTeam2.getText().toString());
            // The allowed statuses are matched as substrings of one space-separated string, so the
            // assertion also requires the status to be non-empty.
            String status = game.tvStatus.getText().toString();
            // yesterday's games are over (or postponed), tomorrow's have not begun
            assertTrue(status, (d == 0 ? "完赛 延期" : d == 2 ? "未开赛 延期" : "未开赛 进行中 完赛 延期").contains(status) && !status.isEmpty());
            if (status.equals("完赛")) {
                assertNotEquals(game.tvScore1.getText().toString(), game.tvScore2.getText().toString());
            }
        }
    }
}
