/*
 * Lists the top-level gadgets read from the provider's gadget table and opens the one that is
 * tapped. onCreate starts cursor loader 0 and an AppContentRequest, and the request's success
 * restarts that loader so the list is queried again after the sync. A tap reads the row's key
 * column: an information gadget replaces R.id.container with InformationMainFragment through
 * onGadgetChildSelected, and a take-away gadget starts TakeAwayActivity. A back-stack listener
 * hides the list while any entry is on the back stack, and puts the app name back as title when
 * none is.
 */
package com.lannoren.appmakerstorenative;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.fragments.OnGadgetChildFragmentInteractionListener;
import com.lannoren.appmakerstorenative.gadgets.information.InformationMainFragment;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayActivity;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.view.tabs.ActionBarUtils;

/**
 * The start: syncs the app content, lists the app's gadgets and opens the one that is tapped.
 * Gadget screens are shown in R.id.container over the list.
 */
public class MainActivity extends BaseAppActivity implements OnGadgetChildFragmentInteractionListener,
        LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

    private ListView mGadgets;
    private SimpleCursorAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called first because BaseAppActivity.onCreate starts the spice manager, which the
        // execute call below needs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // No cursor yet; the loader supplies one. Only the title column is shown, but
        // CursorAdapter needs an _id column, which onCreateLoader projects and which becomes the
        // id passed to onItemClick.
        mAdapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, null,
                new String[]{"title"}, new int[]{android.R.id.text1}, 0);
        mGadgets = (ListView) findViewById(R.id.gadgets);
        mGadgets.setAdapter(mAdapter);
        mGadgets.setOnItemClickListener(this);

        // Fires on every back-stack change: when the last gadget screen is popped the count
        // reaches 0, so the list comes back and the title is reset.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // the list shows while no gadget screen does
                boolean listShown = getSupportFragmentManager().getBackStackEntryCount() == 0;
                mGadgets.setVisibility(listShown ? View.VISIBLE : View.GONE);
                if (listShown) {
                    ActionBarUtils.setTitle(MainActivity.this, getString(R.string.app_name));
                }
            }
        });

        getSupportLoaderManager().initLoader(0, null, this);
        // Failures fall through to BaseErrorRequestListener's toasts; only success is handled
        // here.
        getSpiceManager().execute(new AppContentRequest(this), new BaseErrorRequestListener<AppContent>(this) {
            @Override
            public void onRequestSuccess(AppContent appContent) {
                // Restart, not init: initLoader with the same id would keep the running loader and
                // its old result.
                getSupportLoaderManager().restartLoader(0, null, MainActivity.this);
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection is_sub = 0 keeps sub-gadgets out and the rows are sorted by position; key
        // is projected for onItemClick.
        return new CursorLoader(this, AppProvider.contentUri("gadget"), new String[]{"_id", "title", "key"},
                "is_sub = 0", null, "position");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // swapCursor leaves the old cursor open; the loader owns and closes the cursors it
        // delivers.
        mAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's hold on the cursor before the loader closes it.
        mAdapter.swapCursor(null);
    }

    /**
     * An information gadget opens at its top level, whose parent is the gadget itself; a
     * take-away gadget opens in its own activity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item is its cursor moved to this row, so the columns are read from it
        // directly.
        Cursor cursor = (Cursor) mAdapter.getItem(position);
        String key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
        // The constant is on the left, so a null key just fails the test; keys other than these
        // two do nothing.
        if (DataStore.Gadget.KEY_INFORMATION.equals(key)) {
            Bundle arguments = new Bundle();
            arguments.putLong(GadgetParamBundle.GADGET_ID, id);
            arguments.putLong(GadgetParamBundle.PARENT_ID, id);
            onGadgetChildSelected(InformationMainFragment.class, arguments, true);
        } else if (DataStore.Gadget.KEY_TAKE_AWAY.equals(key)) {
            TakeAwayActivity.start(this, id);
        }
    }

    @Override
    public void onGadgetChildSelected(Class<? extends Fragment> fragment, Bundle arguments, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, Fragment.instantiate(this, fragment.getName(), arguments));
        // Without the back stack, back doesn't undo the replace and the entry count doesn't
        // change, so the listener leaves the list as it was.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit only schedules the transaction; it runs later on the main thread.
        transaction.commit();
    }
}
