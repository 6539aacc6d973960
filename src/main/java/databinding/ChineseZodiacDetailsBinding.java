/*
 * Holds typed references to a detail page of many text fields plus an age list under a title bar.
 * Every field is set once in the constructor, so holders of a binding can fill the page without
 * further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/activity_chinese_zodiac_details.
 */
public final class ChineseZodiacDetailsBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final TextView nameText;
    public final TextView yearsText;
    public final TextView directionText;
    public final TextView colorText;
    public final TextView numberText;
    public final TextView luckyFlowerText;
    public final TextView overallText;
    public final TextView careerText;
    public final TextView loveText;
    public final TextView personalityText;
    public final TextView strengthsText;
    public final TextView weaknessesText;
    public final TextView basicText;
    public final TextView ageLabel;
    public final RecyclerView agesRecyclerView;

    /**
     * Runs all fifteen lookups in one pass. A layout missing any id leaves that field null and
     * fails no earlier than its first use.
     */
    private ChineseZodiacDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The included title bar is wrapped in its own binding, which resolves its inner views
        // itself.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        // Twelve text fields follow, each bound to the id of the same name.
        this.nameText = rootView.findViewById(R.id.name_text);
        this.yearsText = rootView.findViewById(R.id.years_text);
        this.directionText = rootView.findViewById(R.id.direction_text);
        this.colorText = rootView.findViewById(R.id.color_text);
        this.numberText = rootView.findViewById(R.id.number_text);
        this.luckyFlowerText = rootView.findViewById(R.id.lucky_flower_text);
        this.overallText = rootView.findViewById(R.id.overall_text);
        this.careerText = rootView.findViewById(R.id.career_text);
        this.loveText = rootView.findViewById(R.id.love_text);
        this.personalityText = rootView.findViewById(R.id.personality_text);
        this.strengthsText = rootView.findViewById(R.id.strengths_text);
        this.weaknessesText = rootView.findViewById(R.id.weaknesses_text);
        this.basicText = rootView.findViewById(R.id.basic_text);
        // A label shown above the age list; both are bound here and neither is configured.
        this.ageLabel = rootView.findViewById(R.id.age_label);
        // Returned without an adapter or layout manager.
        this.agesRecyclerView = rootView.findViewById(R.id.ages_recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChineseZodiacDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChineseZodiacDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so attachment is decided by the flag alone.
        View root = inflater.inflate(R.layout.activity_chinese_zodiac_details, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChineseZodiacDetailsBinding bind(View rootView) {
        // The root must be a LinearLayout for this cast to succeed.
        return new ChineseZodiacDetailsBinding((LinearLayout) rootView);
    }
}
