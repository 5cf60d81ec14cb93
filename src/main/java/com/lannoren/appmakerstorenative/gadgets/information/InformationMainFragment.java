/*
 * Shows one level of a tree of information items: a list header describing the parent item, with
 * its title, HTML description, photo, address, contacts, map button and rating read from Realm,
 * above a list of its children loaded through the content provider. The view setup starts a loader
 * for this level's items, whose ids narrow a tags query that fills the filter state, and then the
 * header is built and the main list loader is started. Search text, tag dialog results and
 * location updates each restart the main loader. Its WHERE clause is rebuilt from the shared
 * filter fields on every restart. Each child level is shown by another instance of this same
 * fragment.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.SearchView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.App;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.gadgets.BaseGadgetListFragment;
import com.lannoren.appmakerstorenative.gadgets.about_us.ContactsValueNormalizer;
import com.lannoren.appmakerstorenative.glide_transformations.LogoTransformation;
import com.lannoren.appmakerstorenative.managers.LocationChecker;
import com.lannoren.appmakerstorenative.utils.AppThemeUtils;
import com.lannoren.appmakerstorenative.utils.CursorUtils;
import com.lannoren.appmakerstorenative.utils.Toaster;
import com.lannoren.appmakerstorenative.view.CustomWebView;
import com.lannoren.appmakerstorenative.view.RatingView;
import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InformationMainFragment extends BaseGadgetListFragment {

    /**
     * Rows are grouped by _id (see getContentUri), so the last two columns are per-item
     * aggregates: the distinct tag titles joined as "a, b" and the number of distinct children.
     */
    static final String[] LIST_PROJECTION = new String[]{
        "information_item_photo_original",
        "information_item_title",
        "_id",
        "information_item_parent_id",
        "information_item_root_id",
        "information_item_latitude",
        "information_item_longitude",
        "information_item_address",
        "information_item_description",
        "information_item_distance",
        "REPLACE(GROUP_CONCAT(DISTINCT Tags_title), ',', ', ')",
        "COUNT(DISTINCT children_count__id)"
    };

    public static final String TITLE = "information_item_title";
    public static final String DESCRIPTION = "information_item_description";
    public static final String IS_FILTER_ACTIVE = "is_filter_active";
    public static final String IS_LOCATION_FILTER = "is_location_filter";
    public static final String IS_COMMENTS_ENABLED = "is_comments_enabled";

    /**
     * Loader ids kept apart from the base class's LOADER_DEFAULT so that all three loaders can
     * share one callback.
     */
    private static final int LOADER_TAGS_MENU = 4;
    private static final int LOADER_DEFAULT_TAGS = 6;

    /**
     * Request code given to the tags dialog as its target, and the result code it must send back
     * for onActivityResult to apply the filter.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 101;
    private ImageView ivPicture;
    private TextView tvTitle;
    private CustomWebView webViewDescription;
    private TextView tvAddress;
    private TextView tvTags;
    private TextView tvSearchResultsCount;
    private SearchView searchView;
    private View mHeaderView;
    private MenuItem mFilterMenuItem;
    private MenuItem mRouteMenuItem;
    /**
     * Cleared once the header has a title, a search runs or a filter is applied, so the base class
     * then stops jumping straight into a lone child.
     */
    private boolean mLoadChildIfOneItem = true;
    /**
     * Filter state keyed 0..n-1 in tag title order, built once by initTagsMenu and handed to the
     * tags dialog.
     */
    private SparseArray<TagInfoHolder> mTagsStateList;
    /**
     * SQL fragment such as " AND (parent_id = 12 OR parent_id = 15)" that limits the tags query to
     * tags on this level's items.
     */
    private String mQueryWithCurrentTagsParentIds;
    private Realm mRealm;
    /**
     * Stays true until the dialog first returns a result, and until then the tag part of the
     * selection is skipped.
     */
    private boolean mFirstShowTagsList = true;
    private boolean mAllListItemsAreUnchecked = true;
    private boolean mSelectedOrCondition = true;
    /**
     * Checked tag ids returned by the dialog, used only when AND mode is selected.
     */
    private ArrayList<Integer> mAndConditionCheckedTags;
    private boolean mHasTags;
    private boolean mIsFilterActive;
    private boolean mIsLocationFilter;
    private boolean mIsRatingsEnabled;
    private LinearLayout llContacts;
    private LayoutInflater mInflater;
    private LinearLayout llRating;
    private LocationChecker mLocationChecker;
    /**
     * Parent selection saved before prepareSelectionAndArgs starts replacing the main selection,
     * so every rebuild starts from it instead of from the previous filtered clause.
     */
    private String mBaseSelection;
    /**
     * Starts empty rather than null so the TextUtils.isEmpty checks treat "no search yet" like a
     * cleared search box.
     */
    private String mFilterString = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Closed in onDestroy, and used by the header, rating and location lookups.
        mRealm = Realm.getDefaultInstance();

        setDefaultTitleAutoSet(false);

        readGadgetSettings();

        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Read here, before any loader runs, so that the value captured is the unfiltered
        // selection.
        mBaseSelection = getMainSelection();
    }
    
    /**
     * Loads this gadget's saved key/value settings. With no row the three flags keep their false
     * defaults. The comments flag is optional and is only read when present.
     */
    private void readGadgetSettings() {
        Cursor cursorSettings = getActivity().getContentResolver().query(
                AppProvider.contentUriNoNotify("key_value_saveable"),
                null,
                "gadget_id = ? ",
                new String[]{String.valueOf(getGadgetId()) },
                null);
        if (cursorSettings.moveToFirst()) {
            DataStore.KeyValueSaveable.Result settings =
                    new DataStore.KeyValueSaveable.Result(cursorSettings);
            mIsFilterActive = settings.get(IS_FILTER_ACTIVE).getAsBoolean();
            mIsLocationFilter = settings.get(IS_LOCATION_FILTER).getAsBoolean();
            DataStore.KeyValueSaveable isCommentEnabledSaveble = settings.get(IS_COMMENTS_ENABLED);
            if (isCommentEnabledSaveble != null) {
                mIsRatingsEnabled = isCommentEnabledSaveble.getAsBoolean();
            }
        }
        cursorSettings.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment can outlive its view, for example on the back stack, so a kept header is
        // detached from the old list before being added to the new one.
        if (mHeaderView != null) {
            getListView().removeHeaderView(mHeaderView);
        } else {
            mHeaderView = mInflater.inflate(R.layout.fragment_gadget_information_header, getListView(), false);
        }

        tvTitle = (TextView) mHeaderView.findViewById(android.R.id.text1);
        webViewDescription = (CustomWebView) mHeaderView.findViewById(R.id.web_view_description);
        tvTags = (TextView) mHeaderView.findViewById(R.id.tags);
        ivPicture = (ImageView) mHeaderView.findViewById(R.id.image);
        tvAddress = (TextView) mHeaderView.findViewById(R.id.text_view_address);
        tvSearchResultsCount = (TextView) mHeaderView.findViewById(R.id.tvSearchResultsCount);
        llContacts = (LinearLayout) mHeaderView.findViewById(R.id.information_contacts_list);
        llRating = (LinearLayout) mHeaderView.findViewById(R.id.llRating);

        // ListView historically needed headers added before an adapter was set, so any adapter is
        // cleared first. The base class sets a new adapter when data arrives.
        if (getListAdapter() != null) {
            setListAdapter(null);
        }

        // Added as non-selectable, so taps on the header are not treated as item clicks.
        getListView().addHeaderView(mHeaderView, null, false);

        // First step of the loading chain. Its result triggers the tags loader and initHeaderView,
        // which in turn starts LOADER_DEFAULT.
        getLoaderManager().initLoader(LOADER_DEFAULT_TAGS, Bundle.EMPTY, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader = null;

        switch (id) {

            case LOADER_DEFAULT: {
                // Rebuilds the main selection from the current search and tag state before it is
                // read below.
                prepareSelectionAndArgs();

                // With search text, the selection starts with information_item_root_id=? in place
                // of the base clause, so only the gadget id is bound. Otherwise the base clause's
                // own arguments apply.
                String[] selectionArgs = TextUtils.isEmpty(mFilterString)
                        ? getMainSelectionArgs()
                        : new String[] {String.valueOf(getGadgetId()) };

                // Distances are written by updateDistances. Items without coordinates get
                // Integer.MAX_VALUE and so sort last.
                String sorting = mIsLocationFilter
                        ? "information_item_distance ASC"
                        : "information_item_type ASC, information_item_position ASC";

                loader = new CursorLoader(getActivity(),
                        getContentUri(),
                        LIST_PROJECTION,
                        getMainSelection(),
                        selectionArgs,
                        sorting
                );

                break;
            }

            case LOADER_TAGS_MENU:
                // For example, with items 12 and 15 this becomes "gadget_id=? AND (parent_id = 12
                // OR parent_id = 15)". The tags are sorted by title, which initTagsMenu relies on
                // for its key order.
                String selectionTagsWithIds = "gadget_id=?";

                if (!TextUtils.isEmpty(mQueryWithCurrentTagsParentIds)) {
                    selectionTagsWithIds = selectionTagsWithIds + mQueryWithCurrentTagsParentIds;
                }
                loader = new CursorLoader(getActivity(),
                        AppProvider.contentUriNoNotify("tags"), null,
                        selectionTagsWithIds,
                        new String[] {Long.toString(getGadgetId()) },
                        "title");

                break;

            case LOADER_DEFAULT_TAGS:
                // Uses the saved base selection with no tag or search filter and no sort order,
                // because only the item ids are needed.
                loader = new CursorLoader(getActivity(),
                        getContentUri(),
                        LIST_PROJECTION,
                        mBaseSelection,
                        getMainSelectionArgs(),
                        null
                );

                break;

            default:
                loader = null;
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Results that arrive after the fragment is detached are dropped, since the handlers below
        // need the activity and resources.
        if (isAdded()) {
            switch (loader.getId()) {
                case LOADER_TAGS_MENU:
                    initTagsMenu(data);
                    break;

                // Loads the items at this level. Their ids then restrict the tags query to tags
                // attached to those items. initHeaderView starts LOADER_DEFAULT afterwards, since
                // isRunDefaultLoader returns false.
                case LOADER_DEFAULT_TAGS:
                    if (data.moveToFirst()) {
                        generateQueryWithTagsParentIds(data);
                        getLoaderManager().restartLoader(LOADER_TAGS_MENU, Bundle.EMPTY, this);
                    } else {
                        // No items at this level means no tags to filter by, so the filter action
                        // stays hidden even if the menu already exists.
                        mHasTags = false;
                        if (mFilterMenuItem != null) {
                            mFilterMenuItem.setVisible(false);
                        }
                    }

                    initHeaderView();
                    break;

                case LOADER_DEFAULT:
                    // Updates the result count first, and then the base class swaps the cursor
                    // into the adapter.
                    setCursorResult(data);
                    super.onLoadFinished(loader, data);
                    break;
            }
        }
    }

    /**
     * Runs only once per fragment, because mLocationChecker is then set. Coordinates are captured
     * up front, keyed by item id. Items without both coordinates are stored as null.
     */
    private void initLocationChecker(List<RealmInformationItem> items) {
        // support location only for root gadgets
        if (getParentId() == getGadgetId() && mIsLocationFilter && mLocationChecker == null) {
            final LongSparseArray<Location> locations = new LongSparseArray<>();
            for (RealmInformationItem item : items) {
                Location location = null;

                if (item.getLatitude() != null && item.getLongitude() != null) {
                    // The provider name is left empty because only the coordinates are used for
                    // distanceTo.
                    location = new Location("");
                    location.setLatitude(item.getLatitude());
                    location.setLongitude(item.getLongitude());
                }

                locations.put(item.getId(), location);
            }

            mLocationChecker = new LocationChecker(getActivity());
            mLocationChecker.connect(false, false);
            mLocationChecker.setCallback(new LocationChecker.LocationCheckerCallback() {
                @Override
                public void onError() {
                }

                @Override
                public void onAddressReceived(Address address) {

                }

                @Override
                public void onLocationChanged(@NonNull Location location) {
                    // Each location fix rewrites every item's stored distance and reloads the
                    // list, so the list's order follows the device's movement.
                    updateDistances(location, locations);
                }
            });
        }
    }

    /**
     * distanceTo gives metres as a float, which is truncated. For example, 1234.7 m is stored as
     * 1234. One provider update is made per item, keyed by _id, and then LOADER_DEFAULT is
     * restarted so the distance sort is applied again.
     */
    private void updateDistances(Location currentLocation, LongSparseArray<Location> locations) {
        for (int i = 0; i < locations.size(); i++) {
            Location location = locations.valueAt(i);
            long id = locations.keyAt(i);

            int distance = location == null ? Integer.MAX_VALUE : (int) location.distanceTo(currentLocation);

            ContentValues values = new ContentValues(1);
            values.put("distance", distance);

            getActivity().getContentResolver().update(
                    AppProvider.contentUri("information_item"),
                    values,
                    "_id=?",
                    new String[] {String.valueOf(id) });
        }

        getLoaderManager().restartLoader(LOADER_DEFAULT, Bundle.EMPTY, this);
    }

    /**
     * Only ever shows the route action. It is never hidden here, and the menu's own default
     * visibility applies when no item has coordinates.
     */
    private void initMapMenuVisibility(long count) {
        if (count > 0 && mRouteMenuItem != null) {
            mRouteMenuItem.setVisible(true);
        }
    }

    /**
     * The caller has already moved to the first row, hence do-while. Ids are read as text and
     * written into the SQL directly, and the cursor ends past its last row.
     */
    private void generateQueryWithTagsParentIds(Cursor data) {
        StringBuilder builderTagsQuery = new StringBuilder();
        builderTagsQuery.append(" AND (");

        do {
            builderTagsQuery.append("parent_id");
            builderTagsQuery.append(" = ");
            builderTagsQuery.append(CursorUtils.getString(data, "_id"));
            if (!data.isLast()) {
                builderTagsQuery.append(" OR ");
            } else {
                builderTagsQuery.append(")");
            }
        } while (data.moveToNext());
          mQueryWithCurrentTagsParentIds = builderTagsQuery.toString();
    }

    private void initTagsText(List<RealmString> tags) {
        if (tags != null && !tags.isEmpty()) {
            tvTags.setVisibility(View.VISIBLE);
            tvTags.setText(getTagsFromCursor(tags));
        } else {
            tvTags.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the values with ", ". For example, ["a", "b", "c"] gives "a, b, c", and a single tag
     * gives no separator.
     */
    private CharSequence getTagsFromCursor(List<RealmString> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        for (int i = 0; i < tags.size(); i++) {
            builder.append(tags.get(i).getValue());

            if (i < tags.size() - 1) {
                builder.append(", ");
            }
        }

        return builder;
    }

    /**
     * The count line is hidden when neither a search nor a tag selection narrows the list.
     * Otherwise the row count is formatted into the search_results_count string.
     */
    public void setCursorResult(Cursor data) {
        if (TextUtils.isEmpty(mFilterString) && mAllListItemsAreUnchecked) {
            tvSearchResultsCount.setVisibility(View.GONE);
        } else {
            int resultsCount = data.getCount();
            tvSearchResultsCount.setText(String.format(getString(R.string.search_results_count),
                            String.valueOf(resultsCount)));

            tvSearchResultsCount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.information_menu, menu);

        // The menu can be created before or after the tags load. mHasTags holds the earlier
        // outcome, and the tags loader is rerun so initTagsMenu can act on this new menu item,
        // which it skips while the item is null.
        mFilterMenuItem = menu.findItem(R.id.filter);

        if (mHasTags) {
            mFilterMenuItem.setVisible(true);
            getLoaderManager().restartLoader(LOADER_TAGS_MENU, Bundle.EMPTY, this);
        } else {
            mFilterMenuItem.setVisible(false);
        }

        final MenuItem searchItem = menu.findItem(R.id.search);

        // The search box exists only when the gadget setting enables filtering. Otherwise the
        // action is hidden.
        if (mIsFilterActive) {
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setQueryHint(getString(R.string.information_menu_search));
            // Posted so the view is attached before the saved search text is restored. The
            // listener is set only after setQuery, so restoring the text does not trigger an extra
            // reload.
            searchView.post(new Runnable() {
                @Override
                public void run() {
                    searchView.setQuery(mFilterString, true);
                    searchView.setOnQueryTextListener(onQueryTextListener);
                }
            });
        } else {
            searchItem.setVisible(false);
        }

        mRouteMenuItem = menu.findItem(R.id.route);
        initGadgetLocations();
    }

    /**
     * Counts this gadget's items that have both coordinates to decide the route action, and passes
     * all of them to the location checker.
     */
    private void initGadgetLocations() {
        RealmResults<RealmInformationItem> items =
                mRealm.where(RealmInformationItem.class)
                        .equalTo("gadgetId", getGadgetId())
                        .findAll();
        initMapMenuVisibility(items.where()
                .isNotNull("latitude")
                .isNotNull("longitude")
                .count());
        initLocationChecker(items);
    }

    /**
     * Returning false on submit leaves the default handling in place. Every text change, including
     * clearing the box, stores the text and restarts LOADER_DEFAULT, so filtering follows each
     * keystroke.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String s) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            if (s != null) {
                mFilterString = s;
                getLoaderManager().restartLoader(LOADER_DEFAULT, Bundle.EMPTY, InformationMainFragment.this);
            }
            return true;
        }

    };

    private void startRouteActivity() {
        RouteActivity.start(getActivity(), getGadgetId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter:
                showFilterDialog();
                break;
            case R.id.route:
                startRouteActivity();
                break;
        }

        // Both handled actions still fall through to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing until the tags have loaded. Holders are created checked, so before the first
     * applied filter, or when everything was unchecked, all of them are reset to unchecked. The
     * dialog reports back through onActivityResult using REQUEST_CODE.
     */
    private void showFilterDialog() {
        if (mTagsStateList != null) {
            if (mFirstShowTagsList || mAllListItemsAreUnchecked) {
                for (int i = 0; i < mTagsStateList.size(); i++) {
                    int key = mTagsStateList.keyAt(i);
                    mTagsStateList.get(key).setChecked(false);
                }
            }

            InformationDialogTagsFragment fragment = InformationDialogTagsFragment.newInstance(mTagsStateList, mSelectedOrCondition);
            fragment.setTargetFragment(this, REQUEST_CODE);
            fragment.show(getFragmentManager(), InformationDialogTagsFragment.class.getCanonicalName());
        }
    }

    @Override
    protected boolean isAutoSwitchOnChildFragmentIfOneItem() {
        return mLoadChildIfOneItem;
    }

    /**
     * Clears earlier contact rows so a rebuild does not duplicate them. The map button is added
     * before the contacts, so it comes first in the list. When no Realm item has the parent id,
     * the title, description, photo and address are hidden. The method ends by starting the main
     * list loader.
     */
    private void initHeaderView() {
        llContacts.removeAllViews();
        setDefaultActionBarTitle();
        RealmInformationItem item = mRealm.where(RealmInformationItem.class)
                .equalTo("id", getParentId())
                .findFirst();

        if (item != null) {
            initMapButton(item.getLatitude(), item.getLongitude());
            String title = item.getTitle();
            String description = item.getDescription();
            String photoUrl = item.getOriginalPhoto();
            String address = item.getAddress();
            // Items of type "item" hide the search box and are the only ones that can show
            // ratings.
            boolean isItemType = "item".equals(item.getType());

            if (searchView != null) {
                if (isItemType) {
                    searchView.setVisibility(View.INVISIBLE);
                } else {
                    searchView.setVisibility(View.VISIBLE);
                }
            }

            setActionBarTitle(title);

            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(description)) {
                webViewDescription.setVisibility(View.VISIBLE);
                webViewDescription.loadData(description);
            } else {
                webViewDescription.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(photoUrl)) {
                ivPicture.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(photoUrl)
                        .asBitmap()
                        .transform(new LogoTransformation(getActivity()))
                        .into(ivPicture);
            } else {
                ivPicture.setVisibility(View.GONE);
            }

            if (address == null || TextUtils.isEmpty(address)) {
                tvAddress.setVisibility(View.GONE);
            } else {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(address);
            }

            // A titled header means this level has its own content, so the base class should not
            // skip past it to a single child.
            if (title != null) {
                mLoadChildIfOneItem = false;
            }

            initContacts(item.getContacts());

            initTagsText(item.getTags());

            if (mIsRatingsEnabled && isItemType) {
                initRatingBar(item.getRatings());
            }
        } else {
            ivPicture.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            webViewDescription.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
        }

        // initLoader, not restart, so a loader that already exists keeps its data when the header
        // is rebuilt.
        getLoaderManager().initLoader(LOADER_DEFAULT, Bundle.EMPTY, this);
    }

    /**
     * Keeps the base class from starting the main loader itself, because it must wait until the
     * header is set up.
     */
    @Override
    public boolean isRunDefaultLoader() {
        return false;
    }

    /**
     * Rebuilt from scratch on each call. A tap opens the ratings list for this item through the
     * hosting activity, when the activity implements the listener. The row shows the rounded
     * average using the gadget's rating image, followed by the rating count in parentheses.
     */
    private void initRatingBar(List<InfoRating> ratings) {
        llRating.removeAllViews();
        llRating.setVisibility(View.VISIBLE);
        llRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity instanceof OnGadgetChildFragmentInteractionListener) {
                    InfoRatingsListFragment fragment =
                            InfoRatingsListFragment.newInstance(getGadgetId(), getParentId());
                    ((OnGadgetChildFragmentInteractionListener) activity).onGadgetChildSelected(
                            fragment.getClass(), fragment.getArguments(), true);
                }
            }
        });

        int roundedRating = getAverageRating(ratings);

        int imageSize =
                getResources().getDimensionPixelSize(R.dimen.info_gadget_rating_img_size);

        RatingView ratingView = new RatingView(getActivity(), imageSize, roundedRating);
        ratingView.loadImage(getImageUrl(mRealm, getGadgetId()));
        llRating.addView(ratingView);

        TextView tvCount = new TextView(getActivity());
        tvCount.setText(" (" + ratings.size() + ")");
        tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        llRating.addView(tvCount);
    }

    /**
     * Reads the gadget's rating image. For example, "/img/star.png" is prefixed with the API base
     * URL, while any value starting with "http", including "https", is used as is.
     */
    public static String getImageUrl(Realm realm, long gadgetId) {
        String imageUrl = realm.where(RealmGadget.class)
                .equalTo("id", gadgetId)
                .findFirst()
                .getRatingImage();

        // relative paths are resolved against the service host, the API base URL setting
        if (!imageUrl.startsWith("http")) {
            imageUrl = AppSpiceManager.getApiBaseUrl(App.getInstance()) + imageUrl;
        }

        return imageUrl;
    }

    /**
     * Averages as a float, rounds, and never returns less than 1. For example, 4, 5 and 5 give
     * 14/3 = 4.67, which rounds to 5. An empty list gives 0/0 = NaN, which Math.round turns into
     * 0, so the result is 1.
     */
    public static int getAverageRating(List<InfoRating> ratings) {
        float averageRating = 0;

        for (InfoRating rating : ratings) {
            averageRating += rating.getRate();
        }

        averageRating /= ratings.size();

        return Math.max(Math.round(averageRating), 1);
    }

    @SuppressWarnings("ConstantConditions")
    private void initMapButton(final Double latitude, final Double longitude) {
        // The button appears only when both coordinates are set. It takes its pin icon from the
        // current theme and opens RouteActivity with longitude then latitude.
        if (latitude != null && longitude != null) {
            llContacts.setVisibility(View.VISIBLE);
            TypedArray typedArray = getActivity().getTheme().obtainStyledAttributes(new int[]{
                    R.attr.pinDrawable
            });

            Drawable mapDrawable = typedArray.getDrawable(0);

            // Released right after the drawable is read, as the TypedArray contract requires.
            typedArray.recycle();

            View item = getButtonView();
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteActivity.start(getActivity(), longitude, latitude);

                }
            });

            ((TextView) item.findViewById(R.id.text1)).setText(R.string.poi_open_on_map);
            item.findViewById(R.id.text2).setVisibility(View.GONE);

            ImageView ivIcon = (ImageView) item.findViewById(R.id.ivIcon);
            ivIcon.setImageDrawable(mapDrawable);

            llContacts.addView(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Applies the dialog's choice. Both flags default to true when the extras are missing.
        // Clearing mFirstShowTagsList enables the tag part of the selection before the list
        // reloads.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            mFirstShowTagsList = false;
            mLoadChildIfOneItem = false;
            mAllListItemsAreUnchecked = data.getBooleanExtra("all_list", true);
            mSelectedOrCondition = data.getBooleanExtra("or_and", true);
            mAndConditionCheckedTags = data.getIntegerArrayListExtra("array_list_tags");
            getLoaderManager().restartLoader(LOADER_DEFAULT, Bundle.EMPTY, this);
        }
    }

    @Override
    public CursorLoader onCursorLoaderCreate(Context context, int loaderId, Bundle params) {
        return null;
    }

    @Override
    protected CursorAdapter getMainAdapter(Cursor data) {
        return new InformationMainFragmentAdapter(getActivity(), data);
    }

    @Override
    public boolean isSearchable() {
        return false;
    }

    @Override
    public Class<? extends Fragment> getChildFragment(Cursor cursorAtCurrentPosition) {
        // Every row opens another instance of this fragment, one level deeper.
        return InformationMainFragment.class;
    }

    @Override
    protected String getSelectionParentColumn() {
        return "information_item_parent_id";
    }

    /**
     * Builds the WHERE clause for LOADER_DEFAULT. Each " AND(" opened below is closed in the OR
     * branch or in the AND branch. In OR mode with tags 5 and 7 checked, "S" becomes "S
     * AND(Tags__id=P OR Tags__id=5 OR Tags__id=7)", where P is getParentId(). Tag ids are integers,
     * so they are appended directly rather than bound.
     */
    private void prepareSelectionAndArgs() {
        // The clause built here replaces the main selection, and its only placeholder is the one
        // in the base clause or in information_item_root_id=?.
        StringBuilder builder = new StringBuilder();

        if (TextUtils.isEmpty(mFilterString)) {
            builder.append(mBaseSelection);
        } else {
            builder.append("information_item_root_id");
            builder.append("=?");
        }

        final String tagIdColumn = "Tags__id";

        // The tag part applies once a filter was chosen in the dialog. Before that it would only
        // hold this level's tags, and a search would miss the tagged items of deeper levels.
        if (mTagsStateList != null && mTagsStateList.size() > 0 && !mFirstShowTagsList) {
            int size = mTagsStateList.size();

            // In OR mode with nothing checked, the group starts with "items with no tag", and
            // checked tags are then added as OR terms.
            if (mAllListItemsAreUnchecked) {
                if (mSelectedOrCondition) {
                    builder.append(" AND(")
                        .append("IFNULL(").append(tagIdColumn).append(",'')")
                            .append("=").append("''");
                }
            } else {
                builder.append(" AND(")
                        .append(tagIdColumn)
                        .append("=")
                        .append(getParentId());
            }

            if (mSelectedOrCondition) {
                for (int i = 0; i < size; i++) {

                    int id = mTagsStateList.keyAt(i);

                    TagInfoHolder info = mTagsStateList.get(id);

                    if (info != null && info.isChecked()) {
                        ArrayList<Integer> tagId = info.getTagId();

                        for (Integer checkedTagId : tagId) {
                            builder.append(" OR ")
                                    .append(tagIdColumn)
                                    .append("=")
                                    .append(checkedTagId);
                        }
                    }
                }

                builder.append(")");
            } else {
                // In AND mode the dialog's own id list is used, not the holders' checked flags.
                if (!mAndConditionCheckedTags.isEmpty()) {
                    for (Integer integer : mAndConditionCheckedTags) {
                        builder.append(" OR ");

                        builder.append(tagIdColumn).append("=").append(integer);
                    }

                    builder.append(")");
                } else {
                    if (!mAllListItemsAreUnchecked) {
                        builder.append(")");
                    }
                }
            }
        }

        // Searching turns off the automatic jump into a single child, so a lone match is listed
        // instead of opened.
        if (!TextUtils.isEmpty(mFilterString)) {
            mLoadChildIfOneItem = false;

            builder.append(" AND");

            // single quotes are doubled so the search text stays inside the SQL literal
            builder.append(" (UPPER(")
                    .append("information_item_title")
                    .append(") LIKE UPPER('%")
                    .append(mFilterString.replace("'", "''"))
                    .append("%')");

            // Tag names are matched case-sensitively, unlike titles. For example, with search
            // "ab", a tag "lab" with id 3 adds " OR Tags__id=3" inside the same group, so items
            // carrying that tag also match.
            if (mTagsStateList != null && mTagsStateList.size() > 0) {
                ArrayList<Integer> filterTags = new ArrayList<>();

                for (int i = 0; i < mTagsStateList.size(); i++) {
                    TagInfoHolder holder = mTagsStateList.get(mTagsStateList.keyAt(i));

                    String name = holder.getName();

                    if (name.contains(mFilterString)) {
                        filterTags.addAll(holder.getTagId());
                    }
                }

                if (filterTags.size() > 0) {
                    for (Integer integer : filterTags) {
                        builder.append(" OR ")
                                .append(tagIdColumn)
                                .append("=")
                                .append(integer);
                    }
                }
            }

            builder.append(")");
        }

        // Logged at debug level so the full generated SQL can be checked while filtering.
        setMainSelection(builder.toString());
        Log.d("InformationFragment", getMainSelection());
    }

    /**
     * Tracks whether the filter action should show. Holders are built only the first time, so
     * later reloads keep the checked state. Tags sharing a title are merged: "Food" with tag ids
     * 21 and 34 on items 3 and 8 becomes one holder with tagId [21, 34] and itemId [3, 8]. Keys
     * run from 0 in order of first appearance.
     */
    private void initTagsMenu(Cursor data) {
        if (mFilterMenuItem != null) {
            if (data.getCount() > 0) {
                mFilterMenuItem.setVisible(true);
                mHasTags = true;
            } else {
                mFilterMenuItem.setVisible(false);
                mHasTags = false;
            }

            if (mTagsStateList == null) {
                mTagsStateList = new SparseArray<>(data.getCount());

                int tagIndex = data.getColumnIndexOrThrow("title");
                int idIndex = data.getColumnIndexOrThrow("_id");
                int itemIdIndex = data.getColumnIndexOrThrow("parent_id");

                int count = 0;
                HashMap<String, Integer> holderIndexByName = new HashMap<>();

                if (data.moveToFirst()) {

                    do {
                        int id = data.getInt(idIndex);
                        String name = data.getString(tagIndex);
                        int taggedItemId = data.getInt(itemIdIndex);

                        Integer holderIndex = holderIndexByName.get(name);

                        if (holderIndex == null) {
                            holderIndexByName.put(name, count);
                            ArrayList<Integer> tagId = new ArrayList<>();
                            tagId.add(id);
                            ArrayList<Integer> itemId = new ArrayList<>();
                            itemId.add(taggedItemId);
                            TagInfoHolder info = new TagInfoHolder(true, tagId, itemId, name);
                            mTagsStateList.put(count, info);
                            count++;
                        } else {
                            // The holder's lists are extended in place, and then a fresh holder
                            // replaces it with checked set back to true.
                            TagInfoHolder info = mTagsStateList.get(holderIndex);

                            ArrayList<Integer> tagId = info.getTagId();
                            tagId.add(id);

                            ArrayList<Integer> itemId = info.getItemId();
                            itemId.add(taggedItemId);

                            mTagsStateList.put(holderIndex, new TagInfoHolder(true, tagId, itemId, name));
                        }

                    } while (data.moveToNext());

                    // The filter action is enabled only after at least one tag row has been read.
                    mFilterMenuItem.setEnabled(true);
                }
            }
        }
    }

    /**
     * Filter entry for one tag title: its checked state, every tag id and tagged item id merged
     * under that title, and the title itself. It is Parcelable so it can be passed in the dialog's
     * arguments.
     */
    static class TagInfoHolder implements Parcelable {
        private boolean isChecked;
        private ArrayList<Integer> tagId;
        private ArrayList<Integer> itemId;
        private String name;

        private TagInfoHolder(boolean isChecked, ArrayList<Integer> tagId, ArrayList<Integer> itemId, String name) {
            this.isChecked = isChecked;
            this.tagId = tagId;
            this.itemId = itemId;
            this.name = name;
        }

        public boolean isChecked() {
            return isChecked;
        }

        ArrayList<Integer> getTagId() {
            return tagId;
        }

        public String getName() {
            return name;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public ArrayList<Integer> getItemId() {
            return itemId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written as byte, list, list, string, and the Parcel constructor must read
            // them back in exactly this order.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
            dest.writeList(this.tagId);
            dest.writeList(this.itemId);
            dest.writeString(this.name);
        }

        TagInfoHolder(Parcel in) {
            this.isChecked = in.readByte() != 0;
            this.tagId = new ArrayList<>();
            in.readList(this.tagId, Integer.class.getClassLoader());
            this.itemId = new ArrayList<>();
            in.readList(this.itemId, Integer.class.getClassLoader());
            this.name = in.readString();
        }

        public static final Parcelable.Creator<TagInfoHolder> CREATOR = new Parcelable.Creator<TagInfoHolder>() {
            @Override
            public TagInfoHolder createFromParcel(Parcel source) {
                return new TagInfoHolder(source);
            }

            @Override
            public TagInfoHolder[] newArray(int size) {
                return new TagInfoHolder[size];
            }
        };
    }

    /**
     * Inflated with llContacts as parent only for layout params and not attached. Callers add it
     * themselves. The rounded button background comes from the app theme.
     */
    private View getButtonView() {
        View item = mInflater.inflate(R.layout.fragment_gadget_info_contact_item, llContacts, false);
        ViewCompat.setBackground(item, AppThemeUtils.getRoundedButtonDrawable(getContext()));
        return item;
    }

    /**
     * Adds one clickable row per contact, showing its label, value and an icon for the types
     * "email", "phone" and "link". Other types hide the icon. Nothing is added for a null or empty
     * list.
     */
    private void initContacts(List<RealmContact> contacts) {
        if (contacts != null && !contacts.isEmpty()) {
            llContacts.setVisibility(View.VISIBLE);
            TypedArray typedArray = getActivity().getTheme().obtainStyledAttributes(new int[]{
                    R.attr.emailDrawable,
                    R.attr.phoneDrawable,
                    R.attr.linkDrawable
            });

            Drawable emailDrawable = typedArray.getDrawable(0);
            Drawable phoneDrawable = typedArray.getDrawable(1);
            Drawable linkDrawable = typedArray.getDrawable(2);

            typedArray.recycle();

            for (RealmContact contact : contacts) {
                View item = getButtonView();

                String label = contact.getLabel();
                String value = contact.getValue();
                String type = contact.getItemType();

                item.setOnClickListener(new ContactClick(value, type));

                ((TextView) item.findViewById(R.id.text1)).setText(label);
                ((TextView) item.findViewById(R.id.text2)).setText(value);

                ImageView ivIcon = (ImageView) item.findViewById(R.id.ivIcon);

                switch (type) {
                    case "email":
                        ivIcon.setImageDrawable(emailDrawable);
                        break;

                    case "phone":
                        ivIcon.setImageDrawable(phoneDrawable);
                        break;

                    case "link":
                        ivIcon.setImageDrawable(linkDrawable);
                        break;

                    default:
                        ivIcon.setVisibility(View.GONE);
                        break;
                }

                llContacts.addView(item);
            }
        }
    }

    /**
     * Opens a contact's value with ACTION_VIEW after normalizing it by its type.
     */
    private class ContactClick implements View.OnClickListener {

        private final String mType;
        private final String mValue;

        public ContactClick(String value, String type) {
            mType = type;
            mValue = value;
        }

        @Override
        public void onClick(View view) {
            String value = null;

            // Types with no matching ContactsValueNormalizer constant make valueOf throw
            // IllegalArgumentException, and the raw value is then used unchanged.
            try {
                value = mValue;
                ContactsValueNormalizer normalizer = ContactsValueNormalizer.valueOf(mType);
                value = normalizer.normalize(value);
            } catch (IllegalArgumentException e) {
                //NOP.
            }

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(value));

            // When no installed app can handle the URI, an error toast is shown instead.
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toaster.showError(getActivity(), R.string.error_activity_not_found);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops location updates first, so no callback can touch the Realm or the loaders after
        // the Realm is closed.
        if (mLocationChecker != null) {
            mLocationChecker.disconnect();
        }

        if (mRealm != null) {
            mRealm.close();
        }

        super.onDestroy();
    }

    @Override
    public Uri getContentUri() {
        return AppProvider.contentUriGroupBy("information_with_tags_view", "_id");
    }
}
