/*
 * Sends a code to move a program to its next step and returns the resulting Participation. If the
 * program has an attached gadget, it then fills program.attachedGadgetKey. The key is read from
 * the local gadget table through AppProvider, or, when no row exists, the gadget is downloaded,
 * stored in a provider batch, and its key taken. The Program passed in is changed in place, so the
 * caller sees the key on its own object.
 */
package com.lannoren.appmakerstorenative.data.network.request;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.AppProvider;
import com.lannoren.appmakerstorenative.data.DataStore;
import com.lannoren.appmakerstorenative.data.entity.ConditionalLogicFormEditor;
import com.lannoren.appmakerstorenative.data.entity.program.Participation;
import com.lannoren.appmakerstorenative.data.entity.program.Program;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.network.util.ContentSaveableSaver;
import com.google.gson.JsonObject;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.ArrayList;

import roboguice.util.temp.Ln;

public class ProgramNextStepRequest extends RetrofitSpiceRequest<Participation, LannorenApi> {

    private String apiVersion;
    private String appUid;

    private long addedWidgetId;
    private String code;
    private Program program;

    private Context context;

    public ProgramNextStepRequest(Context context, long addedWidgetId, Program program, String code) {
        super(Participation.class, LannorenApi.class);
        apiVersion = context.getString(R.string.api_version);
        appUid = context.getString(R.string.api_key);

        this.addedWidgetId = addedWidgetId;
        this.code = code;
        this.program = program;

        this.context = context;
    }

    @Override
    public Participation loadDataFromNetwork() throws Exception {
        // Clearing the retry policy means RoboSpice does not repeat the step call after a failure.
        setRetryPolicy(null);

        JsonObject body = new JsonObject();
        body.addProperty("code", code);

        // If this call throws, the exception leaves the method and the gadget lookup below does
        // not run.
        Participation participation = getService().moveProgramToNextStep(
                apiVersion, appUid, addedWidgetId, program.id, body);

        // attachedGadgetId is a boxed Long: null means no gadget is attached. Otherwise it is
        // unboxed for getGadgetKey and used as the row _id.
        if (program.attachedGadgetId != null) {
            String key = getGadgetKey(program.attachedGadgetId);
            if (key != null) {
                program.attachedGadgetKey = key;
            } else {
                // the attached gadget is not stored locally yet: fetch and store it
                try {
                    DataStore.Gadget gadget = getService().getGadget(
                            apiVersion, appUid, String.valueOf(program.attachedGadgetId));
                    ConditionalLogicFormEditor.toValues(context, gadget);

                    final ArrayList<ContentProviderOperation> operations =
                            new ArrayList<ContentProviderOperation>();

                    // Unlike AppContentRequest, the saver here is given the gadget id it is saving
                    // for.
                    ContentSaveableSaver saver = new ContentSaveableSaver(program.attachedGadgetId);
                    saver.saveItemToOperations(gadget, operations);

                    context.getContentResolver().applyBatch(
                            AppProvider.AUTHORITY, operations);
                    // Set only after applyBatch succeeds. If the download or the storing throws,
                    // the error is only logged, the key stays unset, and the participation is
                    // still returned.
                    program.attachedGadgetKey = gadget.getKey();
                } catch (Exception e) {
                    Ln.e(e, "error storing gadget item for " + AppProvider.AUTHORITY);
                }
            }
        }

        return participation;
    }

    /**
     * Looks up the gadget row whose _id equals gadgetId through the no-notify content URI and
     * returns the key column of the first row. It returns null when the cursor is null or has no
     * rows. The cursor is closed whenever it was returned.
     */
    private String getGadgetKey(long gadgetId) {
        ContentResolver resolver = context.getContentResolver();

        String key = null;
        Cursor cursor = resolver.query(AppProvider.contentUriNoNotify("gadget"),
                new String[]{"key"}, "_id=?",
                new String[]{String.valueOf(gadgetId)}, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                key = cursor.getString(cursor.getColumnIndex("key"));
            }
            cursor.close();
        }

        return key;
    }
}
