package com.octo.android.robospice.exception;

import com.octo.android.robospice.persistence.exception.SpiceException;

/**
 * Stand-in for RoboSpice's NoNetworkException: the request was not run because no network is
 * connected.
 */
public class NoNetworkException extends SpiceException {

    public NoNetworkException() {
        super("Network is not available");
    }
}
