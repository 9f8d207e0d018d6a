/*
 * Binds the list of categories for one mother language to the grid cards, one card per entry. Each
 * card shows the category name with its double quotes removed and loads the category image from
 * its URL. Entries whose language is "pa" use the font asset named by fontsPakistan.
 */
package com.dorbeno.fiftylanguages.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorbeno.fiftylanguages.R;
import com.dorbeno.fiftylanguages.model.Catalog;

import java.util.ArrayList;

public class AdapterCatalog extends RecyclerView.Adapter<AdapterCatalog.ViewHolder> {

    /**
     * A scratch field that onBindViewHolder overwrites for each position it binds.
     */
    private Catalog catalog;
    private ArrayList<Catalog> data;
    private Typeface facePa;
    private Activity activity;

    public AdapterCatalog(Activity activity, ArrayList<Catalog> data) {
        catalog = null;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_items, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        catalog = data.get(position);
        // The font is applied only to entries whose catalog language is "pa"; the typeface is
        // created from assets on each such bind.
        if (catalog.getCatLang().equalsIgnoreCase("pa")) {
            facePa = Typeface.createFromAsset(activity.getAssets(), activity.getString(R.string.fontsPakistan));
            holder.txtCatalog.setTypeface(facePa);
        }
        holder.txtCatalog.setText(catalog.getCatName().replace("\"", ""));
        // Glide fetches the image from getCatImageUrl asynchronously into the card's image view.
        Glide.with(activity).load(catalog.getCatImageUrl()).into(holder.imvCatalog);
    }

    @Override
    public long getItemId(int position) {
        // Ids are left to the base adapter.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the card's text and image views once per inflated card, so binding does not search
     * the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCatalog;
        ImageView imvCatalog;

        public ViewHolder(View view) {
            super(view);
            txtCatalog = view.findViewById(R.id.txtCatalog);
            imvCatalog = view.findViewById(R.id.catalogimage);
        }
    }
}
