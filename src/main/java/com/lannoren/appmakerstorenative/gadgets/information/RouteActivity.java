/*
 * onCreate fills two parallel lists, the shown titles and the matching geo URIs, from either the
 * gadget id extra or the single latitude and longitude extras. It shows the titles in a plain
 * ListView. onItemClick uses the tapped position to pick the URI, so both lists must grow
 * together, and addPoint adds to both at once.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.utils.Toaster;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The points of an information gadget: one point, or every item of the gadget that has
 * coordinates. Tapping a point opens it in the map app.
 */
public class RouteActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private static final String EXTRA_GADGET_ID = "gadget_id";
    private static final String EXTRA_LATITUDE = "latitude";
    private static final String EXTRA_LONGITUDE = "longitude";

    /**
     * Entry i is the URI for row i of the adapter's titles.
     */
    private final List<String> mGeoUris = new ArrayList<>();

    public static void start(Activity activity, long gadgetId) {
        activity.startActivity(new Intent(activity, RouteActivity.class).putExtra(EXTRA_GADGET_ID, gadgetId));
    }

    /**
     * Longitude comes before latitude in this signature; the extras are stored by name, so the
     * order matters only to callers.
     */
    public static void start(Activity activity, Double longitude, Double latitude) {
        activity.startActivity(new Intent(activity, RouteActivity.class)
                .putExtra(EXTRA_LONGITUDE, longitude)
                .putExtra(EXTRA_LATITUDE, latitude));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> titles = new ArrayList<>();
        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_GADGET_ID)) {
            Realm realm = Realm.getDefaultInstance();
            // Only items with both coordinates are listed, found through the gadgetId field.
            for (RealmInformationItem item : realm.where(RealmInformationItem.class)
                    .equalTo("gadgetId", intent.getLongExtra(EXTRA_GADGET_ID, 0))
                    .isNotNull("latitude")
                    .isNotNull("longitude")
                    .findAll()) {
                addPoint(titles, item.getTitle(), item.getLatitude(), item.getLongitude());
            }
            // The Realm is closed after the loop because the results can be read only while it is
            // open.
            realm.close();
        } else {
            // Missing extras default to 0, which gives the point 0.000000,0.000000.
            addPoint(titles, getString(R.string.poi_open_on_map),
                    intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    private void addPoint(List<String> titles, String title, double latitude, double longitude) {
        // Locale.US keeps a dot as the decimal separator, and %f gives six decimals; for example,
        // 52.5 and 13.4 become 52.500000,13.400000.
        String point = String.format(Locale.US, "%f,%f", latitude, longitude);
        titles.add(title != null ? title : point);
        // The label inside the parentheses is URI-encoded so that spaces or brackets in a title do
        // not break the query.
        mGeoUris.add("geo:" + point + "?q=" + point + "(" + Uri.encode(title != null ? title : point) + ")");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // When no app handles geo URIs, the ActivityNotFoundException is caught and an error
            // toast is shown instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mGeoUris.get(position))));
        } catch (ActivityNotFoundException e) {
            Toaster.showError(this, R.string.error_activity_not_found);
        }
    }
}
