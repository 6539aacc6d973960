/*
 * Holds typed references to a query screen: keyword input and query button, four result text
 * fields and an image under a title bar. All of them are resolved once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/activity_feng_jing.
 */
public final class FengJingBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final EditText keywordInput;
    public final Button queryButton;
    public final TextView provinceText;
    public final TextView cityText;
    public final TextView nameText;
    public final TextView contentText;
    public final ImageView sceneryImage;

    private FengJingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The included title bar is wrapped in its own binding.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        // Input and button are looked up before the result views; the order has no effect, as each
        // lookup is independent.
        this.keywordInput = rootView.findViewById(R.id.keyword_input);
        // A missing id in the layout leaves the field null, not an error.
        this.queryButton = rootView.findViewById(R.id.query_button);
        this.provinceText = rootView.findViewById(R.id.province_text);
        this.cityText = rootView.findViewById(R.id.city_text);
        this.nameText = rootView.findViewById(R.id.name_text);
        this.contentText = rootView.findViewById(R.id.content_text);
        // The image view is returned as found, with no picture set here.
        this.sceneryImage = rootView.findViewById(R.id.scenery_image);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FengJingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FengJingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached.
        View root = inflater.inflate(R.layout.activity_feng_jing, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FengJingBinding bind(View rootView) {
        // Requires a LinearLayout root for the cast.
        return new FengJingBinding((LinearLayout) rootView);
    }
}
