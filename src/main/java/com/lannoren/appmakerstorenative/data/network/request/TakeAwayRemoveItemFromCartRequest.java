/*
 * Deletes one whole cart line, identified by gadget, item type and item id, through the Retrofit
 * service. The API version and app key are read from string resources in the constructor. The
 * result type is Void, so success means only that the service call did not throw.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Removes a whole line, of the given item type, from the gadget's cart on the server.
 */
public class TakeAwayRemoveItemFromCartRequest extends RetrofitSpiceRequest<Void, LannorenApi> {

    private String apiVersion;
    private String appUid;

    private long gadgetId;
    private String itemType;
    private long itemId;

    public TakeAwayRemoveItemFromCartRequest(Context context, long gadgetId, String itemType, long itemId) {
        super(Void.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.gadgetId = gadgetId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        getService().removeTakeAwayCartItem(apiVersion, appUid, gadgetId, itemType, itemId);
        // Nothing comes back from this call, and loadDataFromNetwork declares throws Exception, so
        // a failing call is not caught here.
        return null;
    }
}
