/*
 * Holds typed references to one row of icon, title and description. The three-argument inflate
 * with false is the form list adapters use, since the parent's layout parameters apply without
 * attaching the row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/item_constellation, a constellation row.
 */
public final class ItemConstellationBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;

    private ItemConstellationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each row binding resolves its own three views once, so a recycled row reuses them
        // without searching again.
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.description = rootView.findViewById(R.id.description);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemConstellationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemConstellationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent still lets the row take its width and height rules from the list while
        // staying detached.
        View root = inflater.inflate(R.layout.item_constellation, parent, false);
        if (attachToParent) {
            // A list adapter must pass false, because the list attaches rows itself.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemConstellationBinding bind(View rootView) {
        // The row root must be a LinearLayout, or the cast throws.
        return new ItemConstellationBinding((LinearLayout) rootView);
    }
}
