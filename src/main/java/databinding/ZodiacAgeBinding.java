/*
 * Binds one age row of three TextViews: year, real age and virtual age. bind casts the root to
 * LinearLayout, and the constructor fetches each TextView once, so an adapter can keep this
 * binding per row and only set texts when rebinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/adapter_zodiac_age.
 */
public final class ZodiacAgeBinding {
    private final LinearLayout rootView;
    public final TextView tvYear;
    public final TextView tvRealAge;
    public final TextView tvVirtualAge;

    /**
     * An id missing from the layout leaves its field null.
     */
    private ZodiacAgeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvYear = rootView.findViewById(R.id.tv_year);
        this.tvRealAge = rootView.findViewById(R.id.tv_real_age);
        this.tvVirtualAge = rootView.findViewById(R.id.tv_virtual_age);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZodiacAgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZodiacAgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the row's width and height attributes resolve against it;
        // attachToParent stays false for list rows that their container attaches.
        View root = inflater.inflate(R.layout.adapter_zodiac_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZodiacAgeBinding bind(View rootView) {
        return new ZodiacAgeBinding((LinearLayout) rootView);
    }
}
