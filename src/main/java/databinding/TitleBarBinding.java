/*
 * Wraps an inflated or included title bar, exposing the back button, the title text and the layout
 * itself. bind casts the view to RelativeLayout, and the constructor finds the two children by id.
 * Other bindings call bind with the included view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/title_bar, the title bar that the screens include. Its root is the title
 * layout, whatever id an include gives it.
 */
public final class TitleBarBinding {
    private final RelativeLayout rootView;
    public final ImageView backButton;
    public final RelativeLayout titleLayout;
    public final TextView titleText;

    private TitleBarBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.back_button);
        // titleLayout and getRoot return the same object, so either may be used to hide or pad the
        // bar.
        this.titleLayout = rootView;
        this.titleText = rootView.findViewById(R.id.title_text);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static TitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view passes the cast, and the constructor then throws when it calls findViewById.
     */
    public static TitleBarBinding bind(View rootView) {
        return new TitleBarBinding((RelativeLayout) rootView);
    }
}
