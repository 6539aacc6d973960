/*
 * Week header for the haibin CalendarView, inflated from custom_week_bar on a white background.
 * Its child TextViews are relabelled whenever the week start changes. The child for the selected
 * date is marked selected, and only one child is marked at a time.
 */
package com.jalrolin.tool.toolsbox.largeread.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {
    /**
     * Index of the child currently marked selected; it starts at 0.
     */
    private int lastSelected;
    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar,this,true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onWeekStartChange(int startOfWeek) {
        for (int i = 0; i < getChildCount(); ++i) {
            ((TextView) getChildAt(i)).setText(getWeekText(i, startOfWeek));
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // Clears the old child first so only the new day's child stays selected.
        getChildAt(lastSelected).setSelected(false);
        lastSelected = getViewIndexByCalendar(calendar,weekStart);
        getChildAt(lastSelected).setSelected(true);
    }

    /**
     * weekStart 1 reads the array as is, and 2 shifts forward one with index 6 wrapping to 0. Any
     * other value shifts back one, with index 0 wrapping to 6. For example, weekStart 2 at index 0
     * shows weeks[1].
     */
    private String getWeekText(int index, int weekStart) {
        String[] weeks = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            return weeks[index];
        } else if (weekStart == 2) {
            return weeks[index == 6 ? 0 : index + 1];
        } else {
            return weeks[index == 0 ? 6 : index - 1];
        }
    }
}
