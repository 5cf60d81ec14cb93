package com.lannoren.appmakerstorenative.data.entity;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The app's whole content: its gadgets with their items and settings. The gadgets are kept as
 * JSON because the provider stores them as DataStore.Gadget and Realm as RealmGadget.
 */
public class AppContent {

    private static final Gson GSON = new Gson();

    private JsonArray gadgets;

    private transient List<DataStore.Gadget> parsedGadgets;

    public List<DataStore.Gadget> getGadgets() {
        if (parsedGadgets == null) {
            parsedGadgets = GSON.fromJson(gadgets, new TypeToken<List<DataStore.Gadget>>() {}.getType());
        }
        return parsedGadgets;
    }

    public List<RealmGadget> getRealmGadgets() {
        return GSON.fromJson(gadgets, new TypeToken<List<RealmGadget>>() {}.getType());
    }
}
