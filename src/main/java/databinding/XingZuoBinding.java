/*
 * Binds a FrameLayout root holding a single FrameLayout child. bind casts the root, and the
 * constructor finds containerFr by id; a fragment transaction can target that child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/xing_zuo, the constellation screen; containerFr holds its fragment.
 */
public final class XingZuoBinding {
    private final FrameLayout rootView;
    public final FrameLayout containerFr;

    private XingZuoBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Null when the layout has no containerFr id, which would fail a later fragment
        // transaction on it.
        this.containerFr = rootView.findViewById(R.id.containerFr);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static XingZuoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching requires a non-null parent.
     */
    public static XingZuoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xing_zuo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static XingZuoBinding bind(View rootView) {
        return new XingZuoBinding((FrameLayout) rootView);
    }
}
