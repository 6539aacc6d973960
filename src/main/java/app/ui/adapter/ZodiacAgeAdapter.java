/*
 * Shows rows of age figures in a RecyclerView, one row per element of the list given to the
 * constructor, which is kept by reference rather than copied. onCreateViewHolder inflates a row
 * layout, and onBindViewHolder writes three labelled values into it from the element at that
 * position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolin.tool.toolsbox.bean.ZodiacBean;

import java.util.ArrayList;

import databinding.ZodiacAgeBinding;

public final class ZodiacAgeAdapter extends RecyclerView.Adapter<ZodiacAgeAdapter.ZodiacAgeViewHolder> {
    private final Context context;
    private final ArrayList<ZodiacBean.ZodiacSubBean> ages;

    public ZodiacAgeAdapter(Context context, ArrayList<ZodiacBean.ZodiacSubBean> currentAge) {

        this.context = context;

        this.ages = currentAge;

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter

    public int getItemCount() {

        return this.ages.size();

    }

    public final ArrayList<ZodiacBean.ZodiacSubBean> getAges() {

        return this.ages;

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter

    public ZodiacAgeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToParent is false because RecyclerView attaches the inflated row itself.
        View root = ZodiacAgeBinding.inflate(LayoutInflater.from(this.context), viewGroup, false).getRoot();

        return new ZodiacAgeViewHolder(root);

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter

    public void onBindViewHolder(ZodiacAgeViewHolder zodiacAgeViewHolder, int position) {

        // Binding of the item view.
        ZodiacAgeBinding zodiacAgeBinding = ZodiacAgeBinding.bind(zodiacAgeViewHolder.itemView);

        if (zodiacAgeBinding != null) {

            // Each label is a fixed prefix joined to the getter's value by string concatenation.
            // For example, a value of 30 from getS shows as 实岁30, and a null shows as the prefix
            // followed by the text null. The element is looked up again for each of the three
            // fields.
            zodiacAgeBinding.tvYear.setText("年龄" + getAges().get(position).getY());

            zodiacAgeBinding.tvRealAge.setText("实岁" + getAges().get(position).getS());

            zodiacAgeBinding.tvVirtualAge.setText("虚岁" + getAges().get(position).getX());

        }

    }

    public final class ZodiacAgeViewHolder extends RecyclerView.ViewHolder {
        public ZodiacAgeViewHolder(View view) {

            super(view);

        }

    }

}
