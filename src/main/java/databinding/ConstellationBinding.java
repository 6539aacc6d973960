/*
 * Holds typed references to a list screen: a title bar and a RecyclerView, looked up once per
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/constellation, the constellation list.
 */
public final class ConstellationBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final RecyclerView recyclerView;

    private ConstellationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The title bar is an included layout, so it has its own binding.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        // Bound without an adapter or layout manager; callers set those.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConstellationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstellationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater, so the returned view is always the layout root.
        View root = inflater.inflate(R.layout.constellation, parent, false);
        if (attachToParent) {
            // Only on request; parent must not be null then.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstellationBinding bind(View rootView) {
        // A non-LinearLayout root fails this cast.
        return new ConstellationBinding((LinearLayout) rootView);
    }
}
