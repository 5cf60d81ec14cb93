package com.lannoren.appmakerstorenative.data.realm;

import java.util.List;

/**
 * An item that holds nested items.
 */
public interface RealmChildItem {

    List<? extends RealmItem> getItems();
}
