/*
 * Downloads the app's status and publish data, records the status through
 * AppStatusRequest.updateStatus, and only then asks RealmContentManager whether the full content
 * must be refreshed. When a refresh is needed, the AppContent is fetched, handed to
 * RealmContentManager, passed through ConditionalLogicFormEditor.toValues, and flattened by
 * ContentSaveableSaver into one batch of ContentProviderOperations applied to AppProvider. The
 * status is recorded before isNeedUpdate is called, so the update decision comes after the new
 * status is in place.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.entity.AppContent;
import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicFormEditor;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.network.util.ContentSaveableSaver;
import com.lannoren.appmakerstorenative.data.realm.AppPublishData;
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus;
import com.lannoren.appmakerstorenative.managers.RealmContentManager;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import retrofit.RetrofitError;

import roboguice.util.temp.Ln;

public class AppContentRequest extends RetrofitSpiceRequest<AppContent, LannorenApi> {

    /**
     * Built from the class's canonical name, so every instance of this request uses the same cache
     * key.
     */
    public static final String CACHE_KEY = AppContentRequest.class.getCanonicalName();

    private Context context;

    /**
     * Read once from string resources in the constructor and passed as the first two arguments of
     * every API call below.
     */
    private String apiVersion;
    private String appUid;

    public AppContentRequest(Context context) {
        super(AppContent.class, LannorenApi.class);
        this.context = context;
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);
    }

    @Override
    public AppContent loadDataFromNetwork() {
        AppContent appContent = null;

        // This call sits outside the try, so a failure here leaves loadDataFromNetwork and fails
        // the whole request. A failure fetching publish data is only printed, and the status then
        // goes on without publish data.
        RealmAppStatus appStatus = getService().getAppStatusRequest(apiVersion, appUid);
        try {
            AppPublishData appPublishData = getService().getAppPublishData(apiVersion, appUid);
            appStatus.setAppPublishData(appPublishData);
        } catch (RetrofitError error) {
            error.printStackTrace();
        }

        AppStatusRequest.updateStatus(appStatus);

        // When no update is needed the method returns null, so listeners must accept a null
        // result.
        if (RealmContentManager.getInstance().isNeedUpdate()) {
            appContent = getService().getAppContent(apiVersion, appUid);
            processAppContent(appContent);
        }

        return appContent;
    }

    private void processAppContent(AppContent appContent) {
        // The content is given to RealmContentManager and converted by toValues before the rows
        // are built, so the provider batch is built from the converted content.
        RealmContentManager.getInstance().initAppContent(appContent);

        ConditionalLogicFormEditor.toValues(context, appContent);

        try {
            final ArrayList<ContentProviderOperation> operations =
                    new ArrayList<ContentProviderOperation>();

            ContentSaveableSaver saver = new ContentSaveableSaver();
            // The saver appends operations to the list, and applyBatch then runs them against
            // AppProvider in a single call. Any exception is only logged, so a storage failure
            // does not fail the request and the content is still returned.
            saver.saveItemToOperations(appContent, operations);

            context.getContentResolver()
                    .applyBatch(AppProvider.AUTHORITY,
                            operations);
        } catch (Exception e) {
            Ln.e(e, "error storing gadget items for " + AppProvider.AUTHORITY);
        }
    }
}
