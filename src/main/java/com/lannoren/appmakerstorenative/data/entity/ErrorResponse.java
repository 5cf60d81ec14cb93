package com.lannoren.appmakerstorenative.data.entity;

/**
 * Body of a failed API call: {"error": {"message": "..."}}.
 */
public class ErrorResponse {

    public Error error;

    public ErrorResponse() {
    }

    /**
     * For failures that come with no body of this shape.
     */
    public ErrorResponse(String message) {
        error = new Error();
        error.message = message;
    }

    public static class Error {
        public String message;
    }
}
