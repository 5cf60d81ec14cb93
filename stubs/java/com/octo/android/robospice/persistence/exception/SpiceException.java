package com.octo.android.robospice.persistence.exception;

/**
 * Stand-in for RoboSpice's SpiceException: a failed request, with what made it fail as its cause.
 */
public class SpiceException extends Exception {

    public SpiceException(String message) {
        super(message);
    }

    public SpiceException(Throwable cause) {
        super(cause);
    }
}
