/*
 * Gives typed access to the about screen's views, each looked up once by id. inflate builds the
 * view tree and bind wraps an existing one; both end in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/about_tool, the about screen.
 */
public final class AboutToolBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final TextView versionText;

    private AboutToolBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The title bar comes from an include tagged include_title, so it is found by that id and
        // wrapped in its own binding.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.include_title));
        // findViewById returns null when the id is absent from the layout, and the null is stored
        // as is.
        this.versionText = rootView.findViewById(R.id.version_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AboutToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, with parent passed only for layout parameters; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.about_tool, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutToolBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new AboutToolBinding((LinearLayout) rootView);
    }
}
