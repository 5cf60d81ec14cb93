/*
 * AdMob configuration stored in Realm. Its primary key commonKey is separate from its id, and
 * gadgetId is set through the RealmItem interface. The JSON names main_ad_unit_id, ad_unit_id and
 * admob_app_id map onto the three ad string fields.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAdmobItem extends RealmObject implements RealmItem {

    /**
     * Realm primary key, separate from id. It is not set anywhere in this class.
     */
    @PrimaryKey
    private long commonKey;

    private long id;
    private long gadgetId;

    @SerializedName("main_ad_unit_id")
    private String mainAdUnitId;

    @SerializedName("ad_unit_id")
    private String unitId;

    @SerializedName("admob_app_id")
    private String appId;

    public String getMainAdUnitId() {
        return mainAdUnitId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * Required by RealmItem and links this ad configuration to its gadget by id.
     */
    @Override
    public void setGadgetId(long id) {
        this.gadgetId = id;
    }

    @Override
    public void deleteCascade() {

    }
}
