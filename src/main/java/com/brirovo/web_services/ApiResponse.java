package com.brirovo.web_services;

import retrofit2.Response;

/**
 * Receives the answer of an API call, tagged with the call it belongs to.
 */
public interface ApiResponse {
    void onSuccess(Response res, ApiResponseEnum apiResponseEnum);

    void onFailure(Throwable res, ApiResponseEnum apiResponseEnum);
}
