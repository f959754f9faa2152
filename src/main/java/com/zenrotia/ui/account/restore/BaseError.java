package com.zenrotia.ui.account.restore;

/**
 * An error of one kind, given by a value of the type's own enum.
 */
public class BaseError<T> {

    private final T mError;

    public BaseError(T error) {
        mError = error;
    }

    public T getError() {
        return mError;
    }
}
