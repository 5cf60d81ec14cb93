/*
 * Fetches the cart of one gadget as a TakeAwayOrder through the Retrofit service. The API version
 * and app key are read from string resources when the request is built, and the request holds only
 * these and the gadget id.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Fetches the gadget's cart from the server as an order.
 */
public class TakeAwayShowCartItemsRequest extends RetrofitSpiceRequest<TakeAwayOrder, LannorenApi> {

    private String apiVersion;
    private String appUid;

    private long gadgetId;

    public TakeAwayShowCartItemsRequest(Context context, long gadgetId) {
        super(TakeAwayOrder.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.gadgetId = gadgetId;
    }

    @Override
    public TakeAwayOrder loadDataFromNetwork() throws Exception {
        return getService().getTakeAwayCart(apiVersion, appUid, gadgetId);
    }
}
