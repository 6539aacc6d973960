/*
 * Exposes the five entries of the tool tab as TextViews. Each inflate call ends in bind, which
 * casts the root to LinearLayout and builds the binding; the constructor runs every lookup once.
 * Callers attach click listeners to the fields afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/toolbox, the tool tab.
 */
public final class ToolboxBinding {
    private final LinearLayout rootView;
    public final TextView cameraItem;
    public final TextView compressItem;
    public final TextView flashItem;
    public final TextView displaySettingsItem;
    public final TextView rulerItem;

    /**
     * A missing id leaves its field null, so a listener set on it throws NullPointerException.
     */
    private ToolboxBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.cameraItem = rootView.findViewById(R.id.camera_item);
        this.compressItem = rootView.findViewById(R.id.compress_item);
        this.flashItem = rootView.findViewById(R.id.flash_item);
        this.displaySettingsItem = rootView.findViewById(R.id.display_settings_item);
        this.rulerItem = rootView.findViewById(R.id.ruler_item);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false the caller must add getRoot to a container itself.
     */
    public static ToolboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolboxBinding bind(View rootView) {
        return new ToolboxBinding((LinearLayout) rootView);
    }
}
