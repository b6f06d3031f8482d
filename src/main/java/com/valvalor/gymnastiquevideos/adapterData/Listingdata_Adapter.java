/*
 * Turns each Item_ListingData in the supplied list into one list row. getView inflates the row
 * layout when no recycled view is passed and keeps a ViewHolder as the view's tag. It then fills
 * the name and address text and three count labels, and has Picasso load an image from a fixed
 * base path plus the item's image name. The item being bound is held in the objlistingBean field
 * during each getView call.
 */
package com.valvalor.gymnastiquevideos.adapterData;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvalor.gymnastiquevideos.R;
import com.valvalor.gymnastiquevideos.itemData.Item_ListingData;
import com.valvalor.gymnastiquevideos.util.JsonUtils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

/**
 * Binds each Item_ListingData to one row inflated from the layout id passed as row; the list
 * passed in is also the list read in getView.
 */
public class Listingdata_Adapter extends ArrayAdapter<Item_ListingData> {
    private Activity activity;
    private List<Item_ListingData> itemslisting;
    private Item_ListingData objlistingBean;
    /**
     * Layout resource id inflated for every new row; it is the same id given to the ArrayAdapter
     * superclass.
     */
    private int row;

    public Listingdata_Adapter(Activity activity, int row, List<Item_ListingData> items) {
        super(activity, row, items);
        this.activity = activity;
        this.row = row;
        this.itemslisting = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row can be reused, so a new one is inflated and tagged with
        // a fresh holder; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.row, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null list, or a position at or past the end of the list, returns the row unchanged, so
        // a recycled row keeps whatever it last showed.
        if (this.itemslisting == null || position + 1 > this.itemslisting.size()) {
            return convertView;
        }
        this.objlistingBean = this.itemslisting.get(position);
        holder.txt_listingname = (TextView) convertView.findViewById(R.id.text_subcatelist);
        holder.txt_address = (TextView) convertView.findViewById(R.id.text_addres);
        holder.txt_view = (TextView) convertView.findViewById(R.id.txtvideo_view);
        holder.txt_download = (TextView) convertView.findViewById(R.id.txtvideo_download);
        holder.txt_like = (TextView) convertView.findViewById(R.id.txtvideo_like);
        holder.img_item = (ImageView) convertView.findViewById(R.id.imageView);
        // Download, like and view counts shown are randomly generated
        Random r = new Random();
        // nextInt(15000) yields 0 to 14999, so the shown count runs from 10000 to 24999; likes run
        // from 10000 to 18999 and views from 12000 to 16999.
        long downloadCount = r.nextInt(15000) + 10000;
        holder.txt_download.setText(JsonUtils.format(downloadCount) + " downloads");
        holder.txt_like.setText(JsonUtils.format(r.nextInt(19000 - 10000) + 10000) + " likes \u2022 ");
        holder.txt_view.setText(JsonUtils.format(r.nextInt(17000 - 12000) + 12000) + " views ");
        holder.txt_listingname.setText(this.objlistingBean.getHotel_name().toString());
        holder.txt_address.setText(this.objlistingBean.getHotel_Address().toString());
        // Spaces in the image name become %20, so a name like "a b.jpg" forms a usable URL path;
        // Picasso loads the image into this row's ImageView.
        Picasso.with(this.activity).load("https://media.example/apps/finderapp/images/" + this.objlistingBean.getHotel_image().toString().replace(" ", "%20")).into(holder.img_item);
        Log.e("listimg", "https://media.example/apps/finderapp/images/" + this.objlistingBean.getHotel_image().toString());

        return convertView;
    }

    /**
     * Holds a row's child views and is stored as the row's tag, though the views are looked up
     * again on every bind.
     */
    public class ViewHolder {
        public ImageView img_item;
        public ImageView imgstar;
        public TextView txt_address;
        public TextView txt_download;
        public TextView txt_like;
        public TextView txt_listingname;
        public TextView txt_view;
    }
}
