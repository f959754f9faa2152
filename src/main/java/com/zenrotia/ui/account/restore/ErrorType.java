/*
 * A failure goes in through getType, which wraps either a NetworkError or nothing. Callers then
 * query the result through isNetworkError, getNetworkError and getNetworkReason.
 */
package com.zenrotia.ui.account.restore;

import com.zenrotia.data.error.NoNetworkException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Sorts a request failure: no connection and server-side (5xx) failures are network errors,
 * everything else (4xx replies included) is left to the caller.
 */
public class ErrorType {

    private final BaseError<?> mError;

    private ErrorType(BaseError<?> error) {
        mError = error;
    }

    public static ErrorType getType(Throwable throwable) {
        // Either type becomes NO_CONNECTION, which carries no reason and no status code.
        if (throwable instanceof NoNetworkException || throwable instanceof IOException) {
            return new ErrorType(new NetworkError(NetworkError.Type.NO_CONNECTION));
        }
        if (throwable instanceof HttpException && ((HttpException) throwable).code() >= 500) {
            int code = ((HttpException) throwable).code();
            // For example, 503 gives SERVICE_UNAVAILABLE, while 500 or 502 give
            // INTERNAL_SERVER_ERROR.
            NetworkError.Type type = code == 503
                    ? NetworkError.Type.SERVICE_UNAVAILABLE
                    : NetworkError.Type.INTERNAL_SERVER_ERROR;
            // The status code is kept with the type, and the reason is left empty.
            return new ErrorType(new NetworkError(type, "", code));
        }
        // With a null error, isNetworkError is false, getNetworkError returns null and
        // getNetworkReason returns an empty string.
        return new ErrorType(null);
    }

    public boolean isNetworkError() {
        return mError instanceof NetworkError;
    }

    public NetworkError.Type getNetworkError() {
        return isNetworkError() ? ((NetworkError) mError).getError() : null;
    }

    public String getNetworkReason() {
        // A null reason is turned into an empty string, so this method never returns null.
        if (isNetworkError() && ((NetworkError) mError).getReason() != null) {
            return ((NetworkError) mError).getReason();
        }
        return "";
    }
}
