/*
 * Holds typed references to a title bar and a RecyclerView, resolved once when the binding is made
 * from a new or an existing view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;

/**
 * View binding of layout/currency_exchange, the exchange-rate screen.
 */
public final class CurrencyExchangeBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final RecyclerView recyclerView;

    private CurrencyExchangeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The included title bar is wrapped so that its inner views can be reached.
        this.titleBar = TitleBarBinding.bind(rootView.findViewById(R.id.title_bar));
        // Returned bare; adapter and layout manager are left to the caller.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static CurrencyExchangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CurrencyExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent supplies layout parameters only.
        View root = inflater.inflate(R.layout.currency_exchange, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CurrencyExchangeBinding bind(View rootView) {
        // The cast requires the root to be a LinearLayout.
        return new CurrencyExchangeBinding((LinearLayout) rootView);
    }
}
