/*
 * Checks the listing adapter under Robolectric: rows are inflated from row_listing through getView
 * with no recycled view, and each row is compared with the item at its position. Download, like
 * and view counts are parsed back from their text by count() and checked only against ranges. A
 * Picasso singleton with a request transformer records every image URI the adapter asks for, which
 * shows how image names become media host URLs.
 */
package com.valvalor.gymnastiquevideos.adapterData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valvalor.gymnastiquevideos.R;
import com.valvalor.gymnastiquevideos.itemData.Item_ListingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Listingdata_AdapterTest {
    private static Item_ListingData item(String name, String address, String image) {
        Item_ListingData item = new Item_ListingData();
        item.setHotel_name(name);
        item.setHotel_Address(address);
        item.setHotel_image(image);
        return item;
    }

    private static long count(View row, int id, String words) {
        String text = ((TextView) row.findViewById(id)).getText().toString();
        assertTrue(text, text.endsWith(words));
        // Counts from 10000 on are written as thousands with an optional decimal and a "k".
        String k = text.substring(0, text.length() - words.length());
        assertTrue(text, k.endsWith("k"));
        // Example: "15.2k downloads" loses its suffix to give "15.2k", then the "k", and 15.2
        // times 1000 is rounded to 15200 so any double error in the product is dropped.
        return Math.round(Double.parseDouble(k.substring(0, k.length() - 1)) * 1000);
    }

    @Test
    public void bindsEachRowAndLoadsItsImageFromTheMediaHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Uri> requested = new ArrayList<>();
        Picasso.setSingletonInstance(new Picasso.Builder(activity)
                .requestTransformer(request -> {
                    // The transformer sees each request before it is sent and hands it back
                    // unchanged, so requested keeps the URIs in call order.
                    requested.add(request.uri);
                    return request;
                }).build());
        Listingdata_Adapter adapter = new Listingdata_Adapter(activity, R.layout.row_listing,
                Arrays.asList(item("Floor", "Paris", "floor routine.png"),
                        item("Vault", "Lyon", "vault.png")));

        for (int position = 0; position < 2; position++) {
            View row = adapter.getView(position, null, null);
            Item_ListingData bound = adapter.getItem(position);
            assertEquals(bound.getHotel_name(),
                    ((TextView) row.findViewById(R.id.text_subcatelist)).getText().toString());
            assertEquals(bound.getHotel_Address(),
                    ((TextView) row.findViewById(R.id.text_addres)).getText().toString());
            long downloads = count(row, R.id.txtvideo_download, " downloads");
            long likes = count(row, R.id.txtvideo_like, " likes \u2022 ");
            long views = count(row, R.id.txtvideo_view, " views ");
            assertTrue(downloads >= 10000 && downloads < 25000);
            assertTrue(likes >= 10000 && likes < 19000);
            assertTrue(views >= 12000 && views < 17000);
        }
        // Comparing whole lists checks both order and count, one request per row, and shows the
        // space in "floor routine.png" percent-encoded as %20.
        assertEquals(Arrays.asList(
                Uri.parse("https://media.example/apps/finderapp/images/floor%20routine.png"),
                Uri.parse("https://media.example/apps/finderapp/images/vault.png")), requested);
    }

    @Test
    public void leavesARowPastTheEndUnbound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Listingdata_Adapter adapter = new Listingdata_Adapter(activity, R.layout.row_listing,
                Arrays.asList(item("Floor", "Paris", "floor.png")));
        // Position 1 is past the single item, yet getView still returns a row, with its text views
        // left empty instead of failing.
        View row = adapter.getView(1, null, null);
        assertEquals("", ((TextView) row.findViewById(R.id.text_subcatelist)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.txtvideo_download)).getText().toString());
    }
}
