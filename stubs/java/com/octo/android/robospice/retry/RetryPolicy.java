package com.octo.android.robospice.retry;

/**
 * Stand-in for RoboSpice's retry policy: how many more times a failed request is run.
 */
public class RetryPolicy {

    private final int retryCount;

    public RetryPolicy(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
