/*
 * Binds one zodiac row: a name TextView and a LinearLayout that receives clicks. bind casts the
 * root, and the constructor resolves both children once, so an adapter sets the name and a click
 * listener per row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/adapter_zodiac, a Chinese zodiac row.
 */
public final class ZodiacListItemBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    /**
     * A separate child rather than the root, so only this area answers a tap.
     */
    public final LinearLayout clickTarget;

    private ZodiacListItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvName = rootView.findViewById(R.id.tv_name);
        this.clickTarget = rootView.findViewById(R.id.click_target);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZodiacListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZodiacListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching needs a parent; the one-argument inflate passes none.
        View root = inflater.inflate(R.layout.adapter_zodiac, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZodiacListItemBinding bind(View rootView) {
        return new ZodiacListItemBinding((LinearLayout) rootView);
    }
}
