package com.zenrotia.data.model.network.opinions;

import java.util.ArrayList;

/**
 * A preset filter of the product opinions list (same shape as the company filter sets).
 */
public class ProductFilterSetModel {
    private String id = "";
    private String title = "";
    private String type = "";
    private ArrayList<CompanyFilterItem> filters = new ArrayList<>();
    private boolean immutable;
    private int counter;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public ArrayList<CompanyFilterItem> getFilters() {
        return filters;
    }

    public boolean getImmutable() {
        return immutable;
    }

    public int getCounter() {
        return counter;
    }
}
