/*
 * Declares the app's HTTP endpoints for Retrofit: each method maps to one GET, POST or DELETE,
 * with its path values put into the URL and the JSON answer read into the return type. A call that
 * fails throws RetrofitError, which AppSpiceManager.ErrorRequestListener sorts into onNoNetwork or
 * onRequestFailure with the status and an ErrorResponse.
 */
package com.lannoren.appmakerstorenative.data.network;

import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse;
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.InfoRating;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.google.gson.JsonObject;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The app's API, called through Retrofit 1.9. Every path starts with the API version and the
 * app's uid (the api_version and api_key strings). A null @Query value leaves its parameter out.
 */
public interface LannorenApi {

    /**
     * The answer is read straight into RealmAppStatus, a Realm model class.
     */
    @GET("/{version}/apps/{app}/status")
    RealmAppStatus getAppStatusRequest(@Path("version") String apiVersion, @Path("app") String appUid);

    @GET("/{version}/apps/{app}/publish_data")
    AppPublishData getAppPublishData(@Path("version") String apiVersion, @Path("app") String appUid);

    /**
     * AppContent keeps its gadgets as raw JSON, parsed later into DataStore.Gadget or RealmGadget.
     */
    @GET("/{version}/apps/{app}/content")
    AppContent getAppContent(@Path("version") String apiVersion, @Path("app") String appUid);

    /**
     * gadgetId is a String here and a long in the other calls; both end up as the same text in the
     * path.
     */
    @GET("/{version}/apps/{app}/gadgets/{gadget}")
    DataStore.Gadget getGadget(@Path("version") String apiVersion, @Path("app") String appUid,
                               @Path("gadget") String gadgetId);

    /**
     * The body holds the rating under "rating".
     */
    @POST("/{version}/apps/{app}/gadgets/{gadget}/ratings")
    InfoRating createRating(@Path("version") String apiVersion, @Path("app") String appUid,
                            @Path("gadget") long gadgetId, @Body JsonObject body);

    /**
     * The body holds the step's "code".
     */
    @POST("/{version}/apps/{app}/gadgets/{gadget}/programs/{program}/next_step")
    Participation moveProgramToNextStep(@Path("version") String apiVersion, @Path("app") String appUid,
                                        @Path("gadget") long gadgetId, @Path("program") long programId,
                                        @Body JsonObject body);

    /**
     * categoryId is boxed, so it can be null and dropped; page and per_page are primitives and are
     * always sent.
     */
    @GET("/{version}/apps/{app}/gadgets/{gadget}/take_away/items")
    RealmTakeAwayItem.TakeAwayGadgetItemWrapper getTakeAwayGadgetItems(
            @Path("version") String apiVersion, @Path("app") String appUid, @Path("gadget") long gadgetId,
            @Query("category_id") Long categoryId, @Query("page") int page, @Query("per_page") int itemsCount,
            @Query("search") String searchQuery, @Query("search_scope") String searchScope,
            @Query("element_type") String elementType);

    /**
     * sequenceType is "next" or "prev".
     */
    @GET("/{version}/apps/{app}/gadgets/{gadget}/take_away/categories/{category}/{sequence}")
    RealmTakeAwayItem getTakeAwayNextCategoryItems(@Path("version") String apiVersion, @Path("app") String appUid,
                                                   @Path("gadget") long gadgetId, @Path("category") long categoryId,
                                                   @Path("sequence") String sequenceType);

    /**
     * This POST and the DELETE below share one path, so only the HTTP method tells an add from a
     * remove; the answer counts the pieces changed.
     */
    @POST("/{version}/apps/{app}/gadgets/{gadget}/take_away/products/{product}/cart")
    TakeAwayAddToCartResponse addTakeAwayProductToCart(@Path("version") String apiVersion, @Path("app") String appUid,
                                                       @Path("gadget") long gadgetId, @Path("product") long productId,
                                                       @Body JsonObject body);

    /**
     * No body: the product to remove is named by the path alone.
     */
    @DELETE("/{version}/apps/{app}/gadgets/{gadget}/take_away/products/{product}/cart")
    TakeAwayAddToCartResponse removeTakeAwayProductFromCart(@Path("version") String apiVersion, @Path("app") String appUid,
                                                            @Path("gadget") long gadgetId, @Path("product") long productId);

    /**
     * Returns the gadget's whole cart, with its lines and tax settings together.
     */
    @GET("/{version}/apps/{app}/gadgets/{gadget}/take_away/cart")
    TakeAwayOrder getTakeAwayCart(@Path("version") String apiVersion, @Path("app") String appUid,
                                  @Path("gadget") long gadgetId);

    /**
     * Returns the raw Response, so no body is parsed; the call succeeded when no RetrofitError is
     * thrown.
     */
    @DELETE("/{version}/apps/{app}/gadgets/{gadget}/take_away/cart/{type}/{item}")
    Response removeTakeAwayCartItem(@Path("version") String apiVersion, @Path("app") String appUid,
                                    @Path("gadget") long gadgetId, @Path("type") String itemType,
                                    @Path("item") long itemId);
}
