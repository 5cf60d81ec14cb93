/*
 * Decides whether the Realm copy of the app content is stale, and rebuilds it in one transaction.
 * RealmAppContent holds one timestamp, copied from RealmAppStatus's updatedAt at rebuild time, and
 * isNeedUpdate compares that stored stamp with the current status. initAppContent wipes the
 * gadgets, gadget items and information items, stamps every item tree with its gadget id, then
 * writes the new content and the new stamp. Because all of this runs inside executeTransaction, an
 * exception cancels it and leaves the old content and stamp in place.
 */
package com.lannoren.appmakerstorenative.managers;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmChildItem;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmGadgetItem;
import com.lannoren.appmakerstorenative.data.realm.RealmInformationItem;
import com.lannoren.appmakerstorenative.data.realm.RealmItem;

import io.realm.Realm;

import java.util.List;

/**
 * Keeps the app content in Realm: the gadgets, their items and the information items. The time
 * of the stored content is the app status's updated_at when it was stored.
 */
public class RealmContentManager {

    private static RealmContentManager sInstance;

    /**
     * Created lazily under the class lock. The instance holds no state; each call opens and closes
     * its own Realm.
     */
    public static synchronized RealmContentManager getInstance() {
        if (sInstance == null) {
            sInstance = new RealmContentManager();
        }
        return sInstance;
    }

    /**
     * True when no content is stored, or when the stored content is older than the app status.
     */
    public boolean isNeedUpdate() {
        RealmAppStatus status = RealmAppStatus.getInstance();
        Realm realm = Realm.getDefaultInstance();
        RealmAppContent content = realm.where(RealmAppContent.class).findFirst();
        // With no status, any stored content counts as fresh. For example, a stored stamp of 100
        // against a status of 120 needs an update, while 120 against 120 does not.
        boolean needUpdate = content == null || (status != null && content.getUpdatedAt() < status.getUpdatedAt());
        // Closed only after the managed object's fields have been read, because a managed object
        // can't be read from a closed Realm.
        realm.close();
        return needUpdate;
    }

    /**
     * Replaces the stored gadgets, their items and the information items with the content's.
     */
    public void initAppContent(final AppContent appContent) {
        final RealmAppStatus status = RealmAppStatus.getInstance();
        final List<RealmGadget> gadgets = appContent.getRealmGadgets();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // deleteCascade is called on every stored gadget and information item while those
                // objects are still valid, before the whole-table deletes that follow.
                for (RealmGadget gadget : realm.where(RealmGadget.class).findAll()) {
                    gadget.deleteCascade();
                }
                realm.delete(RealmGadget.class);
                realm.delete(RealmGadgetItem.class);
                for (RealmInformationItem item : realm.where(RealmInformationItem.class).findAll()) {
                    item.deleteCascade();
                }
                realm.delete(RealmInformationItem.class);

                // Pushes each gadget's id into every item and nested child item before copying, so
                // every stored item carries its gadget's id.
                for (RealmGadget gadget : gadgets) {
                    setGadgetId(gadget.getItems(), gadget.getId());
                }
                realm.copyToRealmOrUpdate(gadgets);
                // Information items come from the plain DataStore gadgets, not the Realm gadgets.
                // Only gadgets whose key equals KEY_INFORMATION and whose item list is non-null
                // contribute.
                for (DataStore.Gadget gadget : appContent.getGadgets()) {
                    if (DataStore.Gadget.KEY_INFORMATION.equals(gadget.getKey()) && gadget.items != null) {
                        setGadgetId(gadget.items, gadget.id);
                        realm.copyToRealm(gadget.items);
                    }
                }
                // Stamps 0 when no status exists; once a later status is present, isNeedUpdate
                // reports the content as stale.
                realm.copyToRealmOrUpdate(new RealmAppContent(status != null ? status.getUpdatedAt() : 0));
            }
        });
        realm.close();
    }

    /**
     * Walks the item tree depth first and skips null lists at every level. Each RealmChildItem's
     * children get the root gadget's id, not their parent item's id.
     */
    private static void setGadgetId(List<? extends RealmItem> items, long gadgetId) {
        if (items != null) {
            for (RealmItem item : items) {
                item.setGadgetId(gadgetId);
                if (item instanceof RealmChildItem) {
                    setGadgetId(((RealmChildItem) item).getItems(), gadgetId);
                }
            }
        }
    }
}
