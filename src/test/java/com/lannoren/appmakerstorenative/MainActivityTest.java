/*
 * Drives MainActivity against StandInServerRule's default data file. After launch it waits for the
 * synced gadget list and checks the three titles in order. It then opens the first gadget as a
 * fragment in this activity and the third as a separate activity.
 */
package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.lannoren.appmakerstorenative.gadgets.information.InformationMainFragment;
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandInServerRule standIn = new StandInServerRule();

    @Test
    public void startSyncsListsTheGadgetsAndOpensThem() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        final ListView gadgets = (ListView) activity.findViewById(R.id.gadgets);
        // The list fills only after work on other threads finishes, so waitFor pumps the main
        // looper until three rows exist instead of asserting straight after setup.
        StandInServerRule.waitFor(() -> gadgets.getCount() == 3);
        assertEquals("City guide", text(gadgets, 0));
        assertEquals("About us", text(gadgets, 1));
        assertEquals("Pizza place", text(gadgets, 2));

        gadgets.performItemClick(null, 0, gadgets.getItemIdAtPosition(0));
        // The fragment arrives asynchronously, so this waits for it before checking its type.
        StandInServerRule.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InformationMainFragment);

        // Removes the fragment added by the first click before the second click.
        activity.getSupportFragmentManager().popBackStackImmediate();
        gadgets.performItemClick(null, 2, gadgets.getItemIdAtPosition(2));
        // Under Robolectric a started activity is only recorded, so the intent is read from the
        // shadow. Its gadget_id extra must match the third gadget's id in the data file.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TakeAwayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(21, started.getLongExtra("gadget_id", 0));
        controller.pause().stop().destroy();
    }

    /**
     * Each row is a cursor; the title column is looked up by name, and a missing column throws.
     */
    private static String text(ListView list, int position) {
        android.database.Cursor cursor = (android.database.Cursor) list.getItemAtPosition(position);
        return cursor.getString(cursor.getColumnIndexOrThrow("title"));
    }
}
