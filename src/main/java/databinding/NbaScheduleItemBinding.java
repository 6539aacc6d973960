/*
 * Holds the views of one schedule row so callers reach them as fields instead of searching the
 * tree each time. Every path ends in bind, which casts the root to LinearLayout and lets the
 * private constructor resolve each child by id once. The inflate overloads only add inflating and
 * optional attaching before that.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/item_nba_layout.
 */
public final class NbaScheduleItemBinding {
    private final LinearLayout rootView;
    public final TextView tvTime;
    public final TextView tvTeam1;
    public final TextView tvScore1;
    public final TextView tvScore2;
    public final TextView tvTeam2;
    public final TextView tvStatus;

    /**
     * findViewById searches the whole subtree, so each field is whichever view under the root
     * carries that id, or null when none does.
     */
    private NbaScheduleItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTime = rootView.findViewById(R.id.tv_time);
        this.tvTeam1 = rootView.findViewById(R.id.tv_team1);
        this.tvScore1 = rootView.findViewById(R.id.tv_score1);
        this.tvScore2 = rootView.findViewById(R.id.tv_score2);
        this.tvTeam2 = rootView.findViewById(R.id.tv_team2);
        this.tvStatus = rootView.findViewById(R.id.tv_status);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static NbaScheduleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false so its layout params apply to the
     * root, and attaching is done by addView instead; attachToParent true with a null parent
     * throws.
     */
    public static NbaScheduleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_nba_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NbaScheduleItemBinding bind(View rootView) {
        return new NbaScheduleItemBinding((LinearLayout) rootView);
    }
}
