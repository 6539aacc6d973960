/*
 * Exposes the home tab's six entries as TextViews. Inflating leads to bind, which casts the root
 * to LinearLayout, and the constructor fills each field once with findViewById. Callers then hook
 * up the entries, and getRoot returns what a fragment or pager shows.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/tools_menu, the home tab.
 */
public final class ToolsMenuBinding {
    private final LinearLayout rootView;
    public final TextView driverQuestionItem;
    public final TextView recognizeTypeFiveItem;
    public final TextView recognizeTypeTwoItem;
    public final TextView imageWaterItem;
    public final TextView imageColorItem;
    public final TextView colorListItem;

    /**
     * Each lookup searches the whole tree under the root, so nested containers in the layout don't
     * matter; an id the layout lacks leaves its field null.
     */
    private ToolsMenuBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.driverQuestionItem = rootView.findViewById(R.id.driver_question_item);
        this.recognizeTypeFiveItem = rootView.findViewById(R.id.recognize_type_five_item);
        this.recognizeTypeTwoItem = rootView.findViewById(R.id.recognize_type_two_item);
        this.imageWaterItem = rootView.findViewById(R.id.image_water_item);
        this.imageColorItem = rootView.findViewById(R.id.image_color_item);
        this.colorListItem = rootView.findViewById(R.id.color_list_item);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolsMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root keeps the parent's layout params; attaching is left to addView and only happens
     * when asked.
     */
    public static ToolsMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tools_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be this layout's LinearLayout root, or the cast throws.
     */
    public static ToolsMenuBinding bind(View rootView) {
        return new ToolsMenuBinding((LinearLayout) rootView);
    }
}
