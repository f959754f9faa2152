/*
 * Turns any Throwable from a network call into an HttpRespAuthModel whose first argument is always
 * true, plus a user-facing message and, for HTTP failures, the status code. For 400 and 403 the
 * error body is read and parsed as JSON to get a message and form errors. Other statuses and
 * non-HTTP failures get localized texts from string resources, reached through a Context injected
 * by Koin. Each path reports to Crashlytics before returning, and an exception while building the
 * result falls back to the error_title text.
 */
package com.zenrotia.data.model.network;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.zenrotia.R;
import com.zenrotia.data.model.network.orders.SaveFormErrorsModel;

import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

public class NetworkErrorHandler {
    private static final String TAG = NetworkErrorHandler.class.getSimpleName();

    /**
     * Koin resolves this only on the first getValue call, so creating the handler does not need
     * Koin started, but any branch that reads a string resource does.
     */
    private final Lazy<Context> context = KoinJavaComponent.inject(Context.class);

    /**
     * Exceptions raised while building the result are caught by the outer catch and turned into
     * the error_title result; httpCode stays -1 for any throwable that is not an HttpException.
     */
    public HttpRespAuthModel errorHandler(Throwable e) {
        String errorMessage = null;
        SaveFormErrorsModel saveFormErrorsModel = null;
        int httpCode = -1;

        try {
            if (e instanceof HttpException) {
                httpCode = ((HttpException) e).code();
                switch (httpCode) {
                    case 400:
                    case 403:
                        // Throws NullPointerException when the response or its error body is
                        // absent, which lands in the outer catch; the body can only be read once,
                        // so the text is kept in errorsString and reused.
                        String errorsString = Objects.requireNonNull(Objects.requireNonNull(((HttpException) e).response()).errorBody()).string();
                        // The raw body is used as the message unless the parsed error gives a better one
                        errorMessage = errorsString;
                        try {
                            // An empty body parses to null, so the getError call below throws and
                            // the catch keeps the raw body as the message.
                            HttpRespError httpRespError = new Gson().fromJson(errorsString, HttpRespError.class);
                            // error takes priority over reason, and each is skipped when null or
                            // empty.
                            if (httpRespError.getError() != null && !httpRespError.getError().isEmpty()) {
                                errorMessage = httpRespError.getError();
                            } else if (httpRespError.getReason() != null && !httpRespError.getReason().isEmpty()) {
                                errorMessage = httpRespError.getReason();
                            }
                            // A non-empty errors list replaces error or reason; for example ["a",
                            // "b"] builds a, newline, b, newline, and the last newline is then cut
                            // off, leaving the two entries joined by one newline.
                            if (httpRespError.getErrors() != null && !httpRespError.getErrors().isEmpty()) {
                                StringBuilder errorsStringBuilder = new StringBuilder();
                                for (String err : httpRespError.getErrors()) {
                                    errorsStringBuilder.append(err).append("\n");
                                }
                                errorMessage = errorsStringBuilder.toString();
                                errorMessage = errorMessage.length() == 0 ? "" : errorMessage.substring(0, errorMessage.length() - 1);
                            }
                            // Read from the JSON whichever field supplied the message; it stays
                            // null when the JSON has no form_errors.
                            saveFormErrorsModel = httpRespError.getForm_errors();
                        } catch (Exception ignored) {
                            // A parse failure is only logged: errorMessage keeps the raw body and
                            // saveFormErrorsModel stays null.
                            Log.e(TAG, "errorHandler >>> " + ignored.getMessage());
                        }
                        break;
                    case 404:
                        errorMessage = "Error 404; Not Found  bad Path";
                        break;
                    default:
                        // Example: status 500 gives the something_wrong text followed by " (500)";
                        // 401, 429 and 504 also land here, but the switch below replaces their
                        // text.
                        errorMessage = context.getValue().getString(R.string.something_wrong) + " (" + httpCode + ")";
                        break;
                }
            } else {
                // No status suffix here; the second switch reaches its default branch for the -1
                // code.
                errorMessage = context.getValue().getString(R.string.something_wrong);
                httpCode = -1;
            }

            if (errorMessage != null) {
                // A failure inside Crashlytics is only logged, so reporting does not change the
                // returned model.
                try {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Exception ignored) {
                    Log.e(TAG, "logException >>> " + ignored.getMessage());
                }

                // Only 400 and 403 keep the parsed message and form errors. 401, 504 and 429 use
                // fixed strings. Every other code, including 404 and -1, returns the message
                // prepared above.
                switch (httpCode) {
                    case 400:
                    case 403:
                        // The only return that passes the parsed form errors on.
                        return new HttpRespAuthModel(true, errorMessage, saveFormErrorsModel, httpCode);
                    case 401:
                        return new HttpRespAuthModel(true, context.getValue().getString(R.string.auth_failed_txt), httpCode);
                    case 504:
                        return new HttpRespAuthModel(true, context.getValue().getString(R.string.gateway_timeout_txt), httpCode);
                    case 429:
                        return new HttpRespAuthModel(true, context.getValue().getString(R.string.error429), httpCode);
                    default:
                        return new HttpRespAuthModel(true, errorMessage, httpCode);
                }
            } else {
                try {
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (Exception ignored) {
                    Log.e(TAG, "logException >>> " + ignored.getMessage());
                }
                if (e.getMessage() != null) {
                    return new HttpRespAuthModel(true, e.getMessage());
                } else {
                    return new HttpRespAuthModel(true, context.getValue().getString(R.string.error_title));
                }
            }
        } catch (Exception ex) {
            // Reports ex, the exception thrown while building the result, rather than the original
            // e.
            try {
                FirebaseCrashlytics.getInstance().recordException(ex);
            } catch (Exception ignored) {
                Log.e(TAG, "logException >>> " + ignored.getMessage());
            }
            Log.e(TAG, "errorHandler >>> " + ex.getMessage());
            // Uses the two-argument constructor, so no status code is passed.
            return new HttpRespAuthModel(true, context.getValue().getString(R.string.error_title));
        }
    }
}
