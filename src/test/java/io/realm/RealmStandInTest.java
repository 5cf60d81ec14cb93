/*
 * Checks that Realm stores, updates, cascade-deletes and copies the app's Realm models the way the
 * app handles its API data. The models are parsed from JSON with Gson. Each test starts from an
 * emptied default Realm after calling RealmAppStatus.update(null), and closes the Realm
 * afterwards.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.Currency;
import com.lannoren.appmakerstorenative.data.realm.EndUserCustomField;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.PoweredByInfo;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmCart;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.data.realm.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealmStandInTest {

    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        // deleteAll empties every model table, so each count below starts at 0.
        realm.executeTransaction(r -> r.deleteAll());
        new RealmAppStatus().update(null);
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /** Parses a model from JSON as the app gets it from its API; ' stands for ". */
    private static <T> T json(String json, Class<T> type) {
        // Every ' is replaced, so a value in these strings can't hold an apostrophe.
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    private long count(Class<? extends RealmModel> type) {
        return realm.where(type).count();
    }

    private <E extends RealmModel> E byId(Class<E> type, long id) {
        return realm.where(type).equalTo("id", id).findFirst();
    }

    private void store(RealmModel... objects) {
        // copyToRealmOrUpdate needs a primary key. An object whose id is already stored replaces
        // that row instead of adding one.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(Arrays.asList(objects)));
    }

    @Test
    public void storesAndReadsTheAppModelsAsTheAppDoes() {
        store(json("{'id':1,'name':'Shop','powered_by_info':{'logo_url':'l.png'},'custom_end_user_fields':[{},{}],"
                + "'appPublishData':{'sharing_text':'Share'}}", RealmAppStatus.class));
        // The test expects an unmanaged object, the same one on every call, that keeps its values
        // after the stored rows are deleted.
        RealmAppStatus status = RealmAppStatus.getInstance();
        assertFalse(status.isManaged());
        assertSame(status, RealmAppStatus.getInstance());
        // The status row is cascade-deleted, and the loop expects all four tables, the status and
        // its three nested models, to be empty.
        realm.executeTransaction(r -> r.where(RealmAppStatus.class).findFirst().cascadeDelete());
        for (Class<? extends RealmModel> type : Arrays.asList(RealmAppStatus.class, PoweredByInfo.class, AppPublishData.class, EndUserCustomField.class)) {
            assertEquals(0, count(type));
        }
        assertEquals("Shop", status.getName());
        assertEquals("l.png", status.getPoweredByUrl());
        assertEquals("Share", status.getSharingText());
        assertEquals(2, status.getCustomFields().size());

        store(json("{'id':7,'icon':{'original':'i.png'},'settings':{'currency':{'code':'EUR'}},'sub_gadget_ids':[{'value':5}],"
                + "'items':[{'id':1}]}", RealmGadget.class));
        RealmGadget gadget = byId(RealmGadget.class, 7);
        // Here the symbol is the EUR code from settings.currency.
        assertEquals("EUR", gadget.getCurrencySymbol());
        realm.executeTransaction(r -> gadget.deleteCascade());
        for (Class<? extends RealmModel> type : Arrays.asList(Photo.class, Settings.class, Currency.class, RealmLong.class)) {
            assertEquals(0, count(type));
        }
        // gadget is managed, so its settings read null after the cascade. Its one item is still
        // listed, which the test expects the cascade to keep.
        assertNull(gadget.getSettings());
        assertEquals(1, gadget.getItems().size());

        realm.executeTransaction(r -> r.copyToRealm(json("{'id':3,'gadgetId':7,'photo':{},'tags':[{'value':'a'}],"
                + "'contacts':[{'value':'c'}],'ratings':[{'id':1,'rate':4}],'latitude':1.5,'longitude':2.5}", RealmInformationItem.class)));
        InfoRating rating = json("{'id':2,'rate':5}", InfoRating.class);
        // The unmanaged rating is copied into Realm when it is added to the managed item's list
        // inside the transaction.
        realm.executeTransaction(r -> byId(RealmInformationItem.class, 3).getRatings().add(rating));
        RealmResults<RealmInformationItem> items = realm.where(RealmInformationItem.class).equalTo("gadgetId", 7).findAll();
        // Only items with both coordinates set are counted, and the one item has 1.5 and 2.5.
        assertEquals(1, items.where().isNotNull("latitude").isNotNull("longitude").count());
        // copyFromRealm gives detached copies, so the two ratings can still be read after the
        // cascade removes the stored ones. The second is the rate-5 rating added above.
        List<InfoRating> ratings = realm.copyFromRealm(items.first().getRatings());
        realm.executeTransaction(r -> items.first().deleteCascade());
        for (Class<? extends RealmModel> type : Arrays.asList(Photo.class, RealmString.class, RealmContact.class, InfoRating.class)) {
            assertEquals(0, count(type));
        }
        assertEquals(2, ratings.size());
        assertEquals(5, ratings.get(1).getRate());
        // stored again with its id, the item is updated in place
        store(json("{'id':3,'gadgetId':7,'title':'Park'}", RealmInformationItem.class));
        assertEquals(1, count(RealmInformationItem.class));
        assertEquals("Park", byId(RealmInformationItem.class, 3).getTitle());

        store(new RealmCart(10, 7, 1));
        RealmCart cart = realm.where(RealmCart.class).equalTo(RealmCart.FIELD_PRODUCT_ID, 10).findFirst();
        // Stored again with product 10 and a new last argument, the same row changes to a count of
        // 3. The managed cart from the earlier query sees the change, and no second row appears.
        store(new RealmCart(10, 7, 3));
        assertEquals(3, cart.getCount());
        assertEquals(1, count(RealmCart.class));
    }
}
