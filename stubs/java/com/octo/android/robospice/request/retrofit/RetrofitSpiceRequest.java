package com.octo.android.robospice.request.retrofit;

import com.octo.android.robospice.request.SpiceRequest;

/**
 * Stand-in for RoboSpice's Retrofit request: the SpiceManager hands it the Retrofit service of
 * its interface before it runs, and loadDataFromNetwork calls that service through getService().
 */
public abstract class RetrofitSpiceRequest<T, R> extends SpiceRequest<T> {

    private final Class<R> retrofitedInterfaceClass;
    private R service;

    public RetrofitSpiceRequest(Class<T> clazz, Class<R> retrofitedInterfaceClass) {
        super(clazz);
        this.retrofitedInterfaceClass = retrofitedInterfaceClass;
    }

    public Class<R> getRetrofitedInterfaceClass() {
        return retrofitedInterfaceClass;
    }

    public void setService(R service) {
        this.service = service;
    }

    public R getService() {
        return service;
    }
}
