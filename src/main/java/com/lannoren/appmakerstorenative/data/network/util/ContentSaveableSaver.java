/*
 * Builds lists of ContentProviderOperation for a caller to apply, and writes nothing itself. Both
 * entry points add their deletes before their inserts, so when the list is applied in order the
 * old rows are gone before the new ones arrive. addGadget adds the gadget row, then one
 * key_value_saveable row per primitive setting and one sub_gadget row per sub-gadget id. For
 * information gadgets it then walks the item tree recursively through addInformationItems.
 */
package com.lannoren.appmakerstorenative.data.network.util;

import android.content.ContentProviderOperation;
import android.content.ContentValues;

import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.realm.Photo;
import com.lannoren.appmakerstorenative.data.realm.RealmContact;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmItem;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns API content into provider operations that replace what is stored: gadget rows, their
 * key-value settings and sub-gadget rows, and for information gadgets their item tree with tags
 * and contacts. Top-level items have the gadget's id as parent_id, and every item of a gadget
 * has it as root_id.
 */
public class ContentSaveableSaver {

    /**
     * These are the tables the full save clears, each deleted whole with no selection.
     */
    private static final String[] CONTENT_TABLES = {"gadget", "information_item", "tags",
            "contacts_and_socials", "key_value_saveable", "sub_gadget"};

    /**
     * Null in a saver built with no arguments, so the per-gadget save falls back to the gadget's
     * own id.
     */
    private final Long gadgetId;

    /**
     * A saver built this way stores every gadget under its own id.
     */
    public ContentSaveableSaver() {
        gadgetId = null;
    }

    /**
     * Saves a single gadget under this id.
     */
    public ContentSaveableSaver(long gadgetId) {
        this.gadgetId = gadgetId;
    }

    /**
     * Replaces all stored content with this content.
     */
    public void saveItemToOperations(AppContent appContent, ArrayList<ContentProviderOperation> operations) {
        // The whole-table deletes come first, so rows of gadgets no longer in the content are
        // removed as well.
        for (String table : CONTENT_TABLES) {
            operations.add(ContentProviderOperation.newDelete(AppProvider.contentUri(table)).build());
        }
        for (DataStore.Gadget gadget : appContent.getGadgets()) {
            // Each gadget uses its own id here, and the saver's gadgetId plays no part in a full
            // save.
            addGadget(gadget, gadget.id, operations);
        }
    }

    /**
     * Replaces the stored rows of one gadget, under the saver's gadget id when it has one.
     */
    public void saveItemToOperations(DataStore.Gadget gadget, ArrayList<ContentProviderOperation> operations) {
        // For example, a saver built with 7 stores a gadget whose id is 3 under 7, and it deletes
        // the old rows of 7.
        long id = gadgetId != null ? gadgetId : gadget.id;
        String[] args = {String.valueOf(id)};
        // Contacts are deleted first because they are found through information_item rows with
        // this root_id, and the delete two lines down removes those rows.
        delete(operations, "contacts_and_socials", "parentId IN (SELECT _id FROM information_item WHERE root_id = ?)", args);
        delete(operations, "tags", "gadget_id = ?", args);
        delete(operations, "information_item", "root_id = ?", args);
        delete(operations, "key_value_saveable", "gadget_id = ?", args);
        delete(operations, "sub_gadget", "parent_gadget_id = ?", args);
        delete(operations, "gadget", "_id = ?", args);
        addGadget(gadget, id, operations);
    }

    private static void delete(ArrayList<ContentProviderOperation> operations, String table, String selection, String[] args) {
        operations.add(ContentProviderOperation.newDelete(AppProvider.contentUri(table))
                .withSelection(selection, args).build());
    }

    private static void insert(ArrayList<ContentProviderOperation> operations, String table, ContentValues values) {
        operations.add(ContentProviderOperation.newInsert(AppProvider.contentUri(table)).withValues(values).build());
    }

    /**
     * A null photo adds none of the three photo columns to the row.
     */
    private static void putPhoto(ContentValues values, String prefix, Photo photo) {
        if (photo != null) {
            values.put(prefix + "_small", photo.getSmall());
            values.put(prefix + "_large", photo.getLarge());
            values.put(prefix + "_original", photo.getOriginal());
        }
    }

    private void addGadget(DataStore.Gadget gadget, long id, ArrayList<ContentProviderOperation> operations) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("title", gadget.title);
        values.put("key", gadget.key);
        values.put("position", gadget.position);
        values.put("is_sub", gadget.isSub);
        values.put("icon_is_dynamic_svg", gadget.isIconDynamicSvg);
        values.put("events_count", gadget.eventsCount);
        values.put("is_finished", gadget.isFinished);
        putPhoto(values, "icon", gadget.icon);
        insert(operations, "gadget", values);

