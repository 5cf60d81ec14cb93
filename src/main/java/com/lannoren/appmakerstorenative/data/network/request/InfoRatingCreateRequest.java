/*
 * Posts a new rating for an added gadget and returns the InfoRating the server answers with. The
 * rating is turned into a Gson tree in the constructor and wrapped as {"rating": {...}}, so
 * changes made to the InfoRating object after construction are not sent.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class InfoRatingCreateRequest extends RetrofitSpiceRequest<InfoRating , LannorenApi> {

    private JsonObject body;

    private Context context;
    private long addedGadgetId;
    private String apiVersion;
    private String appUid;

    public InfoRatingCreateRequest(Context context, long addedGadgetId, InfoRating rating) {
        super(InfoRating.class, LannorenApi.class);
        this.context = context;
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.addedGadgetId = addedGadgetId;

        body = new JsonObject();
        // The tree uses InfoRating's SerializedName keys, for example created_at and
        // information_data_id.
        body.add("rating", new Gson().toJsonTree(rating));
    }

    @Override
    public InfoRating loadDataFromNetwork() throws Exception {
        return getService().createRating(apiVersion, appUid, addedGadgetId, body);
    }
}
