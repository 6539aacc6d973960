/*
 * Shows a list of NBA games in a RecyclerView, one row per game. The list given to the constructor
 * is kept by reference and getItemCount reads its size, so the caller must call a notify method
 * after changing that list. onCreateViewHolder inflates an empty row, and onBindViewHolder fills
 * in the time, team names, scores and a status label chosen from the game's status code.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolin.tool.toolsbox.bean.NBAInfoBean;

import java.util.ArrayList;

import databinding.NbaScheduleItemBinding;

public final class NbaScheduleAdapter extends RecyclerView.Adapter<NbaScheduleAdapter.NbaScheduleViewHolder> {
    private final Context context;
    /**
     * This is the same list object the caller passed in, not a copy, and getGames hands that same
     * object back out.
     */
    private final ArrayList<NBAInfoBean.NBAListInfo> games;

    public NbaScheduleAdapter(Context context, ArrayList<NBAInfoBean.NBAListInfo> games) {

        this.context = context;

        this.games = games;

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter

    public int getItemCount() {

        return this.games.size();

    }

    public final ArrayList<NBAInfoBean.NBAListInfo> getGames() {

        return this.games;

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter

    public NbaScheduleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The parent supplies layout parameters, but attachToParent is false because RecyclerView
        // attaches the row itself.
        View root = NbaScheduleItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false).getRoot();

        return new NbaScheduleViewHolder(root);

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter

    public void onBindViewHolder(NbaScheduleViewHolder nbaScheduleViewHolder, int position) {

        // Binding of the item view.
        NbaScheduleItemBinding nbaScheduleItemBinding = NbaScheduleItemBinding.bind(nbaScheduleViewHolder.itemView);

        if (nbaScheduleItemBinding != null) {

            // Reads the game at this position from the shared list, which throws if the position
            // is at or past its size.
            NBAInfoBean.NBAListInfo nBAListInfo = getGames().get(position);

            nbaScheduleItemBinding.tvTime.setText(nBAListInfo.getTime_start());

            nbaScheduleItemBinding.tvTeam1.setText(nBAListInfo.getTeam1());

            nbaScheduleItemBinding.tvTeam2.setText(nBAListInfo.getTeam2());

            nbaScheduleItemBinding.tvScore1.setText(nBAListInfo.getTeam1_score());

            nbaScheduleItemBinding.tvScore2.setText(nBAListInfo.getTeam2_score());

            // Status codes "1" to "4" map to labels for not started, in progress, finished and
            // postponed, so "3" sets 完赛. Each case returns at once. A null status throws
            // NullPointerException from the String switch.
            switch (nBAListInfo.getStatus()) {
                case "1":

                    nbaScheduleItemBinding.tvStatus.setText("未开赛");

                    return;

                case "2":

                    nbaScheduleItemBinding.tvStatus.setText("进行中");

                    return;

                case "3":

                    nbaScheduleItemBinding.tvStatus.setText("完赛");

                    return;

                case "4":

                    nbaScheduleItemBinding.tvStatus.setText("延期");

                    return;

                // Any other code clears tvStatus, so a recycled row drops the status of the game it
                // showed before.
                default:

                    nbaScheduleItemBinding.tvStatus.setText("");

                    return;

            }

        }

    }

    public final class NbaScheduleViewHolder extends RecyclerView.ViewHolder {
        public NbaScheduleViewHolder(View view) {

            super(view);

        }

    }

}
