/*
 * Wraps the divider row, a LinearLayout root holding one TextView, so callers reach the text
 * through a typed field instead of a lookup. Both inflate overloads end in bind, which finds the
 * child by ID and throws a NullPointerException naming the absent ID, so any returned binding
 * holds non-null views.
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

import com.zenrotia.R;

/**
 * ViewBinding file for item_prosale_campaing_yours_divider.xml layout.
 */
public final class ItemProsaleCampaingYoursDividerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textDividerTextView;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ItemProsaleCampaingYoursDividerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textDividerTextView) {
        this.rootView = rootView;
        this.textDividerTextView = textDividerTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProsaleCampaingYoursDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProsaleCampaingYoursDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.item_prosale_campaing_yours_divider, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProsaleCampaingYoursDividerBinding bind(@NonNull View rootView) {
        TextView textDividerTextView = ViewBindings.findChildViewById(rootView, R.id.textDividerTextView);
        if (textDividerTextView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.textDividerTextView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemProsaleCampaingYoursDividerBinding((LinearLayout) rootView, textDividerTextView);
    }
}
