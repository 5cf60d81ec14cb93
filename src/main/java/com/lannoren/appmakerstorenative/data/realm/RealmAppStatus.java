/*
 * Stores the app-wide status record, read from JSON through Gson keys, in Realm and keeps one
 * detached copy of it in a static field. getInstance fills that copy lazily from the first stored
 * record, and update swaps it for a given object. cascadeDelete removes a managed record along
 * with the objects and lists it links to. Getters expose the fields, with null-safe shortcuts for
 * the logo URL and the sharing text.
 */
package com.lannoren.appmakerstorenative.data.realm;

import com.lannoren.appmakerstorenative.managers.RealmUtils;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAppStatus extends RealmObject {

    /**
     * Process-wide cache shared by getInstance and update; it holds an unmanaged copy, so it can
     * still be read after its Realm is closed.
     */
    private static RealmAppStatus sAppStatus;

    @PrimaryKey
    private long id;

    @SerializedName("updated_at")
    private long updatedAt;

    @SerializedName("user_id")
    private long userId;

    private String viewuid;

    private boolean protection;

    @SerializedName("added_widgets")
    private RealmList<WidgetUpdates> widgetUpdates;

    private String name;

    @SerializedName("privacy_policy_text")
    private String privacyPolicyText;

    /**
     * Boxed, so a missing key stays null rather than turning into false.
     */
    @SerializedName("can_register")
    private Boolean canRegister;

    @SerializedName("is_cy_domain")
    private boolean isCyDomain;

    @SerializedName("custom_end_user_fields")
    private RealmList<EndUserCustomField> customFieldsList;

    @SerializedName("end_user_fields")
    private RealmList<EndUserField>  endUserObligatoryFields;

    @SerializedName("search_in_app_available")
    private boolean isSearchInAppAvailable;

    @SerializedName("paypal_client_id")
    private String paypalClientId;

    @SerializedName("powered_by_ams")
    private boolean poweredByAms;

    @SerializedName("powered_by_info")
    private PoweredByInfo poweredByInfo;

    private AppPublishData appPublishData;

    /**
     * Returns the cached copy. While the cache is null, each call queries the default Realm again,
     * and it returns null if no record is stored.
     */
    public static RealmAppStatus getInstance() {
        if (sAppStatus == null) {
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // findFirst takes whichever record comes first, and copyFromRealm detaches it
                    // so it stays usable after realm.close below.
                    RealmAppStatus status = realm.where(RealmAppStatus.class).findFirst();
                    if (status != null) {
                        sAppStatus = realm.copyFromRealm(status);
                    }
                }
            });
            realm.close();
        }
        return sAppStatus;
    }

    /**
     * Sets the shared static cache, not this object's fields, so it behaves the same whichever
     * instance it is called on.
     */
    public void update(RealmAppStatus appStatus) {
        sAppStatus = appStatus;
    }

    public String getPoweredByUrl() {
        return poweredByInfo != null ? poweredByInfo.logoUrl : null;
    }

    /**
     * Realm does not delete linked objects along with their parent, so the children go first and
     * the record itself goes last. Must run inside a write transaction on a managed object.
     */
    public void cascadeDelete() {
        RealmUtils.deleteNotNull(poweredByInfo);
        RealmUtils.deleteNotNull(appPublishData);
        customFieldsList.deleteAllFromRealm();
        endUserObligatoryFields.deleteAllFromRealm();
        widgetUpdates.deleteAllFromRealm();
        deleteFromRealm();
    }

    public void setAppPublishData(AppPublishData appPublishData) {
        this.appPublishData = appPublishData;
    }

    public long getId() {
        return id;
    }

    public String getViewuid() {
        return viewuid;
    }

    public long getUserId() {
        return userId;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public String getName() {
        return name;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isProtection() {
        return protection;
    }

    public Boolean getCanRegister() {
        return canRegister;
    }

    public boolean isCyDomain() {
        return isCyDomain;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public RealmList<EndUserCustomField> getCustomFields() {
        return customFieldsList;
    }

    public RealmList<EndUserField> getEndUserObligatoryFields() {
        return endUserObligatoryFields;
    }

    public boolean isSearchInAppAvailable() {
        return isSearchInAppAvailable;
    }

    public boolean isPoweredByAms() {
        return poweredByAms;
    }

    public PoweredByInfo getPoweredByInfo() {
        return poweredByInfo;
    }

    public AppPublishData getAppPublishData() {
        return appPublishData;
    }

    public String getSharingText() {
        return appPublishData != null ? appPublishData.getSharingText() : null;
    }
}
