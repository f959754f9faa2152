/*
 * Binds a region item whose layout is a single TextView, so the root and nameTextView are one view
 * and no child lookup is needed. Both inflate overloads go through bind, which only checks for
 * null and casts.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrotia.R;

/**
 * ViewBinding file for item_region.xml layout.
 */
public final class ItemRegionBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same TextView as rootView, so changing one changes what the other shows.
     */
    @NonNull
    public final TextView nameTextView;

    private ItemRegionBinding(@NonNull TextView rootView, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionBinding bind(@NonNull View rootView) {
        // Casting null to TextView succeeds, so without this check a null root would give a
        // binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView nameTextView = (TextView) rootView;
        return new ItemRegionBinding((TextView) rootView, nameTextView);
    }
}
