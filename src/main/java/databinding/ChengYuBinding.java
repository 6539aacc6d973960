/*
 * Holds typed references to a search screen: a title bar, an input box, a search button and a
 * result list.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/activity_cheng_yu.
 */
public final class ChengYuBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final EditText searchInput;
    public final Button searchButton;
    public final RecyclerView resultList;

    private ChengYuBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The title bar is an included layout, reached by its id and wrapped in TitleBarBinding,
        // which performs its own lookups.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        // Input, button and list are found directly under the root. Missing ids leave the fields
        // null instead of failing.
        this.searchInput = rootView.findViewById(R.id.search_input);
        this.searchButton = rootView.findViewById(R.id.search_button);
        this.resultList = rootView.findViewById(R.id.result_list);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChengYuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChengYuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached first, so the same path serves both attached and unattached use.
        View root = inflater.inflate(R.layout.activity_cheng_yu, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true; parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChengYuBinding bind(View rootView) {
        // Casts to LinearLayout, matching the root type the fields and getRoot() expect.
        return new ChengYuBinding((LinearLayout) rootView);
    }
}
