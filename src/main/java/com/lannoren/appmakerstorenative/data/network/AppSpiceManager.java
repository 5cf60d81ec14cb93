package com.lannoren.appmakerstorenative.data.network;

import android.content.Context;
import android.preference.PreferenceManager;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.exception.NoNetworkException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import retrofit.RetrofitError;

/**
 * Runs the app's API requests. The API's base URL is the "api_base_url" setting of the default
 * shared preferences, or the api_base_url string when it isn't set.
 */
public class AppSpiceManager extends SpiceManager {

    public static final String PREF_API_BASE_URL = "api_base_url";

    @Override
    protected String getServerUrl(Context context) {
        return getApiBaseUrl(context);
    }

    public static String getApiBaseUrl(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(PREF_API_BASE_URL, context.getString(R.string.api_base_url));
    }

    /**
     * Tells a failure apart: no connection to the API gives onNoNetwork; any other failure gives
     * onRequestFailure with the HTTP status (0 without a response) and the error read from the
     * body, or one holding the failure's message.
     */
    public static abstract class ErrorRequestListener<T> implements RequestListener<T> {

        @Override
        public final void onRequestFailure(SpiceException spiceException) {
            Throwable cause = spiceException.getCause();
            RetrofitError error = cause instanceof RetrofitError ? (RetrofitError) cause : null;
            if (spiceException instanceof NoNetworkException
                    || (error != null && error.getKind() == RetrofitError.Kind.NETWORK)) {
                onNoNetwork();
                return;
            }
            ErrorResponse errorResponse = null;
            int status = 0;
            if (error != null && error.getResponse() != null) {
                status = error.getResponse().getStatus();
                try {
                    errorResponse = (ErrorResponse) error.getBodyAs(ErrorResponse.class);
                } catch (RuntimeException notAnErrorBody) {
                    // the message below stands in
                }
            }
            if (errorResponse == null || errorResponse.error == null) {
                errorResponse = new ErrorResponse(String.valueOf(cause != null ? cause.getMessage() : spiceException.getMessage()));
            }
            onRequestFailure(status, errorResponse);
        }

        public abstract void onRequestFailure(int errorCode, ErrorResponse errorResponse);

        public abstract void onNoNetwork();
    }
}
