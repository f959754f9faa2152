/*
 * Wraps a success flag, readable through either isSuccess or getStatus, around one
 * ProductFiltersResult.
 */
package com.zenrotia.data.model.network.opinions;

/**
 * Answer of the product opinion filters request.
 */
public class ProductFiltersResponse {
    private boolean status;
    /**
     * Starts as an empty result instead of null, so getResult has a value before any field is
     * filled.
     */
    private ProductFiltersResult result = new ProductFiltersResult();

    public boolean isSuccess() {
        return status;
    }

    public boolean getStatus() {
        return status;
    }

    public ProductFiltersResult getResult() {
        return result;
    }
}
