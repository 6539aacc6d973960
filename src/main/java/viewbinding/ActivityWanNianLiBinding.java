/*
 * Holds the views of this screen: the shared title bar as a nested TitleBarBinding, plus its text
 * fields and description layout. bind casts the root to LinearLayout, and the constructor resolves
 * every view once, delegating the title bar's children to TitleBarBinding.bind. Callers fill the
 * texts and use titleBar for the back button and title.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

import databinding.TitleBarBinding;

/**
 * View binding of layout/activity_wan_nian_li.
 */
public final class ActivityWanNianLiBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final TextView dayText;
    public final TextView holidayView;
    public final TextView weekdayText;
    public final TextView animalsYearText;
    public final TextView lunarText;
    public final LinearLayout descLayout;
    public final TextView descText;
    public final TextView suitText;
    public final TextView avoidText;

    private ActivityWanNianLiBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The include's id title_bar replaces the id of the title layout's root, so this lookup
        // finds the RelativeLayout that TitleBarBinding expects. If the layout lacks it, bind
        // receives null and the TitleBarBinding constructor throws NullPointerException.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        this.dayText = rootView.findViewById(R.id.day_text);
        this.holidayView = rootView.findViewById(R.id.holiday_view);
        this.weekdayText = rootView.findViewById(R.id.weekday_text);
        this.animalsYearText = rootView.findViewById(R.id.animals_year_text);
        this.lunarText = rootView.findViewById(R.id.lunar_text);
        this.descLayout = rootView.findViewById(R.id.desc_layout);
        this.descText = rootView.findViewById(R.id.desc_text);
        this.suitText = rootView.findViewById(R.id.suit_text);
        this.avoidText = rootView.findViewById(R.id.avoid_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWanNianLiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against the parent for its layout params; it is only added when
     * attachToParent is true, which then requires a non-null parent.
     */
    public static ActivityWanNianLiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wan_nian_li, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException before the title bar is bound.
     */
    public static ActivityWanNianLiBinding bind(View rootView) {
        return new ActivityWanNianLiBinding((LinearLayout) rootView);
    }
}
