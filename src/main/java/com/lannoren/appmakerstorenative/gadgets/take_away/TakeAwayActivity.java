/*
 * Builds the take-away screen: it adds an "all" tab and, when the gadget has stored tab items, a
 * second tab, then fills a panel with buttons for take-away sub-gadgets and shows the cart count
 * badge. The first shopping fragment goes into R.id.container, and later screens replace it there.
 * The activity listens to CartController to keep the badge current and must stop listening before
 * its Realm closes. On a tab change it calls onTAUpdate on whichever fragment is in the container,
 * so that screen can read getSelectedTab and getTATabsItems again.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.BaseAppActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;
import com.lannoren.appmakerstorenative.managers.CartController;
import com.lannoren.appmakerstorenative.utils.GadgetParamBundle;

import io.realm.Realm;

/**
 * A take-away gadget: its shopping screens in R.id.container, under tabs and the panel of its
 * sub-gadgets, with the cart button and its badge (R.id.tvCount) below. The first tab shows the
 * level's items; a second one shows the gadget's stored TakeAwayTabsGadgetItems when it has them.
 */
public class TakeAwayActivity extends BaseAppActivity implements TabLayout.OnTabSelectedListener,
        CartController.OnCartChangedListener {

    /**
     * Implemented by the screens that follow the selected tab.
     */
    public interface TakeAwayUpdatesListener {
        /**
         * Called after the selected tab changes; the screen reads the new selection from the
         * activity.
         */
        void onTAUpdate();
    }

    private long mGadgetId;
    private Realm mRealm;
    private TakeAwayTabsGadgetItems mTabsItems;
    private TabLayout mTabs;
    private View mSubgadgetsPanel;
    /**
     * Set to true once the sub-gadget query returns at least one row; it stays false when there
     * are none.
     */
    private boolean mHasSubgadgets;
    private TextView mCount;

    public static void start(Context context, long gadgetId) {
        context.startActivity(new Intent(context, TakeAwayActivity.class).putExtra(GadgetParamBundle.GADGET_ID, gadgetId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_away);
        // With no extra the id is 0, and every query below then runs for gadget 0.
        mGadgetId = getIntent().getLongExtra(GadgetParamBundle.GADGET_ID, 0);
        mRealm = Realm.getDefaultInstance();

        mTabs = (TabLayout) findViewById(R.id.tabs);
        mTabs.addTab(mTabs.newTab().setText(R.string.take_away_all_tab));
        mTabsItems = mRealm.where(TakeAwayTabsGadgetItems.class).equalTo("gadgetId", mGadgetId).findFirst();
        if (mTabsItems != null) {
            // Two tabs exist only when tab items are stored, which is the case setTabsVisible
            // tests with its tab count.
            mTabs.addTab(mTabs.newTab().setText(mTabsItems.getTitle()));
        }
        mTabs.addOnTabSelectedListener(this);

        mSubgadgetsPanel = findViewById(R.id.subgadgets);
        initSubgadgets((LinearLayout) findViewById(R.id.llSubgadgets));

        mCount = (TextView) findViewById(R.id.tvCount);
        CartController.getInstance().addListener(this);
        // Called once by hand so the badge shows the stored count before any change arrives.
        onCartChanged(mGadgetId);
        findViewById(R.id.cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCart();
            }
        });

        // After recreation the fragment manager restores the container's fragment, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putLong(GadgetParamBundle.GADGET_ID, mGadgetId);
            TakeAwayMainFragment fragment = new TakeAwayMainFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister before closing mRealm, because onCartChanged queries mRealm and would
        // otherwise run against a closed instance.
        CartController.getInstance().removeListener(this);
        mRealm.close();
        super.onDestroy();
    }

    private void initSubgadgets(LinearLayout panel) {
        // Only sub-gadgets whose key is KEY_TAKE_AWAY are selected, ordered by position; column 0
        // is the id and column 1 the title.
        Cursor cursor = getContentResolver().query(AppProvider.contentUriNoNotify("subgadget_with_gadget"),
                new String[]{"Gadget__id", "Gadget_title"}, "sub_gadget_parent_gadget_id = ? AND Gadget_key = ?",
                new String[]{String.valueOf(mGadgetId), DataStore.Gadget.KEY_TAKE_AWAY}, "Gadget_position");
        while (cursor.moveToNext()) {
            final long subGadgetId = cursor.getLong(0);
            Button button = new Button(this);
            button.setText(cursor.getString(1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each sub-gadget opens in its own new instance of this activity.
                    start(TakeAwayActivity.this, subGadgetId);
                }
            });
            panel.addView(button);
            mHasSubgadgets = true;
        }
        cursor.close();
    }

    private void openCart() {
        // If the cart is already showing, a second copy is not pushed onto the back stack.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof TakeAwayCartFragment) {
            return;
        }
        Bundle arguments = new Bundle();
        arguments.putLong(TakeAwayCartFragment.GADGET_ID, mGadgetId);
        TakeAwayCartFragment fragment = new TakeAwayCartFragment();
        fragment.setArguments(arguments);
        // addToBackStack lets Back return to the screen that was showing; tabs and the panel are
        // hidden only while the cart is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        setTabsVisible(false);
        setSubgadgetsPanelVisible(false);
    }

    public int getSelectedTab() {
        return mTabs.getSelectedTabPosition();
    }

    public TakeAwayTabsGadgetItems getTATabsItems() {
        return mTabsItems;
    }

    public void setTabsVisible(boolean visible) {
        // The tab bar shows only when a second tab exists; with the "all" tab alone it stays GONE
        // even if visible is true.
        mTabs.setVisibility(visible && mTabs.getTabCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The panel shows only when the gadget has sub-gadgets.
     */
    public void setSubgadgetsPanelVisible(boolean visible) {
        mSubgadgetsPanel.setVisibility(visible && mHasSubgadgets ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCartChanged(long gadgetId) {
        // The controller notifies about every gadget's cart, so only changes to this gadget's cart
        // update the badge.
        if (gadgetId == mGadgetId) {
            int count = CartController.getInstance().getCount(mRealm, mGadgetId);
            mCount.setText(String.valueOf(count));
            // A count of 0 hides the badge, for example after updateCart empties the cart.
            mCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof TakeAwayUpdatesListener) {
            ((TakeAwayUpdatesListener) fragment).onTAUpdate();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
