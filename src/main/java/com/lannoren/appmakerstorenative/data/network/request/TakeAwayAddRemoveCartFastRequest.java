/*
 * Sends one cart change for a take-away product through the Retrofit service and returns the
 * server's reply. The isAdded flag set at construction picks between the add call and the remove
 * call. The API version and app key are read from string resources in the constructor, so a
 * Context is needed only then.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

/**
 * Adds one piece of a product to the gadget's cart on the server, or removes one.
 */
public class TakeAwayAddRemoveCartFastRequest extends RetrofitSpiceRequest<TakeAwayAddToCartResponse, LannorenApi> {

    private String apiVersion;
    private String appUid;

    private long gadgetId;
    private long productId;
    /**
     * True adds one piece and false removes one.
     */
    private boolean isAdded;

    public TakeAwayAddRemoveCartFastRequest(Context context, long gadgetId, long productId, boolean isAdded) {
        super(TakeAwayAddToCartResponse.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.gadgetId = gadgetId;
        this.productId = productId;
        this.isAdded = isAdded;
    }

    @Override
    public TakeAwayAddToCartResponse loadDataFromNetwork() throws Exception {
        // A retried add could put a second piece in the cart.
        setRetryPolicy(null);

        // The add call sends an empty JSON object as its body, while the remove call sends no
        // body.
        return isAdded
                ? getService().addTakeAwayProductToCart(apiVersion, appUid, gadgetId, productId, new JsonObject())
                : getService().removeTakeAwayProductFromCart(apiVersion, appUid, gadgetId, productId);
    }
}
