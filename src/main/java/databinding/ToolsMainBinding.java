/*
 * Binds the main screen: a ViewPager above a bar of three tabs, each a LinearLayout holding an
 * icon and a label. bind casts the root and the constructor resolves all ten views once, so
 * callers can switch the pager from the tab layouts and recolor the matching icon and text. The
 * inflate overloads differ only in whether a parent is used and attached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/tools_main, the main screen: the pager and its three tabs.
 */
public final class ToolsMainBinding {
    private final LinearLayout rootView;
    public final ViewPager viewPager;
    public final LinearLayout homeTab;
    public final ImageView homeIcon;
    public final TextView homeText;
    public final LinearLayout toolTab;
    public final ImageView toolIcon;
    public final TextView toolText;
    public final LinearLayout settingTab;
    public final ImageView settingIcon;
    public final TextView settingText;

    /**
     * Tab containers and their icon and text are found independently, so each may be changed
     * without walking the tab's children.
     */
    private ToolsMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.homeTab = rootView.findViewById(R.id.home_tab);
        this.homeIcon = rootView.findViewById(R.id.home_icon);
        this.homeText = rootView.findViewById(R.id.home_text);
        this.toolTab = rootView.findViewById(R.id.tool_tab);
        this.toolIcon = rootView.findViewById(R.id.tool_icon);
        this.toolText = rootView.findViewById(R.id.tool_text);
        this.settingTab = rootView.findViewById(R.id.setting_tab);
        this.settingIcon = rootView.findViewById(R.id.setting_icon);
        this.settingText = rootView.findViewById(R.id.setting_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolsMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent without attaching lets the root's layout attributes resolve
     * against that parent, while addView below does the attaching.
     */
    public static ToolsMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tools_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only a LinearLayout root is accepted; anything else throws ClassCastException.
     */
    public static ToolsMainBinding bind(View rootView) {
        return new ToolsMainBinding((LinearLayout) rootView);
    }
}
