/*
 * Lists ZodiacItem rows in a RecyclerView and opens a detail screen when a row is tapped. Each
 * row's click maps its position to one of twelve bundled HTML asset pages and stores that URL on
 * the adapter as currentUrl. It then starts EatActivity with the row's title and that URL as
 * extras. The list only grows through addItems, which rebinds every row.
 */
package com.jalrolin.tool.toolsbox.largeread.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrolin.tool.toolsbox.largeread.activity.EatActivity;

import java.util.ArrayList;
import java.util.List;

import databinding.ItemConstellationBinding;
import app.tools.ZodiacItem;

public final class XingAdapter extends RecyclerView.Adapter<XingAdapter.XingViewHolder> {
    private final Context context;
    /**
     * Row order matters: a position indexes both the displayed item and the page table in
     * onConstellationClick.
     */
    private final List<ZodiacItem> items;
    /**
     * Holds the page URL of the most recent click and keeps it between clicks; it starts empty
     * until the first tap.
     */
    private String currentUrl;

    public XingAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        this.currentUrl = "";
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final List<ZodiacItem> getItems() {
        return this.items;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getCurrentUrl() {
        return this.currentUrl;
    }

    @Override
    public void onBindViewHolder(XingViewHolder holder, final int position) {
        holder.getBinding().icon.setImageResource(this.items.get(position).getImageRes());
        holder.getBinding().title.setText(this.items.get(position).getTitle());
        holder.getBinding().description.setText(this.items.get(position).getDescription());
        // The listener captures the position as of this bind; it is recreated each time the row is
        // rebound.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                XingAdapter.onConstellationClick(position, XingAdapter.this, view);
            }
        });
    }

    /**
     * Positions 0 to 11 each select one page, so tapping row 2 sets gemini.html. Any other
     * position matches no case, so currentUrl keeps the previous click's page, or the empty start
     * value. The intent is then built from whatever currentUrl holds.
     */
    private static final void onConstellationClick(int position, XingAdapter xingAdapter, View view) {
        switch (position) {
            case 0: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/aries.html");
            }
            break;
            case 1: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/taurus.html");
            }
            break;
            case 2: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/gemini.html");
            }
            break;
            case 3: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/cancer.html");
            }
            break;
            case 4: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/shizi.html");
            }
            break;
            case 5: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/virgo.html");
            }
            break;
            case 6: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/libra.html");
            }
            break;
            case 7: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/scorpio.html");
            }
            break;
            case 8: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/sagittarius.html");
            }
            break;
            case 9: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/capricornus.html");
            }
            break;
            case 10: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/aquarius.html");
            }
            break;
            case 11: {
                xingAdapter.setCurrentUrl("file:///android_asset/constellation/pisces.html");
            }
            break;
        }

        // The title comes from the same position, and the URL is put under the key exposed by
        // EatActivity's companion. Both must be ready before startActivity is called.
        Intent intent = new Intent(xingAdapter.getContext(), EatActivity.class);
        intent.putExtra("TITLE", xingAdapter.getItems().get(position).getTitle());
        intent.putExtra(EatActivity.Companion.getKeyUrl(), xingAdapter.getCurrentUrl());
        xingAdapter.getContext().startActivity(intent);
    }

    @Override
    public XingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        ItemConstellationBinding binding = ItemConstellationBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new XingViewHolder(binding);
    }

    /**
     * Appends after the existing rows instead of replacing them, then calls notifyDataSetChanged
     * so every visible row rebinds.
     */
    public final void addItems(List<ZodiacItem> data) {
        List<ZodiacItem> list = this.items;
        if (list != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    public final void setCurrentUrl(String str) {
        this.currentUrl = str;
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach icon, title and description
     * directly.
     */
    public static final class XingViewHolder extends RecyclerView.ViewHolder {
        private final ItemConstellationBinding binding;

        public XingViewHolder(ItemConstellationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemConstellationBinding getBinding() {
            return this.binding;
        }
    }
}
