/*
 * Holds typed references to a screen with a back button and a RecyclerView. Unlike the other
 * bindings here it has no included title bar, so the back button is bound directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/activity_nba_info.
 */
public final class NBAInfoBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final RecyclerView recyclerView;

    private NBAInfoBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The back button is a plain ImageView under the root, not part of a title-bar binding;
        // any click handling is added by the caller.
        this.backButton = rootView.findViewById(R.id.back_button);
        // The list is returned without an adapter or layout manager.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static NBAInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NBAInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached.
        View root = inflater.inflate(R.layout.activity_nba_info, parent, false);
        if (attachToParent) {
            // Reached only when requested, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static NBAInfoBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws.
        return new NBAInfoBinding((LinearLayout) rootView);
    }
}
