/*
 * Wraps a success flag, readable through isSuccess or getStatus, around one page of opinions that
 * starts as an empty result.
 */
package com.zenrotia.data.model.network.opinions;

/**
 * Answer of the product opinions list request.
 */
public class ProductOpinionsResponse {
    private boolean status;
    private ProductOpinionsResult result = new ProductOpinionsResult();

    public boolean isSuccess() {
        return status;
    }

    public boolean getStatus() {
        return status;
    }

    public ProductOpinionsResult getResult() {
        return result;
    }
}
