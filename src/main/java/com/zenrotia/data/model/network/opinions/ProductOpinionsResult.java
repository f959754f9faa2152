/*
 * Holds one page of opinions with its pagination; pagination starts as a new OpinionsPagination
 * whose lastPage is 1, and the list starts empty.
 */
package com.zenrotia.data.model.network.opinions;

import java.util.ArrayList;

/**
 * One page of product opinions.
 */
public class ProductOpinionsResult {
    private OpinionsPagination pagination = new OpinionsPagination();
    private ArrayList<ProductOpinionModel> opinions = new ArrayList<>();

    public OpinionsPagination getPagination() {
        return pagination;
    }

    public ArrayList<ProductOpinionModel> getOpinions() {
        return opinions;
    }
}
