/*
 * Exposes a Retrofit response's raw error body, and declares an error model whose status code and
 * message are read through accessor methods.
 */
package com.brirovo.utilities;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ErrorUtils {
    public static ResponseBody parseError(Response<?> response) {
        return response.errorBody();
    }

    public static class APIError {

        private int statusCode;
        private String message;

        public APIError() {
        }

        public int status() {
            return statusCode;
        }

        public String message() {
            return message;
        }
    }
}
