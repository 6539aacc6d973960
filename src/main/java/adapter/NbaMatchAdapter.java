/*
 * Lists the NBA schedule by day: each R.layout.item_nba_match row shows the date and week day, and
 * holds a nested RecyclerView whose NbaScheduleAdapter lists that day's games from
 * NBAInfoBean.getList. The outer list is held by reference.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.bean.NBAInfoBean;

import java.util.ArrayList;

import app.ui.adapter.NbaScheduleAdapter;

/**
 * One row per day of the schedule: the date and week day, then that day's games.
 */
public final class NbaMatchAdapter extends RecyclerView.Adapter<NbaMatchAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<NBAInfoBean> days;

    public NbaMatchAdapter(Context context, ArrayList<NBAInfoBean> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_nba_match, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NBAInfoBean day = days.get(position);
        // Date and week are joined by a space exactly as the bean holds them; nothing is parsed or
        // formatted.
        holder.dayText.setText(day.getDate() + " " + day.getWeek());
        // A new LinearLayoutManager and a new NbaScheduleAdapter are made on every bind, so a
        // recycled row never keeps the previous day's games, at the cost of two allocations per
        // bind.
        holder.gamesList.setLayoutManager(new LinearLayoutManager(context));
        holder.gamesList.setAdapter(new NbaScheduleAdapter(context, day.getList()));
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView dayText;
        final RecyclerView gamesList;

        ViewHolder(View view) {
            super(view);
            dayText = view.findViewById(R.id.day_text);
            gamesList = view.findViewById(R.id.games_list);
        }
    }
}
