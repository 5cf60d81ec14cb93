package com.lannoren.appmakerstorenative.data.network;

import android.content.Context;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.utils.Toaster;

/**
 * A request listener that shows the error of a failure, or that there is no network, in a toast.
 */
public class BaseErrorRequestListener<T> extends AppSpiceManager.ErrorRequestListener<T> {

    private final Context context;

    public BaseErrorRequestListener(Context context) {
        this.context = context;
    }

    @Override
    public void onRequestFailure(int errorCode, ErrorResponse errorResponse) {
        Toaster.showError(context, errorResponse.error.message);
    }

    @Override
    public void onNoNetwork() {
        Toaster.showError(context, R.string.error_no_network);
    }

    @Override
    public void onRequestSuccess(T result) {
    }
}
