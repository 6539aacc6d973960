/*
 * Gives the ruler screen typed access to its scale text, scroll view and ruler view. Calls funnel
 * into bind, which requires a LinearLayout root, and the constructor looks each child up once by
 * id. Fields stay null for ids the layout lacks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.largeread.view.MyHorizontalScrollView;
import com.jalrolin.tool.toolsbox.largeread.view.RuleView;

/**
 * View binding of layout/ruler_activity, the ruler screen.
 */
public final class RulerActivityBinding {
    private final LinearLayout rootView;
    public final TextView scaleText;
    public final MyHorizontalScrollView scrollView;
    public final RuleView ruleView;

    /**
     * The ruler view and the scroll view are distinct objects here; any link between them is made
     * by the caller.
     */
    private RulerActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.scaleText = rootView.findViewById(R.id.scale_text);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.ruleView = rootView.findViewById(R.id.rule_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RulerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RulerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ruler_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root of any other type throws ClassCastException here, before any lookup.
     */
    public static RulerActivityBinding bind(View rootView) {
        return new RulerActivityBinding((LinearLayout) rootView);
    }
}
