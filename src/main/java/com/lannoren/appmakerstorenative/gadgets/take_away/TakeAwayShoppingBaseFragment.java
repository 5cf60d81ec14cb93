package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;
import com.lannoren.appmakerstorenative.view.tabs.ActionBarUtils;
import com.google.gson.Gson;

/**
 * A shopping screen of a take-away gadget: one level, the gadget's top or a category
 * (mTakeAwayGadgetItem, with its parent chain in getRootItem). It follows the cart's changes.
 */
public abstract class TakeAwayShoppingBaseFragment extends TakeAwayBaseFragment
        implements CartController.OnCartChangedListener {

    private static final String ARG_ITEM = "take_away_item";
    private static final String SETTING_SHOW_CATEGORY_PHOTO = "show_category_photo";

    /**
     * The category shown; null at the gadget's top level.
     */
    protected RealmTakeAwayItem mTakeAwayGadgetItem;

    /**
     * The gadget's show_category_photo setting.
     */
    protected boolean showCategoryPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        String item = getArguments().getString(ARG_ITEM);
        if (item != null) {
            mTakeAwayGadgetItem = new Gson().fromJson(item, RealmTakeAwayItem.class);
        }
        Cursor settings = getActivity().getContentResolver().query(AppProvider.contentUriNoNotify("key_value_saveable"),
                null, "gadget_id = ?", new String[]{String.valueOf(getGadgetId())}, null);
        DataStore.KeyValueSaveable showPhoto = new DataStore.KeyValueSaveable.Result(settings).get(SETTING_SHOW_CATEGORY_PHOTO);
        showCategoryPhoto = showPhoto != null && showPhoto.getAsBoolean();
        settings.close();
        CartController.getInstance().addListener(this);
    }

    @Override
    public void onDestroy() {
        CartController.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onCartChanged(long gadgetId) {
        if (gadgetId == getGadgetId()) {
            onCartUpdated();
        }
    }

    /**
     * The counts in this gadget's cart have changed.
     */
    protected abstract void onCartUpdated();

    /**
     * A category was chosen for this screen to show.
     */
    protected abstract void processCategoryChooserResult(RealmTakeAwayItem item);

    protected void setTabsVisible(boolean visible) {
        if (getActivity() instanceof TakeAwayActivity) {
            ((TakeAwayActivity) getActivity()).setTabsVisible(visible);
        }
    }

    /**
     * The gadget's sub-gadgets are offered on its top level.
     */
    protected void adjustSubgadgetsPanel() {
        if (getActivity() instanceof TakeAwayActivity) {
            ((TakeAwayActivity) getActivity()).setSubgadgetsPanelVisible(mTakeAwayGadgetItem == null);
        }
    }

    /**
     * The category's name, or the gadget's title on the top level.
     */
    protected void setActionBarTitle() {
        String title = null;
        if (mTakeAwayGadgetItem != null) {
            title = mTakeAwayGadgetItem.getName();
        } else {
            RealmGadget gadget = getRealm().where(RealmGadget.class).equalTo(RealmGadget.PRIMARY_KEY, getGadgetId()).findFirst();
            if (gadget != null) {
                title = gadget.getTitle();
            }
        }
        ActionBarUtils.setTitle(getActivity(), title);
    }

    /**
     * Opens a category's level as a new TakeAwayMainFragment; other items open nothing.
     */
    protected void loadChildFragment(RealmTakeAwayItem item, boolean addToBackStack) {
        if (!"category".equals(item.getType())) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putLong(GadgetParamBundle.GADGET_ID, getGadgetId());
        arguments.putString(ARG_ITEM, new Gson().toJson(item));
        TakeAwayMainFragment fragment = new TakeAwayMainFragment();
        fragment.setArguments(arguments);
        FragmentTransaction transaction = getFragmentManager().beginTransaction().replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
