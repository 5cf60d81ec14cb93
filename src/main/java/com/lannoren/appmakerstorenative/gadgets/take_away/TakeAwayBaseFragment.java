package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.lannoren.appmakerstorenative.BaseAppFragment;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

/**
 * A screen of a take-away gadget ("gadget_id" argument), with the gadget's currency and the
 * progress and empty views (R.id.progress, R.id.empty) of its layout. It reads no rows from the
 * provider, so it has no content URI, child screen or loaders.
 */
public class TakeAwayBaseFragment extends BaseAppFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The gadget's currency symbol, or its code; null when the gadget isn't stored.
     */
    protected String currency;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RealmGadget gadget = getRealm().where(RealmGadget.class).equalTo(RealmGadget.PRIMARY_KEY, getGadgetId()).findFirst();
        currency = gadget != null ? gadget.getCurrencySymbol() : null;
    }

    public long getGadgetId() {
        return GadgetParamBundle.getGadgetId(getArguments());
    }

    public Uri getContentUri() {
        return null;
    }

    public Class<? extends Fragment> getChildFragment(Cursor cursorAtCurrentPos) {
        return null;
    }

    public void startProgress() {
        getView().findViewById(R.id.progress).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.empty).setVisibility(View.GONE);
    }

    public void stopProgress(boolean isEmpty) {
        getView().findViewById(R.id.progress).setVisibility(View.GONE);
        getView().findViewById(R.id.empty).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
