/*
 * Drives the take-away shop list of TakeAwayActivity. It covers browsing categories, adding and
 * removing products, paging, dragging to a neighbour category, grid mode and search, and checks
 * both the screen and the cart counts stored in Realm. Each test syncs the content, opens the
 * activity for a gadget id and polls with StandInServerRule.waitFor until the main fragment's list
 * holds the expected item count. names() lays the list out in a 480×800 box before reading its
 * children, and row() goes through it, because only rows that have been laid out exist as
 * children.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.StandInServerRule;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayShopTest {

    @Rule
    public StandInServerRule standIn = new StandInServerRule();

    private TakeAwayActivity activity;

    @Before
    public void sync() {
        StandInServerRule.sync();
    }

    private void open(long gadgetId) {
        activity = Robolectric.buildActivity(TakeAwayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeAwayActivity.class).putExtra("gadget_id", gadgetId))
                .setup().get();
    }

    /**
     * The TakeAwayMainFragment in R.id.container, or null while another fragment or none is there.
     */
    private TakeAwayMainFragment shown() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof TakeAwayMainFragment ? (TakeAwayMainFragment) fragment : null;
    }

    private RecyclerView list() {
        return (RecyclerView) shown().getView().findViewById(R.id.rvProducts);
    }

    /** Lays the list out in a screen-sized box and names the rows it shows. */
    private List<String> names() {
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.take_away_name)).getText().toString());
        }
        return names;
    }

    /**
     * Polls until the main fragment has a view, its list has an adapter and that adapter reports
     * exactly count items. The null checks let it be called before the first load.
     */
    private void waitForItems(int count) {
        StandInServerRule.waitFor(() -> shown() != null && shown().getView() != null
                && list().getAdapter() != null && list().getAdapter().getItemCount() == count);
    }

    /**
     * The index is among the rows on screen. A name that isn't shown gives -1, and getChildAt(-1)
     * returns null.
     */
    private View row(String name) {
        int index = names().indexOf(name);
        return list().getChildAt(index);
    }

    /**
     * Pieces of a product in the local Realm cart, or 0 when there is no RealmCart row for it. It
     * opens and closes its own Realm instance, and is package-private so that TakeAwayCartTest can
     * use it too.
     */
    static int cartCount(long productId) {
        Realm realm = Realm.getDefaultInstance();
        RealmCart cart = realm.where(RealmCart.class).equalTo("productId", productId).findFirst();
        int count = cart != null ? cart.getCount() : 0;
        realm.close();
        return count;
    }

    private Menu menu() {
        // The toolbar is found by the appcompat action_bar id, and its menu holds the view-mode
        // and search items.
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    /** A finger drag over the list, in five moves. */
    private void drag(float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        RecyclerView list = list();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Moves are 10 ms apart and the up comes 10 ms after the last one, all with one down time.
        // Example: drag(650, 50) passes y = 530, 410, 290, 170 and 50, a finger moving up toward
        // the end of the list.
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void shopCategoriesProductsAndTheCartCount() throws InterruptedException {
        open(21);
        waitForItems(3);
        assertEquals(List.of("Pizza", "Drinks", "Desserts"), names());

        // A category click lists a header row with the category's name and then its products: 4
        // items for Pizza.
        row("Pizza").performClick();
        waitForItems(4);
        assertEquals(List.of("Pizza", "Margherita", "Pepperoni", "Quattro formaggi"), names());

        row("Margherita").findViewById(R.id.take_away_add).performClick();
        // The add is counted in Realm at once, before the server answers.
        assertEquals(1, cartCount(2011));
        StandInServerRule.waitFor(() -> true);
        // The pause keeps the second tap from counting as a double tap, which
        // refusedChangesAreUndoneAndADoubleTapCountsOnce shows is counted once.
        Thread.sleep(350);
        row("Margherita").findViewById(R.id.take_away_add).performClick();
        StandInServerRule.waitFor(() -> true);
        assertEquals(2, cartCount(2011));
        TextView badge = (TextView) activity.findViewById(R.id.tvCount);
        assertEquals("2", badge.getText().toString());
        // Both the toolbar badge and the row's own counter show 2.
        assertEquals("2", ((TextView) row("Margherita").findViewById(R.id.take_away_count)).getText().toString());

        // past the end of the list: the next category
        drag(650, 50);
        // 21 items: the Drinks header and a first page of 20 products.
        StandInServerRule.waitFor(() -> list().getAdapter().getItemCount() == 21);
        assertEquals("Drinks", names().get(0));
        // Scrolling to the last row, laying out, then scrolling far past it makes the list reach
        // its end. The next page then brings 2 more, for 23.
        list().scrollToPosition(20);
        names();
        list().scrollBy(0, 5000);
        waitForItems(23);

        // Grid mode gives a two-span GridLayoutManager and is stored for gadget 21, as a new
        // ViewModeController reads it back.
        menu().performIdentifierAction(R.id.take_away_view_mode, 0);
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertEquals(ViewModeController.MODE_GRID, new ViewModeController(21).getCurrentMode());

        menu().findItem(R.id.search).expandActionView();
        StandInServerRule.waitFor(() -> true);
        SearchView search = (SearchView) menu().findItem(R.id.search).getActionView();
        // The submitted search keeps the current category's header first and lists the one match,
        // which comes from another category.
        search.setQuery("marg", true);
        waitForItems(2);
        assertEquals(List.of("Drinks", "Margherita"), names());
        // a grid cell shows the product's name
        assertTrue(row("Margherita").findViewById(R.id.take_away_name).getWidth() > 0);
        // Clearing without submitting brings back the category's first page of 21 items, not the
        // 23 loaded before the search.
        search.setQuery("", false);
        waitForItems(21);
        // paging goes on after a search
        list().scrollToPosition(20);
        names();
        list().scrollBy(0, 5000);
        waitForItems(23);
    }

    @Test
    public void aLevelWithOneCategoryGoesStraightIntoIt() {
        // Gadget 22's top level holds one category, so its header and two products are shown at
        // once.
        open(22);
        waitForItems(3);
        assertEquals(List.of("Bread", "Rye bread", "Baguette"), names());
    }

    @Test
    public void theViewModeChosenWhileTheCategoryLoadsStaysWhenTheLoadFails() throws IOException {
        // a server that takes the requests and never answers
        ServerSocket silent = new ServerSocket(0);
        // Points the app's API base URL at the silent socket, so the category load hangs while the
        // test switches the view mode.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppSpiceManager.PREF_API_BASE_URL, "http://localhost:" + silent.getLocalPort()).commit();
        open(22);
        StandInServerRule.waitFor(() -> menu().findItem(R.id.take_away_view_mode) != null);
        menu().performIdentifierAction(R.id.take_away_view_mode, 0);
        assertEquals(ViewModeController.MODE_GRID, new ViewModeController(22).getCurrentMode());
        // Closing the socket ends the load. The list that appears afterwards must still use the
        // grid chosen during the load.
        silent.close();
        StandInServerRule.waitFor(() -> list().getAdapter() != null);
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
    }

    @Test
    public void refusedChangesAreUndoneAndADoubleTapCountsOnce() throws InterruptedException {
        open(21);
        waitForItems(3);
        row("Pizza").performClick();
        waitForItems(4);
        View add = row("Quattro formaggi").findViewById(R.id.take_away_add);
        // Two taps with no pause count as one piece.
        add.performClick();
        add.performClick();
        StandInServerRule.waitFor(() -> true);
        assertEquals(1, cartCount(2013));
        // Two more taps, spaced as before: the first makes 2 and the second is refused.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(350);
            row("Quattro formaggi").findViewById(R.id.take_away_add).performClick();
        }
        // only two are left: the third add is refused, undone and toasted
        StandInServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refused add is taken back in Realm, which leaves the 2 the server accepted.
        assertEquals(2, cartCount(2013));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.take_away_product_not_available_msg),
                ShadowToast.getTextOfLatestToast());

        // the server's cart has no Pepperoni, so its remove is refused and undone
        Realm realm = Realm.getDefaultInstance();
        // Only the local Realm cart gains a Pepperoni, through CartController and not through the
        // screen.
        com.lannoren.appmakerstorenative.managers.CartController.getInstance().addProductCount(realm, 21, 2012, 1);
        realm.close();
        Thread.sleep(350);
        row("Pepperoni").findViewById(R.id.take_away_remove).performClick();
        // The count drops to 0 at once, then returns to 1 when the refusal comes back.
        assertEquals(0, cartCount(2012));
        StandInServerRule.waitFor(() -> cartCount(2012) == 1);
    }

    @Test
    public void draggingPastTheStartOpensThePreviousCategory() {
        open(21);
        waitForItems(3);
        row("Drinks").performClick();
        waitForItems(21);
        assertEquals("Drinks", names().get(0));
        // Pulling down from the top of the list, past its start, opens the category before Drinks.
        drag(50, 650);
        StandInServerRule.waitFor(() -> list().getAdapter().getItemCount() == 4);
        assertEquals("Pizza", names().get(0));
    }
}
