package com.lannoren.appmakerstorenative;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;

import io.realm.Realm;

/**
 * A fragment with a Realm open for its lifetime, its activity's spice manager and a progress
 * indicator for loading.
 */
public class BaseAppFragment extends Fragment {

    private Realm mRealm;
    private ProgressDialog mProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        setLoadingEnabled(false);
        mRealm.close();
        super.onDestroy();
    }

    public Realm getRealm() {
        return mRealm;
    }

    /**
     * Throws IllegalStateException when detached or when the activity is not a BaseAppActivity.
     */
    protected AppSpiceManager getSpiceManager() {
        Activity activity = getActivity();
        if (activity instanceof BaseAppActivity) {
            return ((BaseAppActivity) activity).getSpiceManager();
        }
        throw new IllegalStateException("If you call getSpiceManager(), parent activity should extend BaseAppActivity");
    }

    /**
     * Shows a progress indicator over the screen while enabled.
     */
    public void setLoadingEnabled(boolean enabled) {
        if (enabled && mProgress == null && getActivity() != null) {
            mProgress = ProgressDialog.show(getActivity(), null, getString(R.string.loading), true);
        } else if (!enabled && mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }
}
