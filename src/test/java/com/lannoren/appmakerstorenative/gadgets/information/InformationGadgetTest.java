/*
 * Walks the levels of information gadgets in MainActivity, against the server of
 * StandInServerRule, through the same list taps, menu items and dialogs a user would use.
 * openGadget taps a row of the start screen's gadget list, and tap finds a row by its title and
 * clicks it. Both end in waitForLevel, which polls until a different InformationMainFragment with
 * a list adapter fills the container. search and filter record the adapter's cursor before acting
 * and then wait for a new one, which is how the tests know the list was requeried. The last test
 * checks ContactsValueNormalizer with no UI.
 */
package com.lannoren.appmakerstorenative.gadgets.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.MainActivity;
import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.StandInServerRule;
import com.lannoren.appmakerstorenative.gadgets.about_us.ContactsValueNormalizer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InformationGadgetTest {

    @Rule
    public StandInServerRule standIn = new StandInServerRule();

    private MainActivity activity;

    @Before
    public void start() {
        activity = StandInServerRule.startMain();
    }

    /**
     * Returns null while the container holds another fragment or none, which waitForLevel treats
     * as not ready yet.
     */
    private InformationMainFragment shown() {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment instanceof InformationMainFragment ? (InformationMainFragment) fragment : null;
    }

    /** Opens a gadget from the start screen and waits for its list. */
    private InformationMainFragment openGadget(int position) {
        ListView gadgets = (ListView) activity.findViewById(R.id.gadgets);
        // A null view is passed because the click is driven by position and by the adapter's id
        // for that row.
        gadgets.performItemClick(null, position, gadgets.getItemIdAtPosition(position));
        return waitForLevel(null);
    }

    /** Waits until a level other than the given one shows its list. */
    private InformationMainFragment waitForLevel(InformationMainFragment previous) {
        // The identity check against previous skips the level still on screen until its
        // replacement has an adapter; with null, any information level counts.
        StandInServerRule.waitFor(() -> shown() != null && shown() != previous && shown().getListAdapter() != null);
        return shown();
    }

    private static List<String> titles(InformationMainFragment level) {
        List<String> titles = new ArrayList<>();
        ListView list = level.getListView();
        // Counting from the header count skips the header views, so entry 0 of the result is the
        // first real row. getItemAtPosition returns the adapter's cursor moved to that row, and
        // column 1 holds the title.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            titles.add(((Cursor) list.getItemAtPosition(i)).getString(1));
        }
        return titles;
    }

    private InformationMainFragment tap(InformationMainFragment level, String title) {
        ListView list = level.getListView();
        // Header views are added back to turn a title index into a list position. A null title
        // matches a row whose title column is NULL, which is how the untitled row is tapped.
        int position = list.getHeaderViewsCount() + titles(level).indexOf(title);
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
        return waitForLevel(level);
    }

    @Test
    public void browseLevelsWithTheirHeaders() {
        InformationMainFragment root = openGadget(0);
        // The top level of gadget 0 lists 5 rows, with "Eat & drink" first.
        assertEquals(5, titles(root).size());
        assertEquals("Eat & drink", titles(root).get(0));

        InformationMainFragment eat = tap(root, "Eat & drink");
        // The level's header, found through its list, shows the parent item's title, tags, image
        // and description above its children.
        View header = eat.getListView();
        assertEquals("Eat & drink", ((TextView) header.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Food", ((TextView) header.findViewById(R.id.tags)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.web_view_description).getVisibility());
        assertEquals(List.of("Pizza Roma", "Cafe Blue"), titles(eat));

        InformationMainFragment pizza = tap(eat, "Pizza Roma");
        View pizzaHeader = pizza.getListView();
        assertEquals("Market Square 3", ((TextView) pizzaHeader.findViewById(R.id.text_view_address)).getText().toString());
        LinearLayout contacts = (LinearLayout) pizzaHeader.findViewById(R.id.information_contacts_list);
        // The Pizza Roma level's header shows the address and four contact rows.
        assertEquals(4, contacts.getChildCount());
    }

    private Menu menu() {
        // The action bar is a Toolbar under appcompat's action_bar id, so its menu holds the
        // fragment's search, filter and route items.
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    private InformationMainFragment search(InformationMainFragment level, String query) {
        menu().findItem(R.id.search).expandActionView();
        SearchView searchView = (SearchView) menu().findItem(R.id.search).getActionView();
        StandInServerRule.waitFor(() -> true);
        // The cursor is captured before the query, so the wait below ends only once the adapter
        // has swapped in a new one. setQuery with false changes the text without submitting it.
        Cursor before = ((android.support.v4.widget.CursorAdapter) level.getListAdapter()).getCursor();
        searchView.setQuery(query, false);
        StandInServerRule.waitFor(() -> ((android.support.v4.widget.CursorAdapter) level.getListAdapter()).getCursor() != before);
        return level;
    }

    /**
     * A true or picks the OR radio button and a false picks AND. Tags are clicked by their exact
     * label in the dialog's list, and any label not found is skipped.
     */
    private void filter(InformationMainFragment level, boolean or, String... tags) {
        Cursor before = ((android.support.v4.widget.CursorAdapter) level.getListAdapter()).getCursor();
        menu().performIdentifierAction(R.id.filter, 0);
        StandInServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView names = dialog.getListView();
        for (String tag : tags) {
            for (int i = 0; i < names.getCount(); i++) {
                if (tag.equals(names.getItemAtPosition(i))) {
                    names.performItemClick(names.getChildAt(i), i, i);
                }
            }
        }
        dialog.findViewById(or ? R.id.rbOr : R.id.rbAnd).performClick();
        // The positive button applies the choice, and the adapter's cursor is then compared with
        // the one taken before the menu opened.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInServerRule.waitFor(() -> ((android.support.v4.widget.CursorAdapter) level.getListAdapter()).getCursor() != before);
    }

    @Test
    public void searchMatchesTitlesAndTagNamesInTheWholeGadget() {
        InformationMainFragment root = openGadget(0);
        // The search runs from the top level over the whole gadget: lower-case "pizza" still finds
        // Pizza Roma two levels down and shows the results count view.
        assertEquals(List.of("Pizza Roma"), titles(search(root, "pizza")));
        assertEquals(View.VISIBLE, root.getListView().findViewById(R.id.tvSearchResultsCount).getVisibility());
        // tag names are those of the level's items, matched case-sensitively
        assertEquals(List.of("Museums"), titles(search(root, "Cult")));
        assertEquals(List.of(), titles(search(root, "cult")));
    }

    @Test
    public void tagFilterInOrAndAndMode() {
        InformationMainFragment museums = tap(openGadget(0), "Museums");
        // Museums holds History Museum and Toy Museum. AND mode with Culture and History keeps
        // only History Museum. Tapping Kids and switching to OR then shows both again.
        assertEquals(List.of("History Museum", "Toy Museum"), titles(museums));
        filter(museums, false, "Culture", "History");
        assertEquals(List.of("History Museum"), titles(museums));
        filter(museums, true, "Kids");
        assertEquals(List.of("History Museum", "Toy Museum"), titles(museums));
    }

    @Test
    public void aLevelWithOneChildOpensItOnlyWhenItHasNoTitle() {
        InformationMainFragment root = openGadget(0);
        // The root has a row with a null title. Tapping it shows level 1031 in its place, so that
        // row's single child opens directly.
        InformationMainFragment untitled = tap(root, null);
        assertEquals(1031, untitled.getParentId());
        // One pop returns to the root, which waitForLevel(null) picks up again. Parks has a title,
        // so its own level 105 opens and lists its single child.
        activity.getSupportFragmentManager().popBackStackImmediate();
        InformationMainFragment parks = tap(waitForLevel(null), "Parks");
        assertEquals(105, parks.getParentId());
        assertEquals(List.of("Botanic garden"), titles(parks));

        // Two pops go back past the Parks level and the root to the gadget list. Gadget 1 then
        // opens straight at level 121.
        activity.getSupportFragmentManager().popBackStackImmediate();
        activity.getSupportFragmentManager().popBackStackImmediate();
        assertEquals(121, openGadget(1).getParentId());
        // the child took the gadget screen's place on the back stack, so the gadget list stays hidden
        assertEquals(View.GONE, activity.findViewById(R.id.gadgets).getVisibility());
    }

    @Test
    public void contactsAndTheMapStartTheirIntents() {
        InformationMainFragment pizza = tap(tap(openGadget(0), "Eat & drink"), "Pizza Roma");
        LinearLayout contacts = (LinearLayout) pizza.getListView().findViewById(R.id.information_contacts_list);
        // Contact row 1 is an e-mail address, opened as a VIEW intent with a mailto: URI.
        contacts.getChildAt(1).performClick();
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:roma@example.com", mail.getDataString());
        contacts.getChildAt(0).performClick();
        // Contact row 0 starts RouteActivity, and the route menu item starts an activity carrying
        // gadget_id 11.
        assertEquals(RouteActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu().performIdentifierAction(R.id.route, 0);
        Intent route = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(11, route.getLongExtra("gadget_id", 0));
    }

    @Test
    public void aNewLocationSortsTheTopLevelByDistance() {
        // Location permission and an enabled GPS provider are set up before the gadget opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        InformationMainFragment root = openGadget(0);
        Cursor before = ((android.support.v4.widget.CursorAdapter) root.getListAdapter()).getCursor();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.0671);
        here.setLongitude(19.9451);
        // The simulated fix requeries the top level. Tourist office and Museums then come first
        // for these coordinates.
        Shadows.shadowOf(locations).simulateLocation(here);
        StandInServerRule.waitFor(() -> ((android.support.v4.widget.CursorAdapter) root.getListAdapter()).getCursor() != before);
        assertEquals(List.of("Tourist office", "Museums"), titles(root).subList(0, 2));
    }

    @Test
    public void contactValuesBecomeTheUrisThatOpenThem() {
        assertEquals("tel:+48123456789", ContactsValueNormalizer.phone.normalize("+48 12 345-67-89"));
        assertEquals("http://www.example.com", ContactsValueNormalizer.link.normalize("www.example.com"));
        assertEquals("HTTPS://example.com/a", ContactsValueNormalizer.link.normalize("HTTPS://example.com/a"));
    }
}
