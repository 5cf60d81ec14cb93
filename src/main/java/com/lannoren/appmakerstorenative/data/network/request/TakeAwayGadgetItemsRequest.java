/*
 * Fetches one page of take-away items for a widget, filtered by category, search text and element
 * type. An empty search string and a category id of 0 are left as null, so those filters are sent
 * as null. A non-empty search adds the scope "all_levels" to the call. The short constructor loads
 * the first page of "items" with no search and a chosen page size.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.realm.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.utils.EndlessRecyclerViewScrollListener;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

public class TakeAwayGadgetItemsRequest extends RetrofitSpiceRequest<RealmTakeAwayItem.TakeAwayGadgetItemWrapper, LannorenApi> {

    /**
     * Default page size, used unless the short constructor supplies another count.
     */
    public static final int ITEMS_PER_PAGE = 20;

    private String apiVersion;
    private String appUid;

    private long widgetId;
    private Long categoryId;
    private int page;
    private int itemsCount = ITEMS_PER_PAGE;
    private String searchQuery;
    private String elementType;

    public TakeAwayGadgetItemsRequest(Context context, long widgetId, Long categoryId, int page,
                                      String searchQuery, String elementType) {
        super(RealmTakeAwayItem.TakeAwayGadgetItemWrapper.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.widgetId = widgetId;
        this.page = page;
        if (!TextUtils.isEmpty(searchQuery)) {
            this.searchQuery = searchQuery;
        }
        this.elementType = elementType;

        // Example: a categoryId of 0L leaves the field null, so it is sent exactly as if no
        // category were given.
        if (categoryId != null && categoryId != 0L) {
            this.categoryId = categoryId;
        }
    }

    /**
     * Starts at EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX with no search and element
     * type "items", then replaces the default page size with itemsCount.
     */
    public TakeAwayGadgetItemsRequest(Context context, long widgetId, Long categoryId, int itemsCount) {
        this(context, widgetId, categoryId, EndlessRecyclerViewScrollListener.STARTING_PAGE_INDEX, null, "items");
        this.itemsCount = itemsCount;
    }

    @Override
    public RealmTakeAwayItem.TakeAwayGadgetItemWrapper loadDataFromNetwork() throws Exception {
        // Retries are disabled, so a failed page load is reported once and not repeated by
        // RoboSpice.
        setRetryPolicy(null);

        String searchScope = null;
        // The scope is sent only together with a search query. Without a query both are null.
        if (!TextUtils.isEmpty(searchQuery)) {
            searchScope = "all_levels";
        }
        return getService().getTakeAwayGadgetItems(
                apiVersion, appUid, widgetId, categoryId, page, itemsCount, searchQuery, searchScope, elementType);
    }
}
