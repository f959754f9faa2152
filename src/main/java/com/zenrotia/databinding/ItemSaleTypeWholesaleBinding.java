/*
 * Binds a wholesale price row: a LinearLayout root with a TextView used to remove the price and
 * two MaterialEditText fields for measure and price. The inflate overloads create the view tree,
 * attach it only on request, and pass it to bind. bind resolves the three children by ID in field
 * order and stops at the first absent one with a NullPointerException naming its ID. The root cast
 * runs last, so a non-LinearLayout root is reported only once all children are found.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * ViewBinding file for item_sale_type_wholesale.xml layout.
 */
public final class ItemSaleTypeWholesaleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonRemoveWholesalePrice;

    @NonNull
    public final MaterialEditText editWholesaleMeasure;

    @NonNull
    public final MaterialEditText editWholesalePriceCurrency;

    /**
     * Private, so a binding is created only through bind with all three children already checked.
     */
    private ItemSaleTypeWholesaleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonRemoveWholesalePrice, @NonNull MaterialEditText editWholesaleMeasure,
            @NonNull MaterialEditText editWholesalePriceCurrency) {
        this.rootView = rootView;
        this.buttonRemoveWholesalePrice = buttonRemoveWholesalePrice;
        this.editWholesaleMeasure = editWholesaleMeasure;
        this.editWholesalePriceCurrency = editWholesalePriceCurrency;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaleTypeWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaleTypeWholesaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the parent is still used for layout
        // params.
        View root = inflater.inflate(R.layout.item_sale_type_wholesale, parent, false);
        // If attachToParent is true, the parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaleTypeWholesaleBinding bind(@NonNull View rootView) {
        // The result is cast to the assignment type, so a view with this ID of another class
        // throws ClassCastException instead of reaching the null check.
        TextView buttonRemoveWholesalePrice = ViewBindings.findChildViewById(rootView,
                R.id.buttonRemoveWholesalePrice);
        if (buttonRemoveWholesalePrice == null) {
            String missingId = rootView.getResources().getResourceName(R.id.buttonRemoveWholesalePrice);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        MaterialEditText editWholesaleMeasure = ViewBindings.findChildViewById(rootView,
                R.id.editWholesaleMeasure);
        if (editWholesaleMeasure == null) {
            String missingId = rootView.getResources().getResourceName(R.id.editWholesaleMeasure);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checked last among the children, so if several IDs are missing only the earliest in this
        // order is named.
        MaterialEditText editWholesalePriceCurrency = ViewBindings.findChildViewById(rootView,
                R.id.editWholesalePriceCurrency);
        if (editWholesalePriceCurrency == null) {
            String missingId = rootView.getResources().getResourceName(R.id.editWholesalePriceCurrency);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of another type throws ClassCastException here, after all child checks have
        // passed.
        return new ItemSaleTypeWholesaleBinding((LinearLayout) rootView, buttonRemoveWholesalePrice,
                editWholesaleMeasure, editWholesalePriceCurrency);
    }
}
