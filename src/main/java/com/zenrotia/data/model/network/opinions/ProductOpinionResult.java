/*
 * Pairs one opinion with its comments; both start as empty objects, a default ProductOpinionModel
 * and an empty list, rather than null.
 */
package com.zenrotia.data.model.network.opinions;

import java.util.ArrayList;

/**
 * One product opinion with its comments.
 */
public class ProductOpinionResult {
    private ProductOpinionModel opinion = new ProductOpinionModel();
    private ArrayList<ProductOpinionCommentModel> comments = new ArrayList<>();

    public ProductOpinionModel getOpinion() {
        return opinion;
    }

    public ArrayList<ProductOpinionCommentModel> getComments() {
        return comments;
    }
}
