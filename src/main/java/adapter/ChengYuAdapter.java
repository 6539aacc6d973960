/*
 * Shows a list of idiom strings in a RecyclerView, one R.layout.item_cheng_yu row each, whose
 * idiom_text view gets the string at that position. The list is kept by reference, not copied, so
 * a caller that changes it must notify the adapter itself.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

import java.util.ArrayList;

/**
 * One row per idiom of the chain.
 */
public final class ChengYuAdapter extends RecyclerView.Adapter<ChengYuAdapter.ViewHolder> {
    private final Context context;
    /**
     * The rows shown, in order; getItemCount reads its size directly, so it has to be non-null.
     */
    private final ArrayList<String> idioms;

    public ChengYuAdapter(Context context, ArrayList<String> idioms) {
        this.context = context;
        this.idioms = idioms;
    }

    @Override
    public int getItemCount() {
        return idioms.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cheng_yu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.idiomText.setText(idioms.get(position));
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView idiomText;

        ViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding a recycled row only sets text.
            idiomText = view.findViewById(R.id.idiom_text);
        }
    }
}
