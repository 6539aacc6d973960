/*
 * Holds typed references to a title bar and a RecyclerView, found once by id when the binding is
 * created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/activity_driver_question.
 */
public final class DriverQuestionBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final RecyclerView recyclerView;

    private DriverQuestionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The included title bar gets its own binding for its inner views.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        // The list is handed over without an adapter or layout manager.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DriverQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DriverQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching follows only if requested.
        View root = inflater.inflate(R.layout.activity_driver_question, parent, false);
        if (attachToParent) {
            // Throws when parent is null and attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DriverQuestionBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast fails.
        return new DriverQuestionBinding((LinearLayout) rootView);
    }
}
