/*
 * Holds typed references to a list screen made of a title bar over a RecyclerView. The views are
 * resolved once, either from a fresh inflation or from an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/chinese_zodiac, the Chinese zodiac list.
 */
public final class ChineseZodiacBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final RecyclerView recyclerView;

    private ChineseZodiacBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The included title bar gets its own binding so its back button and text are reachable.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        // The RecyclerView is handed over with no adapter or layout manager set here.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChineseZodiacBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChineseZodiacBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater itself; the flag is handled on the next lines.
        View root = inflater.inflate(R.layout.chinese_zodiac, parent, false);
        if (attachToParent) {
            // A null parent combined with true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChineseZodiacBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws.
        return new ChineseZodiacBinding((LinearLayout) rootView);
    }
}
