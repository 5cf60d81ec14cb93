package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.Settings;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems;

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
        realm.executeTransaction(r -> r.deleteAll());
        new RealmAppStatus().update(null);
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /** Parses a model from JSON as the app gets it from its API; ' stands for ". */
    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json.replace('\'', '"'), type);
    }

    private long count(Class<? extends RealmModel> type) {
        return realm.where(type).count();
    }

    private <E extends RealmModel> E byId(Class<E> type, long id) {
        return realm.where(type).equalTo("id", id).findFirst();
    }

    private void store(RealmModel... objects) {
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(Arrays.asList(objects)));
    }

    @Test
    public void storesAndReadsTheAppModelsAsTheAppDoes() {
        store(json("{'id':1,'name':'Shop','powered_by_info':{'logo_url':'l.png'},'custom_end_user_fields':[{},{}],"
                + "'appPublishData':{'sharing_text':'Share'}}", RealmAppStatus.class));
        RealmAppStatus status = RealmAppStatus.getInstance();
        assertFalse(status.isManaged());
        assertSame(status, RealmAppStatus.getInstance());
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
        assertEquals("EUR", gadget.getCurrencySymbol());
        realm.executeTransaction(r -> gadget.deleteCascade());
        for (Class<? extends RealmModel> type : Arrays.asList(Photo.class, Settings.class, Currency.class, RealmLong.class)) {
            assertEquals(0, count(type));
        }
        assertNull(gadget.getSettings());
        assertEquals(1, gadget.getItems().size());

        realm.executeTransaction(r -> r.copyToRealm(json("{'id':3,'gadgetId':7,'photo':{},'tags':[{'value':'a'}],"
                + "'contacts':[{'value':'c'}],'ratings':[{'id':1,'rate':4}],'latitude':1.5,'longitude':2.5}", RealmInformationItem.class)));
        InfoRating rating = json("{'id':2,'rate':5}", InfoRating.class);
        realm.executeTransaction(r -> byId(RealmInformationItem.class, 3).getRatings().add(rating));
        RealmResults<RealmInformationItem> items = realm.where(RealmInformationItem.class).equalTo("gadgetId", 7).findAll();
        assertEquals(1, items.where().isNotNull("latitude").isNotNull("longitude").count());
        List<InfoRating> ratings = realm.copyFromRealm(items.first().getRatings());
        realm.executeTransaction(r -> items.first().deleteCascade());
        for (Class<? extends RealmModel> type : Arrays.asList(Photo.class, RealmString.class, RealmContact.class, InfoRating.class)) {
            assertEquals(0, count(type));
        }
        assertEquals(2, ratings.size());
        assertEquals(5, ratings.get(1).getRate());

        store(new RealmCart(10, 7, 1));
        RealmCart cart = realm.where(RealmCart.class).equalTo(RealmCart.FIELD_PRODUCT_ID, 10).findFirst();
        store(new RealmCart(10, 7, 3));
        assertEquals(3, cart.getCount());
        assertEquals(1, count(RealmCart.class));
    }

    @Test
    public void primaryKeyUpdatesButConflictsOnPlainCopy() {
        realm.executeTransaction(r -> r.insert(Arrays.asList(new RealmCart(1, 7, 1), new RealmCart(2, 7, 1))));
        realm.executeTransaction(r -> r.insertOrUpdate(Arrays.asList(new RealmCart(1, 7, 4))));
        assertEquals(2, count(RealmCart.class));
        assertEquals(4, realm.where(RealmCart.class).equalTo("productId", 1).findFirst().getCount());
        realm.executeTransaction(r -> {
            assertThrows(IllegalArgumentException.class, () -> r.copyToRealm(new RealmCart(1, 7, 1)));
            assertThrows(IllegalArgumentException.class, () -> r.copyToRealmOrUpdate(new RealmContact()));
        });
    }

    @Test
    public void linksAndListsAreStoredWithTheirObjects() {
        RealmTakeAwayItem category = json("{'id':1,'type':'category'}", RealmTakeAwayItem.class);
        RealmTakeAwayItem product = json("{'id':2,'type':'product'}", RealmTakeAwayItem.class);
        product.setRootItem(category);
        TakeAwayTabsGadgetItems tabs = json("{'gadgetId':7,'items':[]}", TakeAwayTabsGadgetItems.class);
        tabs.getItems().addAll(Arrays.asList(category, product));
        store(tabs, json("{'gadgetId':8}", TakeAwayTabsGadgetItems.class));

        RealmTakeAwayItem storedCategory = byId(RealmTakeAwayItem.class, 1);
        assertSame(storedCategory, byId(RealmTakeAwayItem.class, 2).getRootItem());
        RealmList<RealmTakeAwayItem> list = realm.where(TakeAwayTabsGadgetItems.class).equalTo("gadgetId", 7).findFirst().getItems();
        assertTrue(list.isManaged());
        assertSame(storedCategory, list.get(0));
        assertTrue(realm.where(TakeAwayTabsGadgetItems.class).equalTo("gadgetId", 8).findFirst().getItems().isEmpty());

        realm.executeTransaction(r -> {
            list.add(json("{'id':3,'type':'product'}", RealmTakeAwayItem.class));
            list.add(json("{'id':1,'name':'Drinks'}", RealmTakeAwayItem.class));
        });
        assertEquals(3, count(RealmTakeAwayItem.class));
        assertTrue(list.get(2).isManaged());
        assertSame(storedCategory, list.get(3));
        assertEquals("Drinks", storedCategory.getName());
    }

    @Test
    public void queriesGoByJavaFieldName() {
        store(json("{'id':1,'key':'a','is_sub':true,'show_bar':true}", RealmGadget.class), json("{'id':2,'key':'b'}", RealmGadget.class));
        assertEquals("b", realm.where(RealmGadget.class).equalTo("id", Long.valueOf(2)).findFirst().getKey());
        assertNull(byId(RealmGadget.class, 3));
        assertEquals(1, realm.where(RealmGadget.class).equalTo("key", "a").equalTo("isSub", true).count());
        assertEquals(1, realm.where(RealmGadget.class).equalTo("showBottomBar", Boolean.TRUE).count());
        assertEquals(1, realm.where(RealmGadget.class).isNotNull("showBottomBar").count());
        RealmResults<RealmGadget> all = realm.where(RealmGadget.class).findAll();
        assertEquals(2, all.size());
        assertEquals(2, all.where().equalTo("isSub", false).findAll().first().getId());
        assertThrows(IllegalArgumentException.class, () -> realm.where(RealmGadget.class).equalTo("is_sub", true));
    }

    @Test
    public void copyFromRealmGivesDetachedCopiesDownToMaxDepth() {
        RealmTakeAwayItem top = json("{'id':1}", RealmTakeAwayItem.class);
        RealmTakeAwayItem middle = json("{'id':2}", RealmTakeAwayItem.class);
        RealmTakeAwayItem leaf = json("{'id':3,'name':'Tea'}", RealmTakeAwayItem.class);
        middle.setRootItem(top);
        leaf.setRootItem(middle);
        store(leaf, json("{'gadgetId':7,'items':[{'id':4}]}", TakeAwayTabsGadgetItems.class));

        Realm other = Realm.getDefaultInstance();
        RealmTakeAwayItem copy = other.copyFromRealm(other.where(RealmTakeAwayItem.class).equalTo("id", 3).findFirst(), 1);
        TakeAwayTabsGadgetItems tabs = other.copyFromRealm(other.where(TakeAwayTabsGadgetItems.class).findFirst(), 0);
        other.close();
        assertSame(RealmTakeAwayItem.class, copy.getClass());
        assertEquals(2, copy.getRootItem().getId());
        assertNull(copy.getRootItem().getRootItem());
        assertNotNull(tabs.getItems());
        assertTrue(tabs.getItems().isEmpty());
        copy.setRootItem(null);
        assertNotNull(byId(RealmTakeAwayItem.class, 3).getRootItem());
        assertThrows(IllegalArgumentException.class, () -> realm.copyFromRealm(copy));
    }

    @Test
    public void deletesUnlinkTheObjectsEverywhere() {
        store(json("{'gadgetId':7,'items':[{'id':1},{'id':2,'type':'product','rootItem':{'id':1}},{'id':3,'type':'product'}]}",
                TakeAwayTabsGadgetItems.class));
        RealmList<RealmTakeAwayItem> list = realm.where(TakeAwayTabsGadgetItems.class).findFirst().getItems();
        RealmTakeAwayItem category = list.get(0);
        realm.executeTransaction(r -> category.deleteFromRealm());
        assertFalse(category.isValid());
        assertEquals(2, list.size());
        assertNull(list.get(0).getRootItem());

        realm.executeTransaction(r -> list.remove(0));
        assertEquals(2, count(RealmTakeAwayItem.class));
        realm.executeTransaction(r -> r.where(RealmTakeAwayItem.class).equalTo("type", "product").findAll().deleteAllFromRealm());
        assertEquals(0, count(RealmTakeAwayItem.class));
        assertTrue(list.isEmpty());
    }

    @Test
    public void writesNeedATransactionAndModelsOfTheModule() {
        store(json("{'gadgetId':7}", TakeAwayTabsGadgetItems.class));
        TakeAwayTabsGadgetItems tabs = realm.where(TakeAwayTabsGadgetItems.class).findFirst();
        assertThrows(IllegalStateException.class, () -> realm.copyToRealm(new RealmCart(1, 7, 1)));
        assertThrows(IllegalStateException.class, () -> tabs.getItems().add(new RealmTakeAwayItem()));
        assertThrows(IllegalStateException.class, tabs::deleteFromRealm);
        assertThrows(IllegalStateException.class, realm::deleteAll);
        assertEquals(1, count(TakeAwayTabsGadgetItems.class));

        assertThrows(IllegalArgumentException.class, () -> realm.where(RealmObject.class));
        realm.executeTransaction(r -> assertThrows(IllegalArgumentException.class, () -> r.copyToRealm(new RealmObject() { })));
    }
}
