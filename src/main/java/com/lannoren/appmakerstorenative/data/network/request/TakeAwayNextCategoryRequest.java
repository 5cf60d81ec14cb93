/*
 * Asks the API for the category that follows or precedes a given category in a widget and returns
 * it as a RealmTakeAwayItem. The boolean given to the constructor becomes the sequence value
 * "next" or "prev". RoboSpice retries are disabled for this call.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayNextCategoryRequest extends RetrofitSpiceRequest<RealmTakeAwayItem, LannorenApi> {

    /**
     * The two sequence values sent as the last argument of getTakeAwayNextCategoryItems.
     */
    public static String SEQUENCE_TYPE_NEXT = "next";
    public static String SEQUENCE_TYPE_PREV = "prev";

    private final long widgetId;
    private final long categoryId;
    private String apiVersion;
    private String appUid;
    private String sequenceType;

    public TakeAwayNextCategoryRequest(Context context, long widgetId, long categoryId, boolean next) {
        super(RealmTakeAwayItem.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.widgetId = widgetId;
        this.categoryId = categoryId;

        // Example: next = true sends "next". false sends "prev".
        sequenceType = next ? SEQUENCE_TYPE_NEXT : SEQUENCE_TYPE_PREV;
    }

    @Override
    public RealmTakeAwayItem loadDataFromNetwork() throws Exception {
        // A null retry policy means RoboSpice makes a single attempt.
        setRetryPolicy(null);

        return getService().getTakeAwayNextCategoryItems(apiVersion, appUid, widgetId, categoryId, sequenceType);
    }
}