        // Only primitive settings are stored; objects, arrays and JSON null are skipped.
        if (gadget.settings != null) {
            for (Map.Entry<String, JsonElement> setting : gadget.settings.entrySet()) {
                if (setting.getValue().isJsonPrimitive()) {
                    insert(operations, "key_value_saveable", keyValue(id, setting.getKey(), setting.getValue().getAsJsonPrimitive()));
                }
            }
        }
        if (gadget.subGadgetIds != null) {
            for (RealmLong subGadgetId : gadget.subGadgetIds) {
                ContentValues sub = new ContentValues();
                sub.put("gadget_id", subGadgetId.getValue());
                sub.put("parent_gadget_id", id);
                // The parent id goes into both parent_gadget_id and parent_id, and the per-gadget
                // delete matches on parent_gadget_id.
                sub.put("parent_id", id);
                insert(operations, "sub_gadget", sub);
            }
        }
        // Items of other gadget kinds are not written.
        if (DataStore.Gadget.KEY_INFORMATION.equals(gadget.key) && gadget.items != null) {
            addInformationItems(gadget.items, id, id, operations);
        }
    }

    /**
     * Booleans are stored as value_int 1 or 0, whole numbers as value_int, other numbers as
     * value_real and text as value_text.
     */
    private static ContentValues keyValue(long gadgetId, String key, JsonPrimitive value) {
        ContentValues values = new ContentValues();
        values.put("gadget_id", gadgetId);
        values.put("parent_id", gadgetId);
        values.put("key", key);
        if (value.isBoolean()) {
            values.put("value_int", value.getAsBoolean() ? 1 : 0);
        } else if (value.isNumber() && value.getAsDouble() == Math.rint(value.getAsDouble())) {
            values.put("value_int", value.getAsLong());
        } else if (value.isNumber()) {
            values.put("value_real", value.getAsDouble());
        } else {
            // Any other primitive, which here is a string, goes to value_text.
            values.put("value_text", value.getAsString());
        }
        return values;
    }

    /**
     * parentId is the gadget id for top-level items and the enclosing item's id below them, while
     * rootId stays the gadget id at every depth.
     */
    private static void addInformationItems(List<? extends RealmItem> items, long parentId, long rootId,
                                            ArrayList<ContentProviderOperation> operations) {
        // position is the index among siblings, so the order of the list is kept.
        for (int position = 0; position < items.size(); position++) {
            // Items are read as RealmInformationItem, so a list holding another item type fails
            // here with ClassCastException.
            RealmInformationItem item = (RealmInformationItem) items.get(position);
            ContentValues values = new ContentValues();
            values.put("_id", item.getId());
            values.put("parent_id", parentId);
            values.put("root_id", rootId);
            values.put("position", position);
            values.put("type", item.getType());
            values.put("title", item.getTitle());
            values.put("description", item.getDescription());
            values.put("address", item.getAddress());
            values.put("latitude", item.getLatitude());
            values.put("longitude", item.getLongitude());
            values.put("updated_at", item.getUpdatedAt());
            putPhoto(values, "photo", item.getPhoto());
            insert(operations, "information_item", values);

            if (item.getTags() != null) {
                for (int i = 0; i < item.getTags().size(); i++) {
                    ContentValues tag = new ContentValues();
                    tag.put("position", i);
                    tag.put("parent_id", item.getId());
                    // gadget_id carries the root id, which lets the per-gadget delete find the
                    // tags of nested items too.
                    tag.put("gadget_id", rootId);
                    tag.put("title", item.getTags().get(i).getValue());
                    insert(operations, "tags", tag);
                }
            }
            if (item.getContacts() != null) {
                for (RealmContact contact : item.getContacts()) {
                    ContentValues row = new ContentValues();
                    row.put("val", contact.getValue());
                    row.put("title", contact.getLabel());
                    // The contact's parent column is named parentId, which matches the subquery in
                    // the per-gadget delete.
                    row.put("parentId", item.getId());
                    row.put("item_type", contact.getItemType());
                    insert(operations, "contacts_and_socials", row);
                }
            }
            if (item.getItems() != null) {
                // The recursion passes this item as the parent and keeps the same root.
                addInformationItems(item.getItems(), item.getId(), rootId, operations);
            }
        }
    }
}
