/*
 * Holds typed references to a page of month, day and date texts plus a main text block, under a
 * title bar. All are looked up once per root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/activity_ji_tang.
 */
public final class JiTangBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final TextView monthText;
    public final TextView dayText;
    public final TextView dateText;
    public final TextView soupText;

    private JiTangBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The included title bar gets its own binding.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        // The three date parts are separate views, so callers set each one individually.
        this.monthText = rootView.findViewById(R.id.month_text);
        this.dayText = rootView.findViewById(R.id.day_text);
        this.dateText = rootView.findViewById(R.id.date_text);
        // The main text view is bound here and left empty.
        this.soupText = rootView.findViewById(R.id.soup_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static JiTangBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JiTangBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; parent contributes only layout parameters.
        View root = inflater.inflate(R.layout.activity_ji_tang, parent, false);
        if (attachToParent) {
            // Only when asked, and then with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static JiTangBinding bind(View rootView) {
        // The root must be a LinearLayout for the cast.
        return new JiTangBinding((LinearLayout) rootView);
    }
}
