/*
 * Exercises AppProvider through the application's ContentResolver under Robolectric. It covers
 * table inserts and bulk inserts, grouped and joined queries over views, updates and deletes by
 * selection and by item URI, batches, insert conflict modes and change notifications. Rows are
 * built with the item and tag helpers and read back with count and title, so each expected value
 * follows from the ids and parent ids passed in.
 */
package com.lannoren.appmakerstorenative.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppProviderTest {

    private ContentResolver resolver;

    @Before
    public void setUp() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * An information item whose position equals its id, so ordering by position follows the ids;
     * root_id is 1 in every row.
     */
    private static ContentValues item(long id, long parentId, String title) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("parent_id", parentId);
        values.put("root_id", 1);
        values.put("title", title);
        values.put("position", id);
        return values;
    }

    /**
     * A tags row linked to an item through parent_id. No id is given, so the table assigns one;
     * itemUrisNarrowToTheirId expects the second row in an empty table to get id 2.
     */
    private static ContentValues tag(long itemId, String title) {
        ContentValues values = new ContentValues();
        values.put("parent_id", itemId);
        values.put("gadget_id", 1);
        values.put("title", title);
        return values;
    }

    /**
     * An empty args array becomes null selection args, so selections without placeholders still
     * work. The cursor is closed before the count is returned.
     */
    private int count(Uri uri, String selection, String... args) {
        Cursor c = resolver.query(uri, null, selection, args.length == 0 ? null : args, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Queries the item URI for one id and returns null when no row matches; that is how deleted or
     * refused rows are checked.
     */
    private String title(long id) {
        Cursor c = resolver.query(AppProvider.contentUri("information_item", id), new String[]{"title"}, null, null, null);
        String title = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return title;
    }

    @Test
    public void providerServesTheAppsTablesAndViews() throws Exception {
        // A single insert returns the table URI with the new row's id appended, here 10, taken
        // from the _id value.
        Uri items = AppProvider.contentUri("information_item");
        assertEquals("content://com.lannoren.appJUI100Years.provider.data/information_item/10",
                resolver.insert(items, item(10, 1, "Food")).toString());
        resolver.bulkInsert(items, new ContentValues[]{item(11, 10, "Pizza"), item(12, 10, "Pasta"), item(13, 1, "Museum")});
        resolver.bulkInsert(AppProvider.contentUri("tags"), new ContentValues[]{tag(10, "Eat"), tag(10, "Drink")});

        // the information fragment's grouped query: one row per item, tags joined, children counted
        Cursor c = resolver.query(AppProvider.contentUriGroupBy("information_with_tags_view", "_id"),
                new String[]{"_id", "information_item_title", "REPLACE(GROUP_CONCAT(DISTINCT Tags_title), ',', ', ')",
                        "COUNT(DISTINCT children_count__id)"},
                "information_item_parent_id = ?", new String[]{"1"}, "information_item_position");
        // Items 10 and 13 have parent 1, giving two rows. Items 11 and 12 are children of 10, so
        // Food has a child count of 2. Its two tags concatenate in either order.
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals("Food", c.getString(1));
        assertTrue(c.getString(2).equals("Eat, Drink") || c.getString(2).equals("Drink, Eat"));
        assertEquals(2, c.getInt(3));
        c.moveToNext();
        assertEquals("Museum", c.getString(1));
        // Museum has no tags and no children, so the concatenation is null and the count is 0.
        assertNull(c.getString(2));
        assertEquals(0, c.getInt(3));
        c.close();

        // With limit(1) the grouped view query yields one row although two or more groups exist.
        assertEquals(1, count(AppProvider.getUriBuilder().append("information_with_tags_view").groupBy("_id").limit(1).build(), null));
        assertEquals("Pasta", title(12));

        ContentValues rename = new ContentValues();
        rename.put("title", "Spaghetti");
        // An item URI updates only that id, so exactly one row changes without any selection.
        assertEquals(1, resolver.update(AppProvider.contentUri("information_item", 12), rename, null, null));
        assertEquals("Spaghetti", title(12));
        // The selection removes both children of item 10, and the delete returns that count of 2.
        assertEquals(2, resolver.delete(items, "parent_id = ?", new String[]{"10"}));
        assertEquals(1, resolver.delete(AppProvider.contentUri("information_item", 13), null, null));
        // Only item 10 remains: 11 and 12 were deleted by parent, and 13 by its item URI.
        assertEquals(1, count(items, null));

        ContentValues gadget = new ContentValues();
        gadget.put("_id", 7);
        gadget.put("title", "Shop");
        resolver.insert(AppProvider.contentUri("gadget"), gadget);
        ContentValues sub = new ContentValues();
        sub.put("gadget_id", 7);
        sub.put("parent_gadget_id", 1);
        resolver.insert(AppProvider.contentUri("sub_gadget"), sub);
        // The join view prefixes columns with their table name. The sub-gadget row under parent 1
        // resolves to gadget 7's title.
        c = resolver.query(AppProvider.contentUri("subgadget_with_gadget"), new String[]{"Gadget_title"}, "sub_gadget_parent_gadget_id = 1", null, null);
        assertTrue(c.moveToFirst());
        assertEquals("Shop", c.getString(0));
        c.close();

        ContentValues aboutUs = new ContentValues();
        aboutUs.put("_id", 3);
        resolver.insert(AppProvider.contentUri("about_us_item"), aboutUs);
        ContentValues location = new ContentValues();
        location.put("parentId", 3);
        location.put("title", "HQ");
        resolver.insert(AppProvider.contentUri("about_us_locations"), location);
        ContentValues contact = new ContentValues();
        contact.put("parentId", 3);
        contact.put("val", "mail@example.com");
        resolver.insert(AppProvider.contentUri("contacts_and_socials"), contact);
        // Each view joins about-us item 3 with its single child row, so filtering on
        // about_us_item__id returns exactly one row.
        assertEquals(1, count(AppProvider.contentUri("about_us_location_by_gadget_id"), "about_us_item__id = 3"));
        assertEquals(1, count(AppProvider.contentUri("about_us_contacts_and_socials_by_gadget_id"), "about_us_item__id = 3"));

        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        batch.add(ContentProviderOperation.newInsert(items).withValues(item(20, 1, "Park")).build());
        batch.add(ContentProviderOperation.newUpdate(AppProvider.contentUri("information_item", 10)).withValue("title", "Eating").build());
        // Both operations apply: a new item 20 is inserted, and item 10 is renamed through its
        // item URI.
        resolver.applyBatch(AppProvider.AUTHORITY, batch);
        assertEquals("Park", title(20));
        assertEquals("Eating", title(10));

        // A table URI reports the dir MIME type and a URI ending in an id reports the item type,
        // both built from the authority.
        assertEquals("vnd.android.cursor.dir/vnd." + AppProvider.AUTHORITY + ".dir", resolver.getType(items));
        assertEquals("vnd.android.cursor.item/vnd." + AppProvider.AUTHORITY + ".item",
                resolver.getType(AppProvider.contentUri("information_item", 10)));
    }

    @Test
    public void insertConflictModes() {
        Uri items = AppProvider.contentUri("information_item");
        resolver.insert(items, item(1, 0, "first"));
        // no icMode replaces
        resolver.insert(items, item(1, 0, "second"));
        // A plain insert reusing _id 1 replaces the stored row, so its title becomes second.
        assertEquals("second", title(1));
        // CONFLICT_IGNORE keeps the stored row and reports -1
        Uri result = resolver.insert(AppProvider.contentUriInsert("information_item", SQLiteDatabase.CONFLICT_IGNORE), item(1, 0, "third"));
        // With CONFLICT_IGNORE the provider returns a URI whose last segment is -1.
        assertEquals("-1", result.getLastPathSegment());
        assertEquals("second", title(1));

        // bulk REPLACE overwrites, bulk INSERT leaves duplicates out of the count
        assertEquals(2, resolver.bulkInsert(AppProvider.contentUriBulkInsert("information_item", AppProvider.BulkInsertConflictMode.REPLACE),
                new ContentValues[]{item(1, 0, "fourth"), item(2, 0, "two")}));
        // REPLACE counts both rows, overwriting item 1 and adding item 2.
        assertEquals("fourth", title(1));
        // INSERT counts only the new row 3; the duplicate id 1 is not written, so its title stays
        // fourth.
        assertEquals(1, resolver.bulkInsert(AppProvider.contentUriBulkInsert("information_item", AppProvider.BulkInsertConflictMode.INSERT),
                new ContentValues[]{item(1, 0, "fifth"), item(3, 0, "three")}));
        assertEquals("fourth", title(1));
        assertEquals("three", title(3));

        // A URI carrying a bulk conflict-mode value the provider does not accept must throw
        // IllegalArgumentException, and item 4 must not be written.
        Uri unknown = AppProvider.getUriBuilder().append("information_item").raw()
                .appendQueryParameter(AppProvider.UriBuilder.QUERY_BULK_INSERT_CONFLICT_MODE, "replace").build();
        try {
            resolver.bulkInsert(unknown, new ContentValues[]{item(4, 0, "four")});
            fail("an unknown biMode must be refused");
        } catch (IllegalArgumentException expected) {
        }
        assertNull(title(4));
    }

    @Test
    public void failingBatchRollsBackEveryOperation() {
        Uri items = AppProvider.contentUri("information_item");
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        batch.add(ContentProviderOperation.newInsert(items).withValues(item(1, 0, "kept?")).build());
        // This insert supplies only one of a table's four NOT NULL columns, so it fails.
        batch.add(ContentProviderOperation.newInsert(AppProvider.contentUri("youtube_channel_video"))
                .withValue("channel_name", "only one of four NOT NULL columns").build());
        try {
            resolver.applyBatch(AppProvider.AUTHORITY, batch);
            fail("the NOT NULL insert must fail");
        } catch (Exception expected) {
        }
        // The batch must apply as a unit: the first insert is undone along with the failing one,
        // leaving no items.
        assertEquals(0, count(items, null));
    }

    @Test
    public void itemUrisNarrowToTheirId() {
        Uri tags = AppProvider.contentUri("tags");
        resolver.insert(tags, tag(5, "a"));
        resolver.insert(tags, tag(5, "a"));
        // The second of the two identical tags is expected to have id 2.
        long second = 2;
        // query binds the id after the caller's own arguments
        assertEquals(1, count(AppProvider.contentUri("tags", second), "title = ?", "a"));
        assertEquals(0, count(AppProvider.contentUri("tags", 9), "title = ?", "a"));
        ContentValues values = new ContentValues();
        values.put("title", "b");
        // The id and the selection both apply, so only row 2 becomes b and one row titled a
        // remains.
        assertEquals(1, resolver.update(AppProvider.contentUri("tags", second), values, "title = ?", new String[]{"a"}));
        assertEquals(1, count(tags, "title = ?", "a"));
        assertEquals(1, resolver.delete(AppProvider.contentUri("tags", second), null, null));
        assertEquals(1, count(tags, null));
        try {
            // Writing to a view throws IllegalArgumentException.
            resolver.insert(AppProvider.contentUri("information_with_tags_view"), new ContentValues());
            fail("views are read only");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void noNotifyUrisSendNoChange() {
        // A one-element array lets the anonymous observer increment the count.
        final int[] changes = new int[1];
        ContentObserver observer = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changes[0]++;
            }
        };
        // Registered on the base URI including descendants, so a change under any table path would
        // be seen.
        resolver.registerContentObserver(AppProvider.BASE_URI, true, observer);
        // The no-notify forms of insert, bulk insert, update and delete must each leave both the
        // observer count and the resolver's recorded notified URIs empty.
        resolver.insert(AppProvider.contentUriNoNotify("tags"), tag(1, "quiet"));
        resolver.bulkInsert(AppProvider.contentUriBulkInsertNoNotify("tags", AppProvider.BulkInsertConflictMode.INSERT), new ContentValues[]{tag(1, "quiet")});
        ContentValues values = new ContentValues();
        values.put("title", "still quiet");
        resolver.update(AppProvider.contentUriNoNotify("tags"), values, null, null);
        resolver.delete(AppProvider.contentUriNoNotify("tags"), null, null);
        // Idling the main looper delivers any pending observer callbacks before the count is
        // checked.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, changes[0]);
        assertFalse(Shadows.shadowOf(resolver).getNotifiedUris().size() > 0);

        resolver.insert(AppProvider.contentUri("tags"), tag(1, "loud"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // One plain insert records exactly one notified URI.
        assertEquals(1, Shadows.shadowOf(resolver).getNotifiedUris().size());
    }
}
