/*
 * Holds typed references to a title bar over a WebView. inflate and bind both resolve the two
 * views once through the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/color_list: the title bar over a WebView.
 */
public final class ColorListBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final WebView webView;

    private ColorListBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The included title bar is wrapped in its own binding.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        // The WebView is returned as found, with no settings or content applied here.
        this.webView = rootView.findViewById(R.id.web_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ColorListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ColorListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the flag is acted on below.
        View root = inflater.inflate(R.layout.color_list, parent, false);
        if (attachToParent) {
            // Null parent plus true throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ColorListBinding bind(View rootView) {
        // Requires a LinearLayout root, or the cast fails.
        return new ColorListBinding((LinearLayout) rootView);
    }
}
