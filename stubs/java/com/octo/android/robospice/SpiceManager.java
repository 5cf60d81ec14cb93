package com.octo.android.robospice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.octo.android.robospice.exception.NoNetworkException;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Stand-in for RoboSpice's SpiceManager (RoboSpice is not served by any registry): runs each
 * request off the main thread, retrying as its retry policy says, and delivers the result or the
 * failure to its listener on the main thread. Retrofit requests get their service from a Retrofit
 * 1.9 RestAdapter with Gson on getServerUrl(). Without a connected network a request fails with
 * NoNetworkException before it runs. After shouldStop, results reach no listener.
 */
public class SpiceManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;
    private Context context;
    private RestAdapter restAdapter;

    public synchronized void start(Context context) {
        this.context = context.getApplicationContext();
        executor = Executors.newSingleThreadExecutor();
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(getServerUrl(this.context))
                .setConverter(new GsonConverter(new Gson()))
                .build();
    }

    public synchronized void shouldStop() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    public synchronized boolean isStarted() {
        return executor != null;
    }

    /**
     * The base URL of the Retrofit services; the app's SpiceManager says where its API is.
     */
    protected String getServerUrl(Context context) {
        throw new IllegalStateException("no server url for Retrofit requests");
    }

    public synchronized <T> void execute(final SpiceRequest<T> request, final RequestListener<T> listener) {
        if (executor == null) {
            throw new IllegalStateException("SpiceManager is not started");
        }
        if (request instanceof RetrofitSpiceRequest) {
            RetrofitSpiceRequest<T, Object> retrofitRequest = (RetrofitSpiceRequest<T, Object>) request;
            retrofitRequest.setService(restAdapter.create(retrofitRequest.getRetrofitedInterfaceClass()));
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                SpiceException failure = null;
                if (!isNetworkAvailable()) {
                    failure = new NoNetworkException();
                } else {
                    for (int attempt = 0; ; attempt++) {
                        try {
                            result = request.loadDataFromNetwork();
                            failure = null;
                            break;
                        } catch (Exception e) {
                            failure = new SpiceException(e);
                            if (request.getRetryPolicy() == null || attempt >= request.getRetryPolicy().getRetryCount()) {
                                break;
                            }
                        }
                    }
                }
                deliver(listener, result, failure);
            }
        });
    }

    private <T> void deliver(final RequestListener<T> listener, final T result, final SpiceException failure) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // a stopped manager tells no listener, as its activity may be gone
                if (listener == null || !isStarted()) {
                    return;
                }
                if (failure != null) {
                    listener.onRequestFailure(failure);
                } else {
                    listener.onRequestSuccess(result);
                }
            }
        });
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
