/*
 * Drives the take-away cart screen of TakeAwayActivity under Robolectric, against the server that
 * StandInServerRule runs. Before each test, the content is synced and the fast add requests fill
 * the server's cart for gadget 21. openCart opens the activity for a gadget, clicks the cart
 * button and waits until the cart fragment's progress view is gone. The tests read the rendered
 * lines, taxes and totals, click the quantity and remove buttons, and check the counts kept in
 * Realm through TakeAwayShopTest.cartCount.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.StandInServerRule;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.TakeAwayAddRemoveCartFastRequest;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TakeAwayCartTest {

    @Rule
    public StandInServerRule standIn = new StandInServerRule();

    /**
     * Request manager used only by the setup. It is started before the two adds and stopped once
     * both have answered.
     */
    private final AppSpiceManager spiceManager = new AppSpiceManager();
    private TakeAwayActivity activity;

    /** Syncs the content, then puts one Pepperoni and one Cola 6-pack in the server's cart. */
    @Before
    public void syncAndAddProducts() {
        StandInServerRule.sync();
        spiceManager.start(RuntimeEnvironment.getApplication());
        // The counter is a one-element array so the anonymous listeners can change it. If either
        // add fails, onRequestSuccess isn't called for it and the count never reaches 2.
        final int[] done = new int[1];
        for (long product : new long[]{2012, 2023}) {
            // The cart test below expects these two products after a Margherita line, which no
            // request here adds.
            spiceManager.execute(new TakeAwayAddRemoveCartFastRequest(RuntimeEnvironment.getApplication(), 21, product, true),
                    new BaseErrorRequestListener<TakeAwayAddToCartResponse>(RuntimeEnvironment.getApplication()) {
                        @Override
                        public void onRequestSuccess(TakeAwayAddToCartResponse response) {
                            done[0]++;
                        }
                    });
        }
        StandInServerRule.waitFor(() -> done[0] == 2);
        spiceManager.shouldStop();
    }

    /**
     * Opens the activity with the id as its gadget_id extra and clicks the cart button. It then
     * waits until the cart fragment has a view whose progress is GONE, which is the test's sign
     * that loading has finished, and returns that fragment.
     */
    private TakeAwayCartFragment openCart(long gadgetId) {
        activity = Robolectric.buildActivity(TakeAwayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TakeAwayActivity.class).putExtra("gadget_id", gadgetId))
                .setup().get();
        activity.findViewById(R.id.cart).performClick();
        StandInServerRule.waitFor(() -> cart() != null && cart().getView() != null
                && cart().getView().findViewById(R.id.progress).getVisibility() == View.GONE);
        return cart();
    }

    /**
     * Returns the fragment in R.id.container only when it is a TakeAwayCartFragment, otherwise
     * null. This lets waitFor conditions poll it while another fragment is still shown.
     */
    private TakeAwayCartFragment cart() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof TakeAwayCartFragment ? (TakeAwayCartFragment) fragment : null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The children of the cart view's own R.id.container, one view per cart line, in the order
     * shown.
     */
    private List<View> lines() {
        ViewGroup container = (ViewGroup) cart().getView().findViewById(R.id.container);
        List<View> lines = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            lines.add(container.getChildAt(i));
        }
        return lines;
    }

    @Test
    public void cartListsTheLinesWithTotalsAndGoesOnToTheOrder() {
        View root = openCart(21).getView();
        List<View> lines = lines();
        assertEquals(3, lines.size());
        View margherita = lines.get(0);
        assertEquals("Pizza place. Margherita", text(margherita, R.id.take_away_name));
        assertEquals("Size: Large", text(margherita, R.id.take_away_product_size));
        // Sub-products sit in a container nested in their line. Its first child here is the extra
        // cheese.
        View cheese = ((ViewGroup) margherita.findViewById(R.id.container)).getChildAt(0);
        assertEquals("Extra cheese", text(cheese, R.id.take_away_name));
        assertEquals("1.50 €", text(cheese, R.id.take_away_price));

        View pepperoni = lines.get(1);
        // The discounted price is shown as 9.00 next to the initial price of 10.0, which is struck
        // through.
        assertEquals("9.00", text(pepperoni, R.id.take_away_price));
        TextView initialPrice = (TextView) pepperoni.findViewById(R.id.take_away_initial_price);
        assertEquals("10.0", initialPrice.getText().toString());
        assertTrue((initialPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        View cola = lines.get(2);
        assertEquals("x6 pcs", text(cola, R.id.tvPiecesInPack));
        assertEquals("In a pack: 6 pcs", text(cola, R.id.tvPiecesInPackFull));

        // 8.50 + 1.50 + 9.00 + 6 x 1.50 = 28.00, with 10% VAT on top
        assertEquals("VAT 10.0%: 2.80 €", text(root, R.id.take_away_tax));
        // 28.00 + 2.80 = 30.80, because this gadget adds the tax to the prices.
        assertEquals("Total: 30.80 €", text(root, R.id.take_away_total));
        // The badge is looked up from the activity's content view, outside the fragment, and shows
        // one per line.
        assertEquals("3", text(activity.findViewById(android.R.id.content), R.id.tvCount));
        // Opening the cart has brought the Realm count of product 2012 in line with the one piece
        // the setup added on the server.
        assertEquals(1, TakeAwayShopTest.cartCount(2012));

        // Continue moves on to TakeAwayProcessOrderFragment, which repeats the three lines and the
        // same total.
        root.findViewById(R.id.button_continue).performClick();
        StandInServerRule.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof TakeAwayProcessOrderFragment);
        View order = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals(3, ((ViewGroup) order.findViewById(R.id.container)).getChildCount());
        assertEquals("Total: 30.80 €", text(order, R.id.take_away_total));
    }

    @Test
    public void includedTaxIsTakenOutOfTheTotal() {
        View root = openCart(22).getView();
        // two Baguette lines of 2.10; 5% VAT is in the prices
        assertEquals("VAT 5.0%: 0.20 EUR", text(root, R.id.take_away_tax));
        // The VAT is already in 4.20, so the total isn't raised. The shown tax is the VAT part:
        // 4.20 × 5 / 105 = 0.20. This gadget's currency is shown as EUR, not €.
        assertEquals("Total: 4.20 EUR", text(root, R.id.take_away_total));
    }

    @Test
    public void quantitiesStayWithinTheLimitsOfAllLinesOfAProduct() {
        View root = openCart(22).getView();
        View small = lines().get(0);
        View large = lines().get(1);
        // at most 3 per order over both lines
        small.findViewById(R.id.quantity_plus).performClick();
        // Small goes from 1 to 2, which makes 3 pieces over both lines, the limit.
        assertEquals("2", text(small, R.id.quantity_count));
        large.findViewById(R.id.quantity_plus).performClick();
        // The large line stays at 1 because the product is at its limit, so the total is 3 × 2.10
        // = 6.30.
        assertEquals("1", text(large, R.id.quantity_count));
        assertEquals("Total: 6.30 EUR", text(root, R.id.take_away_total));
        // The limit doesn't block minus, so the small line drops back to 1.
        small.findViewById(R.id.quantity_minus).performClick();
        assertEquals("1", text(small, R.id.quantity_count));
    }

    @Test
    public void removingLinesLowersTheStoredCountsDownToTheEmptyCart() {
        openCart(21);
        // The second line holds product 2012. Its remove button drops the whole line and brings
        // its Realm count to 0.
        lines().get(1).findViewById(R.id.take_away_remove_position).performClick();
        StandInServerRule.waitFor(() -> lines().size() == 2);
        assertEquals(0, TakeAwayShopTest.cartCount(2012));
        // the minus of a single piece removes the line as well
        lines().get(1).findViewById(R.id.quantity_minus).performClick();
        StandInServerRule.waitFor(() -> lines().size() == 1);
        // The line left is Margherita, product 2011.
        lines().get(0).findViewById(R.id.take_away_remove_position).performClick();
        StandInServerRule.waitFor(() -> lines().isEmpty());
        View root = cart().getView();
        // The empty cart shows the empty view and hides llBottomContainer.
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.llBottomContainer).getVisibility());
        assertEquals(0, TakeAwayShopTest.cartCount(2011));
    }

    @Test
    public void aRemovalThatDoesNotReachTheServerKeepsTheLine() {
        View root = openCart(21).getView();
        // With the server stopped, the removal fails. The test expects a toast, while the line,
        // the Realm count and the total stay as they were.
        standIn.server.stop();
        lines().get(1).findViewById(R.id.take_away_remove_position).performClick();
        StandInServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(3, lines().size());
        assertEquals(1, TakeAwayShopTest.cartCount(2012));
        assertEquals("Total: 30.80 €", text(root, R.id.take_away_total));
    }

    @Test
    public void aServerErrorShowsItsMessage() {
        // Gadget 99 has no take-away data on the server, so the cart request fails. Its error
        // message is shown in a Snackbar, and the empty view stays visible.
        View root = openCart(99).getView();
        TextView message = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("No take-away gadget 99", message.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty).getVisibility());
    }
}
