/*
 * Holds typed references to a screen made of a title bar over a FrameLayout container, both
 * resolved once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/my_activity, the settings screen.
 */
public final class MyActivityBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding includeTitle;
    public final FrameLayout container;

    private MyActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Found through the include id include_title, as in the about screen, and wrapped in its
        // own binding.
        this.includeTitle = TitleBarBinding.bind(rootView.findViewById(R.id.include_title));
        // An empty FrameLayout whose contents are supplied by whoever uses the binding.
        this.container = rootView.findViewById(R.id.container);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MyActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MyActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached regardless of the flag.
        View root = inflater.inflate(R.layout.my_activity, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyActivityBinding bind(View rootView) {
        // A non-LinearLayout root fails this cast.
        return new MyActivityBinding((LinearLayout) rootView);
    }
}
