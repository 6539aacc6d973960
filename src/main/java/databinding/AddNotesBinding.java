/*
 * Holds typed references to the note editor's title and content fields and its save, delete and
 * close buttons, resolved once when the binding is created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/add_notes, the note editor.
 */
public final class AddNotesBinding {
    private final LinearLayout rootView;
    public final EditText titleEdit;
    public final EditText contentEdit;
    public final Button saveButton;
    public final Button deleteButton;
    public final Button closeButton;

    private AddNotesBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // All five lookups run once here. The fields are final, so a binding always points at the
        // views of a single inflated root.
        this.titleEdit = rootView.findViewById(R.id.title_edit);
        this.contentEdit = rootView.findViewById(R.id.content_edit);
        this.saveButton = rootView.findViewById(R.id.save_button);
        this.deleteButton = rootView.findViewById(R.id.delete_button);
        this.closeButton = rootView.findViewById(R.id.close_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; parent, when present, supplies
        // only the layout parameters.
        View root = inflater.inflate(R.layout.add_notes, parent, false);
        if (attachToParent) {
            // Attaching here instead of in inflate() gives the same result but keeps the root as
            // the returned view. A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddNotesBinding bind(View rootView) {
        // Works on any already-inflated add_notes root; a root that is not a LinearLayout fails
        // the cast.
        return new AddNotesBinding((LinearLayout) rootView);
    }
}
