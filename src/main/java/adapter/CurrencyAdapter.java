/*
 * Binds CurrExchangeBean currencies to R.layout.item_currency rows: one TextView gets the name and
 * code joined by a space, the other the rate. The list is held by reference and may be null, which
 * simply shows no rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boxandroid.leoiron.xiaothe.R;
import com.jalrolin.tool.toolsbox.bean.CurrExchangeBean;

import java.util.List;

/**
 * One row per currency: its name and code, and the rate beside them.
 */
public final class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {
    private final Context context;
    private final List<CurrExchangeBean.Currency> list;

    public CurrencyAdapter(Context context, List<CurrExchangeBean.Currency> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CurrencyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_currency, parent, false));
    }

    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, int position) {
        CurrExchangeBean.Currency currency = list.get(position);
        // Name "Dollar" with code "USD" shows "Dollar USD"; both parts are used as stored, with no
        // trimming.
        holder.name.setText(currency.getName() + " " + currency.getCode());
        // The rate is shown as the string it was stored as, with no number formatting.
        holder.rate.setText(currency.getRate());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception, so the adapter can be set before
        // any rates exist.
        return list == null ? 0 : list.size();
    }

    static final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView rate;

        CurrencyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.currency_name);
            rate = itemView.findViewById(R.id.currency_rate);
        }
    }
}
