/*
 * Wraps a success flag, readable as isSuccess or getStatus, around the details result, which
 * starts as an empty ProductOpinionResult.
 */
package com.zenrotia.data.model.network.opinions;

/**
 * Answer of the product opinion details request.
 */
public class ProductOpinionResponse {
    private boolean status;
    private ProductOpinionResult result = new ProductOpinionResult();

    public boolean isSuccess() {
        return status;
    }

    public boolean getStatus() {
        return status;
    }

    public ProductOpinionResult getResult() {
        return result;
    }
}
