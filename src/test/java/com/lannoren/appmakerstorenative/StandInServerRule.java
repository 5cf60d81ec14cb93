package com.lannoren.appmakerstorenative;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.preference.PreferenceManager;

import android.widget.ListView;

import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.network.AppSpiceManager;
import com.lannoren.appmakerstorenative.data.network.BaseErrorRequestListener;
import com.lannoren.appmakerstorenative.data.network.request.AppContentRequest;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.function.BooleanSupplier;

import apistandin.ApiStandInServer;
import io.realm.Realm;

/**
 * Starts the API stand-in on a free port with a data file (stubs/api-data.json) and points the app's
 * api_base_url setting at it. Realm's process-wide store and the cached app status are emptied
 * first, since Robolectric keeps static state from test to test.
 */
public class StandInServerRule extends ExternalResource {

    public ApiStandInServer server;
    private final String dataFile;

    public StandInServerRule() {
        this("stubs/api-data.json");
    }

    public StandInServerRule(String dataFile) {
        this.dataFile = dataFile;
    }

    @Override
    protected void before() throws Throwable {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        realm.close();
        new RealmAppStatus().update(null);
        server = ApiStandInServer.start(new File(dataFile), 0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppSpiceManager.PREF_API_BASE_URL, "http://localhost:" + server.getPort()).commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds; requests and loaders work on other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the app content sync as the start does, and waits for it.
     */
    public static void sync() {
        AppSpiceManager spiceManager = new AppSpiceManager();
        spiceManager.start(RuntimeEnvironment.getApplication());
        final boolean[] done = new boolean[1];
        spiceManager.execute(new AppContentRequest(RuntimeEnvironment.getApplication()),
                new BaseErrorRequestListener<AppContent>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onRequestSuccess(AppContent content) {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
        spiceManager.shouldStop();
    }

    /**
     * Starts the app and waits until it lists its gadgets.
     */
    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView gadgets = (ListView) activity.findViewById(R.id.gadgets);
        waitFor(() -> gadgets.getCount() > 0);
        return activity;
    }
}
