package com.octo.android.robospice.request;

import com.octo.android.robospice.retry.RetryPolicy;

/**
 * Stand-in for RoboSpice's SpiceRequest: the work a SpiceManager runs off the main thread. A
 * failed request is tried again up to its retry policy's count (3 by default); null means once.
 */
public abstract class SpiceRequest<RESULT> {

    private final Class<RESULT> resultType;
    private RetryPolicy retryPolicy = new RetryPolicy(3);

    public SpiceRequest(Class<RESULT> resultType) {
        this.resultType = resultType;
    }

    public abstract RESULT loadDataFromNetwork() throws Exception;

    public Class<RESULT> getResultType() {
        return resultType;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public void setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }
}
