package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.ChineseZodiacDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import databinding.ZodiacListItemBinding;

/**
 * One row per name. Tapping a row opens the detail screen for that name.
 */
public final class ZodiacListAdapter extends RecyclerView.Adapter<ZodiacListAdapter.ZodiacListViewHolder> {
    private final Context context;
    private final List<Integer> iconResIds = CollectionsKt.listOf(new Integer[]{
        R.mipmap.s_laoshu,
        R.mipmap.s_niu,
        R.mipmap.s_laohu,
        R.mipmap.s_tuzi,
        R.mipmap.s_long,
        R.mipmap.s_she,
        R.mipmap.s_ma,
        R.mipmap.s_yang,
        R.mipmap.s_houzi,
        R.mipmap.s_ji,
        R.mipmap.s_gou,
        R.mipmap.s_zhu
    });
    private final ArrayList<String> names;

    /**
     * Static target of the click lambda. It sends the name at the given position under the extra "KEY",
     * and the detail activity must read it under the same key.
     */
    private static final void openZodiacDetail(ZodiacListAdapter zodiacListAdapter, int position, View view) {
        Intent intent = new Intent(zodiacListAdapter.getContext(), ChineseZodiacDetailsActivity.class);
        // Throws IndexOutOfBoundsException if the list shrank after this row was bound and the row
        // was not rebound.
        intent.putExtra("KEY", zodiacListAdapter.getNames().get(position));
        zodiacListAdapter.getContext().startActivity(intent);
    }

    public ZodiacListAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        // The caller's list is kept, not copied, so later changes to it appear only after the
        // adapter is notified.
        this.names = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.names.size();
    }

    public final Context getContext() {
        return this.context;
    }

    public final ArrayList<String> getNames() {
        return this.names;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ZodiacListViewHolder zodiacListViewHolder, int position) {
        // Binding attached to the item view; null if there is none.
        ZodiacListItemBinding bind = ZodiacListItemBinding.bind(zodiacListViewHolder.itemView);
        if (bind != null) {
            bind.tvName.setText(getNames().get(position));
            // position is captured at bind time. After inserts, removals or moves the adapter must be
            // notified so rows are rebound and a tap opens the right name.
            bind.clickTarget.setOnClickListener((view) -> openZodiacDetail(this, position, view));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ZodiacListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View root = ZodiacListItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false).getRoot();
        return new ZodiacListViewHolder(root);
    }

    public final class ZodiacListViewHolder extends RecyclerView.ViewHolder {
        public ZodiacListViewHolder(View view) {
            super(view);
        }
    }

}
