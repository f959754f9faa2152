/*
 * Holds the list of product filter sets in filter_set, which starts as an empty list rather than
 * null.
 */
package com.zenrotia.data.model.network.opinions;

import java.util.ArrayList;

/**
 * The product opinion filter sets.
 */
public class ProductFiltersResult {
    private ArrayList<ProductFilterSetModel> filter_set = new ArrayList<>();

    public ArrayList<ProductFilterSetModel> getFilter_set() {
        return filter_set;
    }
}
