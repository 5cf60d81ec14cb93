/*
 * Shows the child rows of one gadget from a content provider as a list and opens a child screen
 * for a chosen row. onCreate reads the gadget and parent ids from the arguments, builds the
 * default selection "<parent column> = ?" and a filter provider. onViewCreated starts the default
 * cursor loader. onLoadFinished either wraps the cursor in the subclass's adapter or, when there
 * is exactly one row, jumps straight to that row's child. Search text from the action bar
 * SearchView goes through onSearchStart into the adapter's filter, which runs the filter
 * provider's query. Item clicks and the one-row jump both end in loadChildFragment, which passes a
 * fragment class and an id bundle to the hosting activity.
 */
package com.lannoren.appmakerstorenative.gadgets;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FilterQueryProvider;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.utils.TagLog;
import com.lannoren.appmakerstorenative.view.tabs.ActionBarUtils;
import com.lannoren.appmakerstorenative.view.tabs.GadgetTab;

import java.util.Arrays;
import java.util.List;

public abstract class BaseGadgetListFragment extends ListFragment implements GadgetFragment,
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Id of the only loader this class reacts to; onLoadFinished ignores every other id.
     */
    protected static final int LOADER_DEFAULT = 0;

    /**
     * Default of isRunDefaultLoader(), which onViewCreated asks before starting LOADER_DEFAULT.
     * A subclass that starts the loader itself overrides isRunDefaultLoader.
     */
    private boolean mRunDefaultLoader = true;
    /**
     * Read from the fragment arguments in onCreate; the parent id becomes the single default
     * selection argument.
     */
    private long mGadgetId;
    private long mParentId;

    /**
     * Adapter built from the latest default load; null until then, and onSearchStart does nothing
     * while it is null.
     */
    private CursorAdapter mMainAdapter;
    /**
     * Installed on every new adapter: the subclass's provider if getFilterQueryProvider returns
     * one, else the LIKE-search provider built in onCreate.
     */
    private FilterQueryProvider mFilterQueryProvider;
    /**
     * Read at query time by both the loader and the default filter provider; onCreate overwrites
     * it, so a subclass must call setMainSelection after super.onCreate.
     */
    private String mMainSelection;
    private String[] mMainSelectionArgs;

    /**
     * Cached after the first successful lookup; stays null when the gadget row is missing, so the
     * query runs again on the next call.
     */
    private String gadgetTitle;
    private boolean isDefaultTitleAutoSet = true;

    /**
     * Called on each default load that shows a list; returning null leaves the list with no
     * adapter.
     */
    protected abstract CursorAdapter getMainAdapter(final Cursor cursor);

    public void setDefaultTitleAutoSet(boolean isAutoSet){
        isDefaultTitleAutoSet = isAutoSet;
    }

    public boolean isRunDefaultLoader() {
        return mRunDefaultLoader;
    }

    @Override
    public long getGadgetId() {
        return mGadgetId;
    }


    public long getParentId() {
        return mParentId;
    }

    /**
     * Override to offer children to custom settings
     *
     * @return the filter query to be used to query items from DB
     */
    @Override
    public FilterQueryProvider getFilterQueryProvider() {
        return null;
    }

    /**
     * Column matched with LIKE by the default filter provider; null means "title".
     */
    protected String getSearchFilterableColumn() {
        return null;
    }

    /**
     * Foreign key column for the default selection; null means "parent_id".
     */
    protected String getSelectionParentColumn() {
        return null;
    }

    protected String getMainSelection() {
        return mMainSelection;
    }

    /**
     * Updates the selection for the main cursor loader. You might
     * {@link #onCursorLoaderCreate(android.content.Context, int, Bundle)}
     *
     * @param selection the new selection
     */
    protected void setMainSelection(final String selection) {
        this.mMainSelection = selection;
    }

    protected String[] getMainSelectionArgs() {
        return mMainSelectionArgs;
    }

    /**
     * Updates the selection args for the main cursor loader. You might
     * {@link #onCursorLoaderCreate(android.content.Context, int, Bundle)}
     *
     * @param selectionArgs the new selection arguments
     */
    protected void setMainSelectionArgs(final String[] selectionArgs) {
        this.mMainSelectionArgs = selectionArgs;
    }

    @Override
    public List<GadgetTab> onTabsCreate(final AppCompatActivity actionBar) {
        return null;
    }

    /**
     * When true, a default load with exactly one row opens that row's child instead of showing the
     * list.
     */
    protected boolean isAutoSwitchOnChildFragmentIfOneItem() { return  true;}

    @Override
    public void onTabsReset(final ActionBar actionBar) {
        ActionBarUtils.resetActionBar(actionBar);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Without an attached activity there is no action bar to host the search item, so no menu
        // entry is added.
        if (isSearchable() && getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            ActionBar ab = activity.getSupportActionBar();
            if (ab != null) {
                // Built from the action bar's themed context so the search field matches the bar's
                // styling.
                SearchView searchView = new SearchView(ab.getThemedContext());
                menu.add(R.string.base_fragment_search_view)
                        .setActionView(searchView)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                searchView.setQueryHint(getString(R.string.base_fragment_search_view));
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false on submit leaves submission to the SearchView itself;
                        // filtering already happens on every text change.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        onSearchStart(newText);
                        return true;
                    }
                });
            }
        }
    }

    @Nullable
    protected AppSpiceManager getSpiceManager() {
        Activity activity = getActivity();
        if (activity != null && activity instanceof BaseAppActivity) {
            return ((BaseAppActivity) activity).getSpiceManager();
        } else throw new IllegalStateException("If you call getSpiceManager(), parent activity" +
                " should extend BaseAppActivity");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass returning false must start the loader itself, or onLoadFinished never sets an
        // adapter.
        if (isRunDefaultLoader()) {
            getLoaderManager().initLoader(LOADER_DEFAULT, Bundle.EMPTY, this);
        }
        // The first call queries the gadget table for the title; later calls use the cached value.
        if (isDefaultTitleAutoSet) setDefaultActionBarTitle();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A NullPointerException here is swallowed, leaving the fragment without an options menu.
        try {
            this.setHasOptionsMenu(true);
        } catch (final NullPointerException e) {
            //silent
        }

        this.mGadgetId = GadgetParamBundle.getGadgetId(getArguments());
        this.mParentId = GadgetParamBundle.getParentId(getArguments());

        // Parent id 42 gives selection "parent_id = ?" with args {"42"}.
        final String foreignKeyColumn = getSelectionParentColumn() == null ? "parent_id" : getSelectionParentColumn();
        // Default selection is set before any loader starts, so a subclass's own selection must be
        // set after this point.
        mMainSelection = foreignKeyColumn + " = ?";
        mMainSelectionArgs = new String[]{String.valueOf(getParentId())};

        // A subclass provider replaces the default one entirely, including the LIKE search.
        mFilterQueryProvider = getFilterQueryProvider();
        if (mFilterQueryProvider == null) {
            mFilterQueryProvider = new FilterQueryProvider() {
                @Override
                public Cursor runQuery(final CharSequence constraint) {
                    // Both values are read on each query, so a later setMainSelection also changes
                    // what filtering returns.
                    String selection = getMainSelection();
                    String[] selectionArgs = getMainSelectionArgs();
                    // A null constraint keeps the plain parent selection; an empty string still
                    // adds the LIKE clause with pattern "%%".
                    if (constraint != null) {
                        final String searchColumn = getSearchFilterableColumn() == null ? "title" : getSearchFilterableColumn();
                        selection = selection + " AND " + searchColumn + " LIKE ?";
                        // the search text is passed as an argument instead of being inlined into the SQL
                        final String[] baseArgs = selectionArgs == null ? new String[0] : selectionArgs;
                        // Example: args {"42"} and text "ab" give selection "parent_id = ? AND
                        // title LIKE ?" with args {"42", "%ab%"}.
                        selectionArgs = Arrays.copyOf(baseArgs, baseArgs.length + 1);
                        selectionArgs[baseArgs.length] = "%" + constraint.toString() + "%";
                    } else selection = getMainSelection();

                    // Unlike the loader, this query passes no sort order, so filtered rows come in
                    // the provider's default order.
                    return getActivity().getContentResolver()
                            .query(getContentUri(), null, selection, selectionArgs, null);
                }
            };
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSearchStart(final CharSequence query) {
        if (mMainAdapter != null) {
            // The adapter's filter runs the provider's query off the main thread and then swaps in
            // the resulting cursor.
            mMainAdapter.getFilter().filter(query);
            mMainAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public CursorLoader onCursorLoaderCreate(final Context context,
                                             final int loaderId,
                                             final Bundle params) {
        // Rows are sorted by the "position" column; the activity is used as context instead of the
        // context parameter.
        return new CursorLoader(getActivity(),
                getContentUri(),
                null,
                getMainSelection(),
                getMainSelectionArgs(),
                "position");
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // Delegates to the overridable onCursorLoaderCreate so a subclass can build a different
        // query per loader id.
        return onCursorLoaderCreate(getActivity(), id, args);
    }

    @Override
    public void onListItemClick(final ListView l, final View v, final int position, final long id) {
        super.onListItemClick(l, v, position, id);
        // A CursorAdapter's getItem returns its cursor moved to the clicked row, and id is that
        // row's _id.
        loadChildFragment(id,true, (Cursor) getListAdapter().getItem(position));
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, Cursor data) {
        // A load can finish after the fragment is detached; then there is no activity for adapters
        // or transactions.
        if(!isAdded()) return;
        switch (loader.getId()) {
            case LOADER_DEFAULT:
                if (isAutoSwitchOnChildFragmentIfOneItem() && data.getCount() == 1) {
                    // When dealing without concern with asynchronous result we need to do it on the
                    // next tick, therefore post a new handler runnable
                    final int idColumnIndex = data.getColumnIndex("_id");
                    // Needs an _id column and a first row; moveToFirst also leaves the cursor on
                    // that row for the child lookup.
                    if (idColumnIndex >= 0 && data.moveToFirst()) {
                        // The Handler binds to the looper of the thread delivering the load
                        // result, so the switch runs on a later pass of that loop.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may have been detached before the posted runnable
                                // runs.
                                if (getFragmentManager() != null) {
                                    final long id = data.getLong(idColumnIndex);
                                    // Removes the list so the child takes its place instead of
                                    // stacking on top of it.
                                    getFragmentManager().popBackStack();
                                    // The pop is only queued, so the count still holds the list's
                                    // own entry: the child goes on the back stack exactly when the
                                    // list it replaces was on it.
                                    loadChildFragment(id, getFragmentManager().getBackStackEntryCount() > 0, data);
                                }
                            }
                        });
                    } else {
                        // In this case no child opens and no adapter is set, so the list stays
                        // empty.
                        TagLog.e(this, "No id found when switching to child fragment");
                    }
                } else {
                    // Each load builds a fresh adapter, which then needs the filter provider
                    // again.
                    mMainAdapter = getMainAdapter(data);
                    if(mMainAdapter != null){
                        mMainAdapter.setFilterQueryProvider(mFilterQueryProvider);
                    }
                    setListAdapter(mMainAdapter);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
    }

    /**
     * Override to return an optional child fragment for cursor at current position
     *
     * @param cursorAtCurrentPos the cursor showing at current position, double check that you
     *                           are checking the DATA CONTENT of cursor! Comparing the _id might
     *                           actually result in an invalid comparison due to identical ids
     *                           contained by sub-different tables inside the database
     * @return the child fragment for cursor at current position
     * @see {@link android.database.Cursor}
     */
    @Override
    public Class<? extends Fragment> getChildFragment(final Cursor cursorAtCurrentPos) {
        return NO_CHILD;
    }

    protected void loadChildFragment(final long id,
                                     final boolean addToBackStack,
                                     final Cursor cursorAtCurrentPos) {
        final Class<? extends Fragment> childFragment = getChildFragment(cursorAtCurrentPos);
        // A null class or a negative id opens nothing.
        if (childFragment != null && id >= 0) {
            final Activity activity = getActivity();
            final Bundle params = new Bundle();

            // Same keys the information fragments read back from their arguments.
            params.putLong("gadget_id", getGadgetId());
            params.putLong("param_id", id);

            // If the activity does not implement the listener, the click has no effect.
            if (activity instanceof OnGadgetChildFragmentInteractionListener) {
                OnGadgetChildFragmentInteractionListener callback =
                        (OnGadgetChildFragmentInteractionListener) activity;
                callback.onGadgetChildSelected(childFragment, params, addToBackStack);
            }
        }
    }

    protected void setDefaultActionBarTitle(){
        setActionBarTitle(getGadgetTitle());
    }

    protected void setActionBarTitle(String title) {
        ActionBarUtils.setTitle(getActivity(), title);
    }

    /**
     * Looks up the title of the gadget row whose _id equals the gadget id.
     */
    private String getGadgetTitle() {
        if (gadgetTitle == null) {
            Cursor c = getActivity().getContentResolver().query(
                    AppProvider.contentUriNoNotify("gadget"),
                    new String[]{"title"},
                    "_id = ?",
                    new String[]{String.valueOf(getGadgetId())},
                    null);
            if (c != null) {
                if (c.moveToFirst()) {
                    // The column index comes from the one-column projection requested above.
                    gadgetTitle = c.getString(c.getColumnIndex("title"));
                }
                c.close();
            }
        }
        return gadgetTitle;
    }
}
