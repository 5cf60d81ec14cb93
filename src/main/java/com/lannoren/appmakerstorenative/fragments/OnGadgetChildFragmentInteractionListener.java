package com.lannoren.appmakerstorenative.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Implemented by the activity that hosts gadget fragments: it shows the child fragment that a
 * gadget screen opens.
 */
public interface OnGadgetChildFragmentInteractionListener {

    /**
     * @param fragment       the class of the child fragment to show
     * @param arguments      its arguments
     * @param addToBackStack whether Back returns to the screen shown now
     */
    void onGadgetChildSelected(Class<? extends Fragment> fragment, Bundle arguments, boolean addToBackStack);
}
