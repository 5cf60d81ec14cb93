/*
 * Drives the rating screens of an information gadget inside MainActivity, which
 * StandInServerRule.startMain starts, and checks what reaches the screen and Realm. Screens are
 * opened with onGadgetChildSelected and a Bundle holding gadget_id and param_id. Each step then
 * polls StandInServerRule.waitFor until the fragment in R.id.container has the expected type and a
 * view, because the switch has not finished when the call returns. send works on whatever fragment
 * is shown, so callers wait for the form first. The last test calls
 * InformationMainFragment.getAverageRating directly, with no UI.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.StandInServerRule;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.view.RatingView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class InfoRatingsTest {

    /**
     * Its server is stopped directly in aFailedSendLeavesTheFormAsItWas.
     */
    @Rule
    public StandInServerRule standIn = new StandInServerRule();

    private MainActivity activity;

    @Before
    public void start() {
        activity = StandInServerRule.startMain();
    }

    /**
     * Returns whatever fragment fills the activity's container, of any type, or null.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens a gadget's item page as the app does, and waits for its header. */
    private InformationMainFragment openItem(long gadgetId, long itemId) {
        activity.onGadgetChildSelected(InformationMainFragment.class, args(gadgetId, itemId), true);
        // Waiting for the list adapter as well as the type makes sure the header views exist
        // before the caller reads them.
        StandInServerRule.waitFor(() -> shown() instanceof InformationMainFragment
                && ((InformationMainFragment) shown()).getListAdapter() != null);
        return (InformationMainFragment) shown();
    }

    /**
     * Builds the argument keys passed to onGadgetChildSelected: gadget_id names the gadget and
     * param_id the item.
     */
    private static android.os.Bundle args(long gadgetId, long itemId) {
        android.os.Bundle args = new android.os.Bundle();
        args.putLong("gadget_id", gadgetId);
        args.putLong("param_id", itemId);
        return args;
    }

    /**
     * Reads the item's rating count straight from Realm through its own instance, which is closed
     * before returning.
     */
    private int storedRatings(long itemId) {
        Realm realm = Realm.getDefaultInstance();
        int count = realm.where(RealmInformationItem.class).equalTo("id", itemId).findFirst().getRatings().size();
        realm.close();
        return count;
    }

    /**
     * Fills the comment field of the shown fragment and clicks send, so the rating form must
     * already be on screen.
     */
    private void send(String comment) {
        View form = shown().getView();
        ((EditText) form.findViewById(R.id.etComment)).setText(comment);
        form.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void rateAnItemFromItsPage() {
        // getListView serves as the root for finding the header views attached above the list.
        View header = openItem(11, 1011).getListView();
        LinearLayout bar = (LinearLayout) header.findViewById(R.id.llRating);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(5, ((RatingView) bar.getChildAt(0)).getChildCount());
        // For item 1011 the rating bar holds a RatingView with five children and a count text of "
        // (2)" for its two stored ratings.
        assertEquals(" (2)", ((TextView) bar.getChildAt(1)).getText().toString());

        bar.performClick();
        StandInServerRule.waitFor(() -> shown() instanceof InfoRatingsListFragment && shown().getView() != null);
        RecyclerView ratings = (RecyclerView) shown().getView().findViewById(R.id.rvRatings);
        // The list shows 3 rows for 2 stored ratings, one more than the count.
        assertEquals(3, ratings.getAdapter().getItemCount());

        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would be null.
        ratings.measure(1000, 2000);
        ratings.layout(0, 0, 1000, 2000);
        // The first row holds the button that opens the rating form.
        ratings.getChildAt(0).findViewById(R.id.btnRateIt).performClick();
        StandInServerRule.waitFor(() -> shown() instanceof InfoCreateRatingFragment && shown().getView() != null);
        View form = shown().getView();
        assertEquals(View.VISIBLE, form.findViewById(R.id.etName).getVisibility());
        assertEquals(5, ((RatingView) form.findViewById(R.id.ratingView)).getChildCount());

        // Tapping the rating area opens a chooser dialog. Picking position 2 leaves the RatingView
        // with 3 children.
        form.findViewById(R.id.flRating).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, 2, 2);
        assertEquals(3, ((RatingView) form.findViewById(R.id.ratingView)).getChildCount());

        ((EditText) form.findViewById(R.id.etName)).setText("Cleo");
        // After sending, the ratings list comes back, Realm holds 3 ratings for item 1011, and the
        // list grows from 3 rows to 4.
        send("Good value");
        StandInServerRule.waitFor(() -> shown() instanceof InfoRatingsListFragment && shown().getView() != null);
        assertEquals(3, storedRatings(1011));
        RecyclerView updated = (RecyclerView) shown().getView().findViewById(R.id.rvRatings);
        assertEquals(4, updated.getAdapter().getItemCount());
    }

    @Test
    public void anUnconfirmedRatingIsNotStored() {
        // The page of item 121 in gadget 12 is opened first, so the form is pushed above it. After
        // sending, the page is shown again, but Realm still holds no rating for 121.
        openItem(12, 121);
        activity.onGadgetChildSelected(InfoCreateRatingFragment.class, args(12, 121), true);
        StandInServerRule.waitFor(() -> shown() instanceof InfoCreateRatingFragment && shown().getView() != null);
        send("Nice shop");
        StandInServerRule.waitFor(() -> shown() instanceof InformationMainFragment);
        assertEquals(0, storedRatings(121));
    }

    @Test
    public void aFailedSendLeavesTheFormAsItWas() {
        // Item 9999 is opened straight in the form, without its page.
        activity.onGadgetChildSelected(InfoCreateRatingFragment.class, args(11, 9999), true);
        StandInServerRule.waitFor(() -> shown() instanceof InfoCreateRatingFragment && shown().getView() != null);
        Fragment form = shown();
        send("No such item on the server");
        // Waits until a dialog has been shown and dismissed again. The same form instance then
        // stays on screen with the typed comment in place.
        StandInServerRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown() == form);
        assertEquals("No such item on the server", ((EditText) form.getView().findViewById(R.id.etComment)).getText().toString());

        // With the server stopped, a second send also ends with its dialog closed and the same
        // form still shown.
        standIn.server.stop();
        send("Again");
        StandInServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown() == form);
    }

    @Test
    public void averageIsRoundedAndNeverBelowOne() {
        // Each rating is built from JSON with only rate set. (4+5+5)/3 = 4.67 rounds to 5, and
        // (4+4+5)/3 = 4.33 rounds to 4. An average of 0 and an empty list both give 1.
        Gson gson = new Gson();
        InfoRating four = gson.fromJson("{\"rate\":4}", InfoRating.class);
        InfoRating five = gson.fromJson("{\"rate\":5}", InfoRating.class);
        InfoRating zero = gson.fromJson("{\"rate\":0}", InfoRating.class);
        assertEquals(5, InformationMainFragment.getAverageRating(Arrays.asList(four, five, five)));
        assertEquals(4, InformationMainFragment.getAverageRating(Arrays.asList(four, four, five)));
        assertEquals(1, InformationMainFragment.getAverageRating(Collections.singletonList(zero)));
        assertEquals(1, InformationMainFragment.getAverageRating(Collections.<InfoRating>emptyList()));
    }
}
