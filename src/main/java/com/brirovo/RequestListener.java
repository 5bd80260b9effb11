/*
 * Callback for one typed request, receiving either the response or the failure that ended it.
 */
package com.brirovo;

interface RequestListener<T> {
    void onSuccess(T response);

    void onFailure(Throwable t);
}
