/*
 * Binds the custom-sum payment row, whose RelativeLayout root also serves as llBorderCustom, with
 * a MaterialEditText for the sum and a caption TextView. inflate builds the tree unattached,
 * optionally adds it to the parent, then hands it to bind. bind resolves each child by ID in field
 * order and throws on the first one absent. The root must be a RelativeLayout, or the casts throw
 * ClassCastException.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * ViewBinding file for item_prosale_custom_sum_payments.xml layout.
 */
public final class ItemProsaleCustomSumPaymentsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView; both point at the layout's root.
     */
    @NonNull
    public final RelativeLayout llBorderCustom;

    @NonNull
    public final MaterialEditText teCustomSum;

    @NonNull
    public final TextView tvProSaleCustomText;

    private ItemProsaleCustomSumPaymentsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout llBorderCustom, @NonNull MaterialEditText teCustomSum,
            @NonNull TextView tvProSaleCustomText) {
        this.rootView = rootView;
        this.llBorderCustom = llBorderCustom;
        this.teCustomSum = teCustomSum;
        this.tvProSaleCustomText = tvProSaleCustomText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProsaleCustomSumPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProsaleCustomSumPaymentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view twice when attachToParent is true.
        View root = inflater.inflate(R.layout.item_prosale_custom_sum_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProsaleCustomSumPaymentsBinding bind(@NonNull View rootView) {
        // The root view itself is the llBorderCustom layout
        RelativeLayout llBorderCustom = (RelativeLayout) rootView;

        // The lookup result takes the type of the assignment target, so a view with this ID that
        // is not a MaterialEditText throws ClassCastException instead of reaching the null check.
        MaterialEditText teCustomSum = ViewBindings.findChildViewById(rootView, R.id.teCustomSum);
        if (teCustomSum == null) {
            String missingId = rootView.getResources().getResourceName(R.id.teCustomSum);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when teCustomSum was found; if both views are absent, only teCustomSum's ID
        // appears in the message.
        TextView tvProSaleCustomText = ViewBindings.findChildViewById(rootView, R.id.tvProSaleCustomText);
        if (tvProSaleCustomText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvProSaleCustomText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemProsaleCustomSumPaymentsBinding((RelativeLayout) rootView, llBorderCustom, teCustomSum,
                tvProSaleCustomText);
    }
}
