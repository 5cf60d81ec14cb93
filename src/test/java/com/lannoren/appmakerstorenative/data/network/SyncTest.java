/*
 * Runs network requests through a started AppSpiceManager against the server of the
 * StandInServerRule rule, then checks what they leave in Realm and in the AppProvider tables. Each
 * test passes a request to run. run hands it to the spice manager with an Outcome listener and
 * blocks in StandInServerRule.waitFor until one of the three callbacks sets done. setUp starts the
 * manager and opens a Realm before each test, and tearDown closes both afterwards. JUnit builds a
 * new instance per test, so every test also gets its own manager.
 */
package com.lannoren.appmakerstorenative.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;

import com.lannoren.appmakerstorenative.StandInServerRule;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.data.network.request.ProgramNextStepRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.managers.RealmContentManager;
import com.octo.android.robospice.request.SpiceRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * Its server field is stopped directly in anUnreachableServerMeansNoNetwork.
     */
    @Rule
    public StandInServerRule standIn = new StandInServerRule();

    /**
     * Robolectric's application, which serves as the Context for requests and as the source of the
     * ContentResolver used by count.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSpiceManager spiceManager = new AppSpiceManager();
    /**
     * Opened in setUp and closed in tearDown; only the Realm queries in the test bodies use it.
     */
    private Realm realm;

    /** What a request ended with. */
    private static class Outcome<T> extends AppSpiceManager.ErrorRequestListener<T> {
        /**
         * Every callback sets this last, so the wait in run ends only after that callback's other
         * fields are filled.
         */
        boolean done;
        T result;
        /**
         * Starts at -1, which lets a test tell a failure code from no failure; it stays -1 on
         * success and on no network.
         */
        int status = -1;
        ErrorResponse error;
        /**
         * Set instead of a result or status when the manager reports no network, as happens once
         * the server is stopped.
         */
        boolean noNetwork;

        @Override
        public void onRequestSuccess(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onRequestFailure(int errorCode, ErrorResponse errorResponse) {
            status = errorCode;
            error = errorResponse;
            done = true;
        }

        @Override
        public void onNoNetwork() {
            noNetwork = true;
            done = true;
        }
    }

    /**
     * Turns the listener-based execute into a blocking call and returns the Outcome holding the
     * fields of whichever callback fired.
     */
    private <T> Outcome<T> run(SpiceRequest<T> request) {
        final Outcome<T> outcome = new Outcome<>();
        spiceManager.execute(request, outcome);
        StandInServerRule.waitFor(() -> outcome.done);
        return outcome;
    }

    /**
     * The manager is started with the application context here, because run needs a started
     * manager before any execute call.
     */
    @Before
    public void setUp() {
        spiceManager.start(app);
        realm = Realm.getDefaultInstance();
    }

    /**
     * Closes the Realm opened in setUp and asks the manager to stop, so neither outlives the test.
     */
    @After
    public void tearDown() {
        realm.close();
        spiceManager.shouldStop();
    }

    /**
     * Counts the rows of an AppProvider table that match an SQL selection; args fill '?'
     * placeholders, though every call here inlines its values. The cursor is closed before
     * returning.
     */
    private int count(String table, String selection, String... args) {
        Cursor c = app.getContentResolver().query(AppProvider.contentUri(table), null, selection, args, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void appContentSyncFillsRealmAndTheProviderOnce() {
        // The first run stores the app status, the gadgets and their items both in Realm and in
        // the provider tables.
        Outcome<AppContent> first = run(new AppContentRequest(app));
        assertNotNull(first.result);
        assertEquals("Old Town", RealmAppStatus.getInstance().getName());
        assertEquals("Find your way around the Old Town", RealmAppStatus.getInstance().getSharingText());
        assertEquals(4, realm.where(RealmGadget.class).count());
        assertEquals("€", realm.where(RealmGadget.class).equalTo("id", 21L).findFirst().getCurrencySymbol());
        RealmInformationItem pizza = realm.where(RealmInformationItem.class).equalTo("id", 1011L).findFirst();
        assertEquals(11, pizza.getGadgetId());
        assertEquals(2, pizza.getRatings().size());
        assertEquals(4, count("gadget", null));
        // Item 1011 sits under 101, and 101 sits directly under gadget 11. root_id holds the
        // gadget in both rows, while parent_id holds the next level up.
        assertEquals(1, count("information_item", "_id = 1011 AND parent_id = 101 AND root_id = 11"));
        assertEquals(1, count("information_item", "_id = 101 AND parent_id = 11 AND root_id = 11"));
        assertEquals(2, count("tags", "parent_id = 1011"));
        assertEquals(3, count("contacts_and_socials", "parentId = 1011"));
        assertEquals(1, count("key_value_saveable", "gadget_id = 11 AND key = 'is_filter_active' AND value_int = 1"));
        // Gadget 22 is stored as a sub-gadget of gadget 21.
        assertEquals(1, count("sub_gadget", "gadget_id = 22 AND parent_gadget_id = 21"));
        assertEquals(1, count("form_editor_conditional_logic", "parent_id = '21' AND field_id = 'delivery_address'"));

        // the status is unchanged, so nothing is downloaded again
        Outcome<AppContent> second = run(new AppContentRequest(app));
        // The repeat run still completes, but with a null result, and the gadget table still holds
        // 4 rows rather than 8.
        assertTrue(second.done);
        assertNull(second.result);
        assertEquals(4, count("gadget", null));
    }

    @Test
    public void programNextStepStoresTheAttachedGadget() {
        // Program 5 is attached to gadget 31, which the next-step request fetches and stores.
        Program program = new Program();
        program.id = 5;
        program.attachedGadgetId = 31L;
        // The request writes back into the Program passed to it: attachedGadgetKey becomes
        // "information", and gadget 31 and its item 3101 reach the provider.
        Outcome<Participation> outcome = run(new ProgramNextStepRequest(app, 11, program, "SPRING"));
        assertEquals(1, outcome.result.currentStep);
        assertEquals("information", program.attachedGadgetKey);
        assertEquals(1, count("gadget", "_id = 31 AND title = 'Spring walk'"));
        assertEquals(1, count("information_item", "_id = 3101 AND root_id = 31"));

        // The same code sent a second time is rejected with status 422, and the body's message is
        // parsed into the ErrorResponse.
        Outcome<Participation> wrong = run(new ProgramNextStepRequest(app, 11, program, "SPRING"));
        assertEquals(422, wrong.status);
        assertEquals("Wrong code", wrong.error.error.message);
    }

    @Test
    public void contentIsNeededUntilStoredAndAgainWhenTheStatusIsNewer() {
        // Nothing is stored yet, so an update is needed.
        assertTrue(RealmContentManager.getInstance().isNeedUpdate());
        run(new AppContentRequest(app));
        assertFalse(RealmContentManager.getInstance().isNeedUpdate());
        // A status with updated_at 1765000001 is stored by calling update on itself, and
        // isNeedUpdate turns true again.
        RealmAppStatus newer = new com.google.gson.Gson().fromJson("{\"id\":1,\"updated_at\":1765000001}", RealmAppStatus.class);
        newer.update(newer);
        assertTrue(RealmContentManager.getInstance().isNeedUpdate());
    }

    @Test
    public void anUnreachableServerMeansNoNetwork() {
        // Stopping the server first makes the request end in onNoNetwork rather than
        // onRequestFailure, and it stores nothing, so RealmAppStatus.getInstance stays null.
        standIn.server.stop();
        Outcome<AppContent> outcome = run(new AppContentRequest(app));
        assertTrue(outcome.noNetwork);
        assertNull(RealmAppStatus.getInstance());
    }
}
