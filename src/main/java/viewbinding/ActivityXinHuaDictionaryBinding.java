/*
 * Gives typed access to the views of layout activity_xin_hua_dictionary: a root LinearLayout, a
 * nested title bar binding, a word input, a search button and eight result TextViews. Both inflate
 * overloads end in bind. bind hands the root to the private constructor, which looks up every
 * child once by id. Callers then use the public fields and getRoot instead of calling findViewById
 * themselves.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

import databinding.TitleBarBinding;

/**
 * View binding of layout/activity_xin_hua_dictionary.
 */
public final class ActivityXinHuaDictionaryBinding {
    /**
     * Root passed to bind; every field below is a view found under it.
     */
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final EditText wordInput;
    public final Button searchButton;
    public final TextView ziText;
    public final TextView pyText;
    public final TextView wubiText;
    public final TextView pinyinText;
    public final TextView bushouText;
    public final TextView bihuaText;
    public final TextView jijieText;
    public final TextView xiangjieText;

    private ActivityXinHuaDictionaryBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The title bar is an included layout, so its own binding is built from the view with id
        // title_bar rather than stored as a plain view.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        this.wordInput = rootView.findViewById(R.id.word_input);
        this.searchButton = rootView.findViewById(R.id.search_button);
        this.ziText = rootView.findViewById(R.id.zi_text);
        this.pyText = rootView.findViewById(R.id.py_text);
        this.wubiText = rootView.findViewById(R.id.wubi_text);
        this.pinyinText = rootView.findViewById(R.id.pinyin_text);
        this.bushouText = rootView.findViewById(R.id.bushou_text);
        this.bihuaText = rootView.findViewById(R.id.bihua_text);
        this.jijieText = rootView.findViewById(R.id.jijie_text);
        this.xiangjieText = rootView.findViewById(R.id.xiangjie_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityXinHuaDictionaryBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params are
        // resolved.
        return inflate(inflater, null, false);
    }

    public static ActivityXinHuaDictionaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by addView below;
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_xin_hua_dictionary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityXinHuaDictionaryBinding bind(View rootView) {
        // The cast requires the root of this layout to be a LinearLayout; any other root view
        // throws ClassCastException.
        return new ActivityXinHuaDictionaryBinding((LinearLayout) rootView);
    }
}
