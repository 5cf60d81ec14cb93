/*
 * Shared contract for stored gadget items: query field-name constants, gadget assignment and
 * deletion of related objects.
 */
package com.lannoren.appmakerstorenative.data.realm;

public interface RealmItem {

    public static final String FIELD_GADGET_ID = "gadgetId";
    public static final String FIELD_PARENT_ID = "parentId";
    public static final String FIELD_UPDATED_AT = "updatedAt";

    void setGadgetId(long gadgetId);
    void deleteCascade();

}
