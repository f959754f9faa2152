/*
 * Binds a tariff detail row: a ConstraintLayout root holding an AppCompatImageView for
 * availability and an AppCompatTextView title. The inflate overloads build the tree, attach it
 * only on request, and hand it to bind. bind finds ivIsAvailable and then tvTitle by ID and throws
 * on the first one missing, so a returned binding always has both views.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * ViewBinding file for item_tariff_details.xml layout.
 */
public final class ItemTariffDetailsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIsAvailable;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemTariffDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivIsAvailable, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivIsAvailable = ivIsAvailable;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTariffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTariffDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so the view is added at most once, by the addView call below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_tariff_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTariffDetailsBinding bind(@NonNull View rootView) {
        // The assignment casts the found view, so a view with this ID that is not an
        // AppCompatImageView throws ClassCastException instead of the null check.
        AppCompatImageView ivIsAvailable = ViewBindings.findChildViewById(rootView, R.id.ivIsAvailable);
        if (ivIsAvailable == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivIsAvailable);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only if ivIsAvailable was found; when both are missing the message names
        // ivIsAvailable, in package:id/entry form.
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast runs last, so a root that is not a ConstraintLayout is reported only once
        // both children are found.
        return new ItemTariffDetailsBinding((ConstraintLayout) rootView, ivIsAvailable, tvTitle);
    }
}
